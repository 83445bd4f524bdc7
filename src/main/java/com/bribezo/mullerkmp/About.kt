package com.bribezo.mullerkmp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.MenuBarScope

/**
 * The menu item only raises the flag; the window that reads it opens the About window.
 */
@Composable
fun MenuBarScope.AboutMenu(showAbout: MutableState<Boolean>) {
    Menu("Справка") {
        Item("О программе", onClick = { showAbout.value = true })
    }
}

@Composable
fun AboutContent(scope: FrameWindowScope) {
    MaterialTheme {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(AppInfo.APP_NAME, style = MaterialTheme.typography.h6)
            // The test looks for exactly this "Версия <version>" text, so changing the format
            // breaks aboutShowsNameAndVersion.
            Text("Версия ${AppInfo.APP_VERSION}")
            Text(AppInfo.DESCRIPTION, Modifier.padding(top = 8.dp))
            Text(AppInfo.DESCRIPTIONS, Modifier.padding(top = 8.dp))
            Text(AppInfo.COPYRIGHT, Modifier.padding(top = 8.dp))
        }
    }
}
