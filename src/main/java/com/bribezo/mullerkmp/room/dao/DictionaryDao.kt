/*
 * Declares the Room queries on the dictionary and favorite_words tables. Flow-returning queries
 * emit again after writes to their table, while suspend ones run once per call.
 */
package com.bribezo.mullerkmp.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bribezo.mullerkmp.dto.DictionaryVO
import com.bribezo.mullerkmp.dto.FavoriteVO
import kotlinx.coroutines.flow.Flow

@Dao
interface DictionaryDao {
    @Query("SELECT * FROM dictionary")
    fun getAllDictionaryAsFlow(): Flow<List<DictionaryVO>>

    /**
     * query is wrapped in % on both sides, so it matches anywhere in word or description; an empty
     * query matches every row.
     */
    @Query("SELECT * FROM dictionary WHERE word LIKE '%' || :query || '%' OR description LIKE '%' || :query || '%'")
    suspend fun getSearchedDictionary(query: String): List<DictionaryVO>

    /**
     * Prefix match only: 'C' becomes 'C%', matching cat and city but not a word with c inside.
     */
    @Query("SELECT * FROM dictionary WHERE word LIKE :charQuery || '%'")
    fun searchCharDictionary(charQuery: String): Flow<List<DictionaryVO>>

    @Query("SELECT * FROM favorite_words")
    fun getListFavorite(): Flow<List<FavoriteVO>>

    /**
     * REPLACE makes saving a favourite that already exists overwrite its row rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveFavoriteWord(favoriteWord: FavoriteVO)

    /**
     * The return type is non-null, so a uid without a favourite row throws instead of yielding
     * null.
     */
    @Query("SELECT * FROM favorite_words WHERE uid = :uid")
    suspend fun getFavoriteWord(uid: Long?): FavoriteVO

    @Delete
    suspend fun removeFavoriteWord(favoriteWord: FavoriteVO)

    @Insert
    suspend fun insertAll(words: List<DictionaryVO>)

    @Query("SELECT COUNT(*) FROM dictionary")
    suspend fun getDictionaryCount(): Int

    @Query("UPDATE dictionary SET countSee = :countSee WHERE uid = :uid")
    suspend fun updateCountSee(uid: Long?, countSee: String)

    @Query("UPDATE dictionary SET isFavorite = :isFavorite WHERE uid = :uid")
    suspend fun updateFavorite(uid: Long?, isFavorite: Boolean)
}
