/*
 * Serves as the entry point for the app's resources. readBytes and getUri add the package's
 * resource root in front of a relative path, so "drawable/abc.png" turns into the path used by
 * init_abc. The nested objects have no members of their own; they act as receivers for extension
 * properties such as Res.drawable.abc.
 */
package lorvatix.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public object Res {
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      org.jetbrains.compose.resources.readResourceBytes("composeResources/lorvatix.composeapp.generated.resources/$path")

  @ExperimentalResourceApi
  public fun getUri(path: String): String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/lorvatix.composeapp.generated.resources/$path")

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
