/*
 * Builds a lookup map from bare resource name to Compose resource handle for each resource kind,
 * and exposes each map through an actual extension property on Res. Only the drawable map gets
 * entries, by passing its empty mutable map to _collectCommonMainDrawable0Resources; the string,
 * string-array, plural and font maps stay empty. Each map is built on the first read of its
 * property and reused after that, and that first drawable read also forces every lazy field in
 * CommonMainDrawable0.
 */
package lorvatix.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Keys are bare names, so "abc" maps to the resource whose id is "drawable:abc".
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val allDrawableResourcesMap: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>().also { map ->
        _collectCommonMainDrawable0Resources(map)
    }
}

@OptIn(ExperimentalResourceApi::class)
private val allStringResourcesMap: Map<String, StringResource> by lazy {
    // No entries are ever added, so every lookup in this map returns null.
    mutableMapOf<String, StringResource>().also { map ->
    }
}

@OptIn(ExperimentalResourceApi::class)
private val allStringArrayResourcesMap: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>().also { map ->
    }
}

@OptIn(ExperimentalResourceApi::class)
private val allPluralStringResourcesMap: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>().also { map ->
    }
}

@OptIn(ExperimentalResourceApi::class)
private val allFontResourcesMap: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>().also { map ->
    }
}

/**
 * Each read returns the same lazily built instance, typed as a read-only Map.
 */
@ExperimentalResourceApi
actual val Res.allDrawableResources: Map<String, DrawableResource> get() = allDrawableResourcesMap

@ExperimentalResourceApi
actual val Res.allStringResources: Map<String, StringResource> get() = allStringResourcesMap

@ExperimentalResourceApi
actual val Res.allStringArrayResources: Map<String, StringArrayResource> get() = allStringArrayResourcesMap

@ExperimentalResourceApi
actual val Res.allPluralStringResources: Map<String, PluralStringResource> get() = allPluralStringResourcesMap

@ExperimentalResourceApi
actual val Res.allFontResources: Map<String, FontResource> get() = allFontResourcesMap
