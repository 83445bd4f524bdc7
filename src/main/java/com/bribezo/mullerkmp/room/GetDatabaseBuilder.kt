/*
 * Builds a new AppDatabase over dictionary.db in the JVM temp directory, using the bundled SQLite
 * driver and running queries on Dispatchers.IO; each call returns a separate instance.
 */
package com.bribezo.mullerkmp.room

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import java.io.File
import kotlinx.coroutines.Dispatchers

fun getDatabaseBuilder(): AppDatabase {
    val dbFile = File(System.getProperty("java.io.tmpdir"), "dictionary.db")
    return Room.databaseBuilder<AppDatabase>(
        name = dbFile.absolutePath
    ).setDriver(BundledSQLiteDriver())
        .setQueryCoroutineContext(Dispatchers.IO)
        .build()
}
