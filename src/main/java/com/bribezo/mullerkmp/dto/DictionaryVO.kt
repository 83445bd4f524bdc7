/*
 * Describes a dictionary entry that is both a kotlinx.serialization JSON model and a Room
 * "dictionary" row, so a decoded entry can be stored as it is.
 */
package com.bribezo.mullerkmp.dto

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity(
    tableName = "dictionary",
    indices = [
        Index(value = ["word"], unique = false),
        Index(value = ["description"], unique = false)
    ]
)
data class DictionaryVO(
    var countSee: String = "0",
    val description: String = "",
    @SerialName("save")
    var isFavorite: Boolean = false,
    val id: Long? = null,
    @PrimaryKey(autoGenerate = true)
    val uid: Long? = null,
    val word: String = "",
)
