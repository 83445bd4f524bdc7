/*
 * Wraps one DictionaryVO under the JSON key "dic" for kotlinx decoding.
 */
package com.bribezo.mullerkmp.dto

import kotlinx.serialization.Serializable

@Serializable
data class DictionaryResponse(
    val dic: DictionaryVO
)
