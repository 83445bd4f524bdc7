package com.bribezo.mullerkmp

import androidx.compose.ui.window.application
import com.bribezo.mullerkmp.di.initKoin
import org.koin.core.Koin

/**
 * Top-level initializer runs when main is first called, so Koin is started before the window
 * resolves dependencies.
 */
private val koin: Koin = initKoin().koin

fun main() = application(content = AppWindows.appContent)
