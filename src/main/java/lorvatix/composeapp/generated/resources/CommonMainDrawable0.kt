/*
 * Holds one DrawableResource per drawable name, built by the matching init_ function on first
 * access and then cached in the object. The Res.drawable extension properties and the collector
 * both read these fields, so they share a single instance per name.
 */
package lorvatix.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource

internal object CommonMainDrawable0 {
  public val abc: DrawableResource by 
      lazy { init_abc() }

  public val favorite_active: DrawableResource by 
      lazy { init_favorite_active() }

  public val favorite_no_active: DrawableResource by 
      lazy { init_favorite_no_active() }

  public val home: DrawableResource by 
      lazy { init_home() }

  public val ic_grid_layout: DrawableResource by 
      lazy { init_ic_grid_layout() }

  public val ic_launcher_adaptive_fore: DrawableResource by 
      lazy { init_ic_launcher_adaptive_fore() }

  public val ic_launcher_background: DrawableResource by 
      lazy { init_ic_launcher_background() }

  public val ic_linear_layout: DrawableResource by 
      lazy { init_ic_linear_layout() }

  public val search_background: DrawableResource by 
      lazy { init_search_background() }

  public val see_icon: DrawableResource by 
      lazy { init_see_icon() }
}
