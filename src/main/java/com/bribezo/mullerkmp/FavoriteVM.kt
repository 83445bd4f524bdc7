/*
 * Exposes the repository's favorite words as a StateFlow that starts on its first collector and
 * keeps running after that. Each favorite toggle is sent to the repository on the IO dispatcher.
 */
package com.bribezo.mullerkmp

import androidx.lifecycle.ViewModel
import com.bribezo.mullerkmp.dto.FavoriteVO
import com.bribezo.mullerkmp.room.DictionaryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FavoriteVM : ViewModel(), KoinComponent  {
    private val repository: DictionaryRepository by inject()
    /**
     * This reads repository during construction, so Koin must be started before this view model is
     * created. Collectors see an empty list until the first emission.
     */
    private val _getFavoriteWords: StateFlow<List<FavoriteVO>> =
        repository.getListFavorite()
            .stateIn(
                scope = CoroutineScope(Dispatchers.Main.immediate), // Используем CoroutineScope с Dispatchers.main.immediate
                started = SharingStarted.Lazily,
                initialValue = emptyList() // Начальное значение списка избранных слов
            )
    val getFavoriteWords: StateFlow<List<FavoriteVO>>
        get() = _getFavoriteWords

    /**
     * SupervisorJob keeps one failed toggle from cancelling the scope for later clicks.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun onFavoriteClick(isFavorite: Boolean, favoriteWord: FavoriteVO) {
        coroutineScope.launch(Dispatchers.IO) {
            repository.addOrRemoveFavorite(favoriteWord, isFavorite)
        }
    }
}
