/*
 * Exposes dictionary words and search results to the UI from a local repository, downloading the
 * dictionary from the remote API on first use. Construction starts two coroutines: one fills an
 * empty database, the other copies every full-dictionary emission into the search-result state.
 * Later calls to searchWord, searchChar and the repository's own emissions all write the same
 * state, so observers see whichever wrote last. Work runs on a supervisor scope, so one failing
 * launch does not cancel the others.
 */
package com.bribezo.mullerkmp.remote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribezo.mullerkmp.dto.DictionaryVO
import com.bribezo.mullerkmp.dto.FavoriteVO
import com.bribezo.mullerkmp.room.DictionaryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MainViewModel : ViewModel(), KoinComponent {

    private val dictionaryApi by inject<DictionaryApi>()
    private val repository by inject<DictionaryRepository>()

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Upstream collection begins with the first subscriber and then keeps running; readers see an
     * empty list until the database emits.
     */
    private val _liveDataWordsListNew: StateFlow<List<DictionaryVO>> =
        repository.allDictionaryAsFlow().stateIn(CoroutineScope(Dispatchers.Main.immediate) ,SharingStarted.Lazily, emptyList())

    /**
     * Starts with one default DictionaryVO rather than an empty list, so observers see a single
     * item before any data arrives.
     */
    private val _searchWord : MutableStateFlow<List<DictionaryVO>> = MutableStateFlow(listOf(DictionaryVO()))
    val searchWord = _searchWord.asStateFlow()

    val liveDataWordsList: StateFlow<List<DictionaryVO>> = _liveDataWordsListNew

    init {
        checkDataBase()
        viewModelScope.launch(Dispatchers.IO) {
            repository.allDictionaryAsFlow().collect { words ->
                _searchWord.value = words
            }
        }
    }

    // Downloads the dictionary when the local database is still empty.
    private fun checkDataBase() {
        // Any exception is only printed, so a failed download leaves the table empty and the count
        // check runs again in the next instance.
        coroutineScope.launch(Dispatchers.IO) {
            try {
                if (repository.getDictionaryCount() == 0) {
                    val dictionary = dictionaryApi.getDictionary()
                    repository.insertDictionary(dictionary)
                }
            } catch (e: Exception) {
                println("An error occurred: ${e.message}")
            }
        }
    }

    fun searchWord(query: String) {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                _searchWord.value = repository.searchDictionary(query)
            } catch (e: Exception) {
                println("An error occurred: ${e.message}")
            }
        }
    }

    private var searchCharJob: Job? = null

    fun searchChar(char: String) {
        // Cancelling the previous collector stops an earlier prefix's flow from overwriting
        // results for the newest one.
        searchCharJob?.cancel()
        searchCharJob = coroutineScope.launch {
            repository.searchCharDictionary(char)
                .stateIn(this, SharingStarted.Lazily, emptyList())
                .collect { _searchWord.value = it }
        }
    }

    fun onFavoriteClick(isFavorite: Boolean, favoriteWord: FavoriteVO) {
        coroutineScope.launch(Dispatchers.IO) {
            // The flag is passed through unchanged; the repository decides whether to add or
            // remove.
            repository.addOrRemoveFavorite(favoriteWord, isFavorite)
        }
    }
}
