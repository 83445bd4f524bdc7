/*
 * Builds a favorite entry from a dictionary entry, copying each of its six fields unchanged.
 */
package com.bribezo.mullerkmp.mappers

import com.bribezo.mullerkmp.dto.DictionaryVO
import com.bribezo.mullerkmp.dto.FavoriteVO

fun DictionaryVO.toFavorite() = FavoriteVO(
    countSee = countSee,
    description = description,
    isFavorite = isFavorite,
    id = id,
    uid = uid,
    word = word
)
