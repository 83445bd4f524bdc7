/*
 * Composes the dictionary browser from two Koin-injected view models. MainViewModel's searchWord
 * flow feeds the word list, and FavoriteVM's getFavoriteWords feeds the favourites view. Typing
 * calls searchWord with the full text and a letter click calls searchChar, so each action replaces
 * what searchWord emits. The screen itself keeps only the field text and the switch between the
 * two lists. Each row's star calls back into the view model whose list is being shown.
 */
package com.bribezo.mullerkmp

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bribezo.mullerkmp.mappers.toFavorite
import com.bribezo.mullerkmp.remote.MainViewModel
import lorvatix.composeapp.generated.resources.Res
import lorvatix.composeapp.generated.resources.favorite_active
import lorvatix.composeapp.generated.resources.favorite_no_active
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject

/**
 * The main window's screen: a search field, the letters A to Z, and either the current word list
 * or the favourites.
 */
@Composable
fun ListAlphabetScreenDesktop() {
    // koinInject resolves from the running Koin context, so Koin must be started before this
    // screen composes, as the tests do with startFreshKoin.
    val mainViewModel = koinInject<MainViewModel>()
    val favoriteVM = koinInject<FavoriteVM>()
    // Both flows are read as Compose state, so every new emission recomposes the list below.
    val words by mainViewModel.searchWord.collectAsState()
    val favorites by favoriteVM.getFavoriteWords.collectAsState()
    // These two values live only in this composition; they reset if the screen leaves it, and no
    // view model is told which list is on screen.
    var query by remember { mutableStateOf("") }
    var showFavorites by remember { mutableStateOf(false) }

    MaterialTheme {
        Column(Modifier.fillMaxSize().padding(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Every keystroke, including clearing the field to empty, sends the whole text to
                // searchWord. A later letter click changes the list while the old text stays in
                // the field.
                OutlinedTextField(
                    value = query,
                    onValueChange = {
                        query = it
                        mainViewModel.searchWord(it)
                    },
                    label = { Text("Поиск") },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                // The toggle only switches which list is rendered; both flows stay collected, so
                // the hidden list is current when shown again.
                Button(onClick = { showFavorites = !showFavorites }, Modifier.padding(start = 8.dp)) {
                    Text(if (showFavorites) "Все слова" else "Избранное")
                }
            }
            // The strip scrolls sideways so all 26 letters fit narrow windows. Each click sends
            // the uppercase letter, which the DAO's prefix LIKE still matches against lowercase
            // words, since SQLite LIKE ignores ASCII case (C finds cat and city).
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 4.dp)) {
                ('A'..'Z').forEach { letter ->
                    Text(
                        letter.toString(),
                        Modifier.clickable { mainViewModel.searchChar(letter.toString()) }.padding(6.dp),
                        style = MaterialTheme.typography.h6,
                    )
                }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                if (showFavorites) {
                    // In the favourites view every row is drawn as a favourite, and its star
                    // always removes, passing false with the favourite item itself.
                    items(favorites) {
                        WordRow(it.word, it.description, true) { favoriteVM.onFavoriteClick(false, it) }
                    }
                } else {
                    // Here the star flips the word's flag: a word shown as a favourite is sent
                    // with false, otherwise true, together with its toFavorite conversion.
                    items(words) { word ->
                        WordRow(word.word, word.description, word.isFavorite) {
                            mainViewModel.onFavoriteClick(!word.isFavorite, word.toFavorite())
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one word and its description beside a star button. Both the icon and its content
 * description follow isFavorite, and the tests find the button by those descriptions.
 */
@Composable
private fun WordRow(word: String, description: String, isFavorite: Boolean, onFavoriteClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(word, style = MaterialTheme.typography.subtitle1)
            Text(description, style = MaterialTheme.typography.body2)
        }
        IconButton(onClick = onFavoriteClick) {
            Image(
                painterResource(if (isFavorite) Res.drawable.favorite_active else Res.drawable.favorite_no_active),
                contentDescription = if (isFavorite) "Убрать из избранного" else "В избранное",
                modifier = Modifier.size(24.dp),
            )
        }
    }
    // A divider follows every row, the last one included.
    Divider()
}
