/*
 * Exercises RoomDictionaryRealization on a fresh database file per test, filled with sampleWords
 * in setUp. It covers counting and listing, substring and prefix search, turning a favourite on
 * and off, view-count updates, and the failures around favourites.
 */
package com.bribezo.mullerkmp.room

import com.bribezo.mullerkmp.dto.FavoriteVO
import com.bribezo.mullerkmp.mappers.toFavorite
import com.bribezo.mullerkmp.sampleWords
import com.bribezo.mullerkmp.useFreshTempDir
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class RoomDictionaryRealizationTest {
    private lateinit var repository: RoomDictionaryRealization

    @BeforeTest
    fun setUp() = runBlocking {
        useFreshTempDir()
        // useFreshTempDir must run before getDatabaseBuilder so the database file lands in the new
        // folder.
        repository = RoomDictionaryRealization(getDatabaseBuilder())
        repository.insertDictionary(sampleWords)
    }

    /**
     * single throws unless exactly one row has that word, so a lookup also checks the word is not
     * duplicated.
     */
    private suspend fun word(name: String) = repository.allDictionaryAsFlow().first().single { it.word == name }

    @Test
    fun insertedWordsAreCountedAndListed() = runBlocking {
        assertEquals(3, repository.getDictionaryCount())
        assertEquals(listOf("apple", "cat", "city"), repository.allDictionaryAsFlow().first().map { it.word })
    }

    @Test
    fun searchMatchesWordOrDescription() = runBlocking {
        // 'c' matches cat and city by word; apple is absent because neither apple nor яблоко
        // contains c.
        assertEquals(listOf("cat", "city"), repository.searchDictionary("c").map { it.word })
        assertEquals(listOf("city"), repository.searchDictionary("гор").map { it.word })
        assertTrue(repository.searchDictionary("zebra").isEmpty())
    }

    @Test
    fun searchCharKeepsWordsBeginningWithTheLetter() = runBlocking {
        assertEquals(listOf("cat", "city"), repository.searchCharDictionary("C").first().map { it.word })
        // Prefix only: t appears inside cat but not at its start, so the list is empty.
        assertTrue(repository.searchCharDictionary("t").first().isEmpty())
    }

    @Test
    fun favouriteOnAndOff() = runBlocking {
        val cat = word("cat").toFavorite()
        // Started before the change, this waits for the favourites flow's first non-empty
        // emission, so it also shows the flow reacts to the insert.
        val favourites = async { withTimeout(5_000) { repository.getListFavorite().first { it.isNotEmpty() } } }
        repository.addOrRemoveFavorite(cat, true)
        // The stored favourite equals the one passed in with isFavorite set to true.
        assertEquals(listOf(cat.copy(isFavorite = true)), favourites.await())
        assertTrue(word("cat").isFavorite)
        assertEquals("cat", repository.getFavorite(cat.uid).word)

        repository.addOrRemoveFavorite(cat, false)
        assertFalse(word("cat").isFavorite)
        assertTrue(repository.getListFavorite().first().isEmpty())
    }

    @Test
    fun updateDictionarySavesOnlyTheViewCount() = runBlocking {
        val apple = word("apple")
        // The copy changes word too, but only countSee is expected to persist.
        repository.updateDictionary(apple.uid, apple.copy(countSee = "5", word = "changed"))
        assertEquals(apple.copy(countSee = "5"), word("apple"))
    }

    @Test
    fun favouriteRules() = runBlocking<Unit> {
        // A favourite must point at an existing dictionary row.
        assertFails { repository.saveFavoriteWord(FavoriteVO(uid = 999, word = "ghost")) }
        // A word that is not a favourite has no favourite row to read or take off.
        val apple = word("apple").toFavorite()
        // apple has a dictionary row but no favourite row, so the read throws.
        assertFails { repository.getFavorite(apple.uid) }
        assertFails { repository.addOrRemoveFavorite(apple, false) }
    }
}
