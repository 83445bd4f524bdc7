/*
 * Holds the desktop composition as lambdas. The main window exits the whole application when
 * closed and carries the menu bar, the word-list screen and, when requested, an About window. The
 * About window is composed inside the main window's content, so it can exist only while the main
 * window does. Its body comes from aboutWindowContent.
 */
package com.bribezo.mullerkmp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.MenuBar
import androidx.compose.ui.window.Window

internal object AppWindows {
  internal val aboutWindowContent: @Composable FrameWindowScope.() -> Unit = {
    AboutContent(this)
  }

  /**
   * remember keeps one flag across recompositions, so the menu and the about window share it.
   */
  internal val appContent: @Composable ApplicationScope.() -> Unit = {
    val showAbout: MutableState<Boolean> = remember { mutableStateOf(false) }
    Window(
        onCloseRequest = ::exitApplication,
        title = AppInfo.APP_NAME,
    ) {
      // The menu bar attaches to the enclosing main window; the About window gets none.
      MenuBar { AboutMenu(showAbout) }
      // The about window exists only while showAbout is true. Closing it clears the flag, which
      // removes that window but leaves the application running.
      if (showAbout.value) {
        Window(
            onCloseRequest = {
              showAbout.value = false
            },
            title = "О программе",
            content = aboutWindowContent,
        )
      }
      // The list screen sits after the conditional About window, so opening or closing About never
      // recreates the screen's own remembered state.
      ListAlphabetScreenDesktop()
    }
  }
}
