/*
 * Drives ListAlphabetScreenDesktop through Compose UI tests against a real database holding
 * sampleWords. The tests cover letter filtering, search by description, the favourite toggle with
 * the favourites view, and the About content. Each screen test first waits until all three words
 * show, so its checks start from the unfiltered list. Koin is stopped after every test so the next
 * one starts its own.
 */
package com.bribezo.mullerkmp

import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.window.FrameWindowScope
import com.bribezo.mullerkmp.room.DictionaryRepository
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin

@OptIn(ExperimentalTestApi::class)
class ListAlphabetScreenDesktopTest {
    @AfterTest
    fun tearDown() {
        stopKoin()
    }

    /** Runs the screen through Koin as main() joins it, on a database holding sampleWords. */
    private fun screenTest(block: ComposeUiTest.() -> Unit) {
        val koin = startFreshKoin()
        // Words are inserted, blocking, before setContent, so they are already in the database
        // when the screen first composes.
        runBlocking { koin.get<DictionaryRepository>().insertDictionary(sampleWords) }
        runComposeUiTest {
            setContent { ListAlphabetScreenDesktop() }
            shows("apple", "cat", "city")
            block()
        }
    }

    private fun ComposeUiTest.has(text: String) = onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Polls the semantics tree until every listed word is present and every hidden one absent,
     * failing after five seconds; with no words it waits only for the hidden ones to vanish.
     */
    private fun ComposeUiTest.shows(vararg words: String, hidden: List<String> = emptyList()) =
        waitUntil(timeoutMillis = 5_000) { words.all { has(it) } && hidden.none { has(it) } }

    @Test
    fun letterShowsOnlyWordsBeginningWithIt() = screenTest {
        onNodeWithText("C").performClick()
        shows("cat", "city", hidden = listOf("apple"))
    }

    @Test
    fun searchFieldNarrowsTheList() = screenTest {
        // гор appears only in city's description, so this checks that typing searches descriptions
        // too.
        onNode(hasSetTextAction()).performTextInput("гор")
        shows("city", hidden = listOf("apple", "cat"))
    }

    @Test
    fun favouriteToggleAndFavouritesList() = screenTest {
        onNodeWithText("A").performClick()
        shows("apple", hidden = listOf("cat"))
        onNodeWithContentDescription("В избранное").performClick()
        // Exactly one remove button means apple, the only word shown, was marked and nothing else.
        waitUntil(timeoutMillis = 5_000) { onAllNodes(hasContentDescription("Убрать из избранного")).fetchSemanticsNodes().size == 1 }

        onNodeWithText("Избранное").performClick()
        shows("apple", hidden = listOf("cat", "city"))
        // Removing from the favourites view takes apple out of that view while it stays open.
        onNodeWithContentDescription("Убрать из избранного").performClick()
        shows(hidden = listOf("apple"))
    }

    @Test
    fun aboutShowsNameAndVersion() = runComposeUiTest {
        setContent {
            // The scope's window throws if touched, so this also checks that AboutContent renders
            // without a real window.
            AboutContent(object : FrameWindowScope {
                override val window: ComposeWindow get() = error("not shown in a window")
            })
        }
        onNodeWithText(AppInfo.APP_NAME).assertExists()
        onNodeWithText("Версия ${AppInfo.APP_VERSION}").assertExists()
    }
}
