/*
 * Implements DictionaryRepository on top of the Room DictionaryDao taken from AppDatabase. Flow
 * queries and searchDictionary pass straight to the DAO. Most other suspend calls are switched
 * onto ioDispatcher through withIOContext. addOrRemoveFavorite keeps a word's favorite flag and
 * the stored favorite records in step.
 */
package com.bribezo.mullerkmp.room

import com.bribezo.mullerkmp.dto.DictionaryVO
import com.bribezo.mullerkmp.dto.FavoriteVO
import com.bribezo.mullerkmp.room.dao.DictionaryDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class RoomDictionaryRealization(
    private val db: AppDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DictionaryRepository {

    /**
     * The DAO is fetched from db on first use and then reused for every later call.
     */
    private val dictionaryDao: DictionaryDao by lazy { db.dictionaryDao() }

    override fun allDictionaryAsFlow(): Flow<List<DictionaryVO>> {
        return dictionaryDao.getAllDictionaryAsFlow()
    }

    override suspend fun searchDictionary(query: String): List<DictionaryVO> {
        return dictionaryDao.getSearchedDictionary(query)
    }

    override fun searchCharDictionary(charQuery: String): Flow<List<DictionaryVO>> {
        return dictionaryDao.searchCharDictionary(charQuery)
    }

    override fun getListFavorite(): Flow<List<FavoriteVO>> {
        return dictionaryDao.getListFavorite()
    }

    /**
     * Runs the block on ioDispatcher, which defaults to Dispatchers.IO but can be replaced through
     * the constructor.
     */
    private suspend inline fun <T> withIOContext(crossinline block: suspend () -> T): T =
        withContext(ioDispatcher) { block() }

    override suspend fun saveFavoriteWord(dataFavorite: FavoriteVO) = withIOContext {
        dictionaryDao.saveFavoriteWord(dataFavorite)
    }

    override suspend fun getFavorite(uid: Long?): FavoriteVO = withIOContext {
        dictionaryDao.getFavoriteWord(uid)
    }

    override suspend fun removeFavoriteWord(rvWord: FavoriteVO) = withIOContext {
        dictionaryDao.removeFavoriteWord(rvWord)
    }

    override suspend fun insertDictionary(data: List<DictionaryVO>) = withIOContext {
        dictionaryDao.insertAll(data)
    }

    override suspend fun getDictionaryCount(): Int = withIOContext {
        dictionaryDao.getDictionaryCount()
    }

    override suspend fun updateDictionary(uid: Long?, data: DictionaryVO) = withIOContext {
        dictionaryDao.updateCountSee(uid, data.countSee)
    }

    /**
     * Unlike the wrapped methods, this runs on the caller's dispatcher. It first sets the flag on
     * the row keyed by word.uid. It then saves a copy marked favorite, so the incoming word's own
     * isFavorite value is ignored.
     */
    override suspend fun addOrRemoveFavorite(word: FavoriteVO, isFavorite: Boolean) {
        dictionaryDao.updateFavorite(word.uid, isFavorite)
        if (isFavorite) {
            dictionaryDao.saveFavoriteWord(word.copy(isFavorite = true))
        } else {
            // Deletes the record stored under the same uid rather than the passed-in word.
            dictionaryDao.removeFavoriteWord(
                dictionaryDao.getFavoriteWord(word.uid)
            )
        }
    }
}
