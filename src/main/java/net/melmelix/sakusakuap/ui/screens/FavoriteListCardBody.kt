/*
 * Renders the body of one favourite card: a header row with the round label and a filled star
 * button, then the question text, all taken from one entry of favoriteList. The entry is found by
 * the flat index page*pageItems+idx, the same index FavoriteListToggleDetail stores, so both agree
 * on which question a card means. Tapping the star hides the card through the shared firstShow and
 * show states and calls removeFavorite. It then shows a snackbar in coroutineScope, and choosing
 * the snackbar's action calls addFavorite and sets show back to true.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.melmelix.sakusakuap.data.QuestionData

/**
 * お気に入りカードの中身: 令和yy年・季節・問番号、問題文、お気に入り解除のスター。
 * 解除するとカードを隠し、スナックバーの「元に戻す」でお気に入りに戻して再び表示する。
 */
class FavoriteListCardBody(
    private val idx: Int,
    private val page: Int,
    private val pageItems: Int,
    private val favoriteList: List<QuestionData>,
    private val term: String,
    private val season: String,
    private val num: Int,
    private val coroutineScope: CoroutineScope,
    private val firstShow: MutableState<Boolean>,
    private val show: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val removeFavorite: (String) -> Unit,
    private val addFavorite: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The index runs across pages: with pageItems 5, page 2 and idx 3 it is 13. It must be
        // inside favoriteList, or the lookup throws IndexOutOfBoundsException.
        val questionData = favoriteList[page * pageItems + idx]
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is built from the given strings as they are, for example term "6" and
                // num 3 give "令和6年 <season> 問3".
                Text(
                    "令和${term}年 $season 問$num",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
                // questionData is captured when the card is composed, so the undo re-adds the same
                // id even after removeFavorite has shrunk favoriteList.
                IconButton(onClick = {
                    // 元に戻したときはアニメーションで表示する
                    firstShow.value = false
                    show.value = false
                    removeFavorite(questionData.id)
                    coroutineScope.launch {
                        // showSnackbar suspends until the snackbar is dismissed or its action is
                        // tapped, so the undo check runs only after the user decides.
                        val result = snackbarHostState.showSnackbar(
                            message = "問題をお気に入りから削除しました！", actionLabel = "元に戻す"
                        )
                        // On any other result nothing more happens: the favourite stays removed
                        // and the card stays hidden.
                        if (result == SnackbarResult.ActionPerformed) {
                            addFavorite(questionData.id)
                            // addFavorite runs before show is set, so the card reappears with its
                            // favourite already restored, while firstShow stays false.
                            show.value = true
                        }
                    }
                }) {
                    Icon(Icons.Default.Star, contentDescription = "お気に入りから削除", tint = MaterialTheme.colorScheme.primary)
                }
            }
            Text(questionData.question)
        }
    }
}
