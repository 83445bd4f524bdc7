/*
 * Declares the Room database with two entity tables at schema version 7, and exposes DictionaryDao
 * as its only data accessor.
 */
package com.bribezo.mullerkmp.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bribezo.mullerkmp.dto.DictionaryVO
import com.bribezo.mullerkmp.dto.FavoriteVO
import com.bribezo.mullerkmp.room.dao.DictionaryDao

@Database(
    entities = [DictionaryVO::class, FavoriteVO::class],
    version = 7
)
abstract class AppDatabase: RoomDatabase() {
    abstract fun dictionaryDao(): DictionaryDao
}
