/*
 * Declares, for each kind of compiled resource on Res (drawables, strings, string arrays, plurals
 * and fonts), a String-keyed map that each platform must supply as an actual. Every declaration
 * needs the ExperimentalResourceApi opt-in.
 */
package lorvatix.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Any code that reads one of these maps must opt in to ExperimentalResourceApi as well.
 */
@ExperimentalResourceApi
expect val Res.allDrawableResources: Map<String, DrawableResource>

@ExperimentalResourceApi
expect val Res.allStringResources: Map<String, StringResource>

@ExperimentalResourceApi
expect val Res.allStringArrayResources: Map<String, StringArrayResource>

@ExperimentalResourceApi
expect val Res.allPluralStringResources: Map<String, PluralStringResource>

@ExperimentalResourceApi
expect val Res.allFontResources: Map<String, FontResource>
