/*
 * Room entity for table favorite_words. Its uid must match a uid in dictionary; updating or
 * deleting that dictionary row updates or deletes the favourite with it.
 */
package com.bribezo.mullerkmp.dto

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A favourite word: the fields of DictionaryVO, keyed by the uid of the dictionary row it follows.
 */
@Entity(
    tableName = "favorite_words",
    foreignKeys = [
        ForeignKey(
            entity = DictionaryVO::class,
            parentColumns = ["uid"],
            childColumns = ["uid"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * uid is both primary key and foreign key, so a word has at most one favourite row; the DAO's
 * REPLACE insert overwrites it instead of duplicating it.
 */
data class FavoriteVO(
    var countSee: String = "0",
    val description: String = "",
    var isFavorite: Boolean = false,
    val id: Long? = null,
    @PrimaryKey(autoGenerate = true)
    val uid: Long? = null,
    val word: String = "",
)
