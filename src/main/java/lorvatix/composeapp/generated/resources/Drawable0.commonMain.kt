/*
 * Describes each drawable and provides the ways to reach it. Each init_ function builds a
 * DrawableResource from an id of the form "drawable:<name>" and a set of ResourceItem entries that
 * point at files under the composeResources drawable folder. The collector copies every drawable
 * into a map keyed by name, and the Res.drawable extension properties return the cached instance.
 * From a property or from the collector, control passes into CommonMainDrawable0, whose lazy
 * delegate calls the matching init_ only once.
 */
package lorvatix.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Adds ten entries keyed by bare name. Reading each CommonMainDrawable0 field here triggers its
 * lazy init if it has not run yet. put replaces the value under an existing key, so a second call
 * on the same map still leaves ten entries.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("abc", CommonMainDrawable0.abc)
  map.put("favorite_active", CommonMainDrawable0.favorite_active)
  map.put("favorite_no_active", CommonMainDrawable0.favorite_no_active)
  map.put("home", CommonMainDrawable0.home)
  map.put("ic_grid_layout", CommonMainDrawable0.ic_grid_layout)
  map.put("ic_launcher_adaptive_fore", CommonMainDrawable0.ic_launcher_adaptive_fore)
  map.put("ic_launcher_background", CommonMainDrawable0.ic_launcher_background)
  map.put("ic_linear_layout", CommonMainDrawable0.ic_linear_layout)
  map.put("search_background", CommonMainDrawable0.search_background)
  map.put("see_icon", CommonMainDrawable0.see_icon)
}

/**
 * The file path starts with the same prefix that Res.readBytes and Res.getUri prepend, so passing
 * "drawable/abc.png" to either one refers to this same abc.png. Every item in this file passes an
 * empty set as its first argument and the same two -1 values.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal fun init_abc(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:abc",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/lorvatix.composeapp.generated.resources/drawable/abc.png", -1, -1),
    )
)

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal fun init_favorite_active(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:favorite_active",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/lorvatix.composeapp.generated.resources/drawable/favorite_active.xml", -1, -1),
    )
)

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal fun init_favorite_no_active(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:favorite_no_active",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/lorvatix.composeapp.generated.resources/drawable/favorite_no_active.xml", -1, -1),
    )
)

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal fun init_home(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:home",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/lorvatix.composeapp.generated.resources/drawable/home.xml", -1, -1),
    )
)

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal fun init_ic_grid_layout(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_grid_layout",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/lorvatix.composeapp.generated.resources/drawable/ic_grid_layout.xml", -1, -1),
    )
)

/**
 * This is the only drawable with two items, an .ico and a .png, and both have the same empty first
 * argument. Which file is used is left to the library's lookup.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal fun init_ic_launcher_adaptive_fore(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_launcher_adaptive_fore",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/lorvatix.composeapp.generated.resources/drawable/ic_launcher_adaptive_fore.ico", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/lorvatix.composeapp.generated.resources/drawable/ic_launcher_adaptive_fore.png", -1, -1),
    )
)

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal fun init_ic_launcher_background(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_launcher_background",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/lorvatix.composeapp.generated.resources/drawable/ic_launcher_background.xml", -1, -1),
    )
)

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal fun init_ic_linear_layout(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_linear_layout",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/lorvatix.composeapp.generated.resources/drawable/ic_linear_layout.xml", -1, -1),
    )
)

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal fun init_search_background(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:search_background",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/lorvatix.composeapp.generated.resources/drawable/search_background.xml", -1, -1),
    )
)

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal fun init_see_icon(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:see_icon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/lorvatix.composeapp.generated.resources/drawable/see_icon.xml", -1, -1),
    )
)

/**
 * Each of these getters holds no state of its own. Reading Res.drawable.abc twice returns the same
 * object because CommonMainDrawable0 caches it.
 */
public val Res.drawable.abc: DrawableResource
  get() = CommonMainDrawable0.abc

public val Res.drawable.favorite_active: DrawableResource
  get() = CommonMainDrawable0.favorite_active

public val Res.drawable.favorite_no_active: DrawableResource
  get() = CommonMainDrawable0.favorite_no_active

public val Res.drawable.home: DrawableResource
  get() = CommonMainDrawable0.home

public val Res.drawable.ic_grid_layout: DrawableResource
  get() = CommonMainDrawable0.ic_grid_layout

public val Res.drawable.ic_launcher_adaptive_fore: DrawableResource
  get() = CommonMainDrawable0.ic_launcher_adaptive_fore

public val Res.drawable.ic_launcher_background: DrawableResource
  get() = CommonMainDrawable0.ic_launcher_background

public val Res.drawable.ic_linear_layout: DrawableResource
  get() = CommonMainDrawable0.ic_linear_layout

public val Res.drawable.search_background: DrawableResource
  get() = CommonMainDrawable0.search_background

/**
 * Adding a drawable takes four entries that use the same name: a field in CommonMainDrawable0, an
 * init_ function, a put in the collector and a getter like this one.
 */
public val Res.drawable.see_icon: DrawableResource
  get() = CommonMainDrawable0.see_icon
