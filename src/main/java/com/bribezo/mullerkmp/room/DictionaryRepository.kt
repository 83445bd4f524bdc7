/*
 * Declares the data operations the view models use over the dictionary and favorite_words tables.
 * Suspend calls do one-off reads and writes, and Flows return lists that must follow later
 * changes.
 */
package com.bribezo.mullerkmp.room

import com.bribezo.mullerkmp.dto.DictionaryVO
import com.bribezo.mullerkmp.dto.FavoriteVO
import kotlinx.coroutines.flow.Flow

interface DictionaryRepository {
    fun allDictionaryAsFlow(): Flow<List<DictionaryVO>>
    suspend fun searchDictionary(query: String): List<DictionaryVO>
    fun searchCharDictionary(charQuery: String): Flow<List<DictionaryVO>>
    fun getListFavorite(): Flow<List<FavoriteVO>>
    suspend fun saveFavoriteWord(dataFavorite: FavoriteVO)
    suspend fun getFavorite(uid: Long?): FavoriteVO
    suspend fun removeFavoriteWord(rvWord: FavoriteVO)
    suspend fun insertDictionary(data: List<DictionaryVO>)
    suspend fun getDictionaryCount(): Int
    /**
     * In the tested implementation only data's countSee is written, to the row with this uid; the
     * test checks this.
     */
    suspend fun updateDictionary(uid: Long?, data: DictionaryVO)
    suspend fun addOrRemoveFavorite(word: FavoriteVO, isFavorite: Boolean)
}
