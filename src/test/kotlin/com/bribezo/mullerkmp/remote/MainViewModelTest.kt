/*
 * Checks that once letter C is chosen, the earlier letter A's flow no longer drives searchWord.
 * The letter lists are MutableStateFlows the test controls, swapped into Koin over the real
 * repository by delegation.
 */
package com.bribezo.mullerkmp.remote

import com.bribezo.mullerkmp.dto.DictionaryVO
import com.bribezo.mullerkmp.room.DictionaryRepository
import com.bribezo.mullerkmp.sampleWords
import com.bribezo.mullerkmp.startFreshKoin
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class MainViewModelTest {
    @AfterTest
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anEarlierLetterStopsFeedingTheList() = runBlocking {
        val koin = startFreshKoin()
        val database = koin.get<DictionaryRepository>()
        database.insertDictionary(sampleWords)
        // The letters' word lists are flows that the test drives; everything else is the real database.
        val letters = mapOf("A" to MutableStateFlow(sampleWords.take(1)), "C" to MutableStateFlow(sampleWords.drop(1)))
        // Loading this module replaces the repository definition, so the view model resolved
        // afterwards gets the wrapper.
        koin.loadModules(listOf(module {
            single<DictionaryRepository> {
                object : DictionaryRepository by database {
                    override fun searchCharDictionary(charQuery: String) = letters.getValue(charQuery)
                }
            }
        }))
        val viewModel = koin.get<MainViewModel>()
        // Polls until searchWord holds the expected words in the same order, failing after five
        // seconds.
        suspend fun shows(words: List<DictionaryVO>) =
            withTimeout(5_000) { while (viewModel.searchWord.value.map { it.word } != words.map { it.word }) delay(20) }

        // Before any letter is chosen the list holds all three sample words.
        shows(sampleWords)
        viewModel.searchChar("A")
        shows(letters.getValue("A").value)
        viewModel.searchChar("C")
        shows(letters.getValue("C").value)
        // A losing its last collector shows the switch to C cancelled it; only then is A changed.
        withTimeout(5_000) { while (letters.getValue("A").subscriptionCount.value > 0) delay(20) }
        letters.getValue("A").value = sampleWords
        delay(200)
        // Had A still fed the list, the change to all three words would have shown within the 200
        // ms wait.
        assertEquals(listOf("cat", "city"), viewModel.searchWord.value.map { it.word })
    }
}
