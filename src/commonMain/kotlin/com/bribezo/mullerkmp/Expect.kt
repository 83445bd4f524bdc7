package com.bribezo.mullerkmp

import org.koin.core.module.Module

/**
 * Each platform supplies the module that builds its AppDatabase.
 */
expect fun platformModule(): Module
