/*
 * Supplies the JVM Koin module, where the database from getDatabaseBuilder is created once and
 * then shared.
 */
package com.bribezo.mullerkmp

import com.bribezo.mullerkmp.room.AppDatabase
import com.bribezo.mullerkmp.room.getDatabaseBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

actual fun platformModule(): Module = module {
    single<AppDatabase> { getDatabaseBuilder() }
}
