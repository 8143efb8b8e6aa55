/*
 * Draws one favorite question's card in a paged lazy list, and draws nothing for slots past the
 * end of the list. The slot index within the page is mapped to a list position, and that
 * question's id is sliced into a term, a season and a number for the card text. Show and
 * first-show flags, keyed on the id, control the enter animation and go with the parsed values to
 * FavoriteListCardBody. Taps go to FavoriteListToggleDetail, which shares favoriteQuestionIndex
 * and showFavoriteQuestionDetail with the caller.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import net.melmelix.sakusakuap.data.QuestionData

class FavoriteListItemContent(
    private val page: Int,
    private val pageItems: Int,
    private val favoriteList: List<QuestionData>,
    private val favoriteQuestionIndex: MutableIntState,
    private val showFavoriteQuestionDetail: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val removeFavorite: (String) -> Unit,
    private val addFavorite: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        idx: Int
    ) {
        // Maps the slot to a global list position, for example page 2, pageItems 10, idx 3 gives
        // 23; with 23 favorites that slot is past the end and stays empty.
        if (page*pageItems+idx < favoriteList.size) {
            // Takes the two characters at positions 1 and 2 of the id, so the id must be at least
            // 3 characters long or slice throws.
            val term = favoriteList[page*pageItems+idx].id.slice(IntRange(1, 2))
            // Any id containing "AU" is shown as 秋期 and every other id as 春期.
            val season = if (favoriteList[page*pageItems+idx].id.contains("AU")) "秋期" else "春期"
            // Parses positions 5 and 6 as a number, so "07" becomes 7; characters that are not
            // digits make toInt throw NumberFormatException.
            val num = favoriteList[page*pageItems+idx].id.slice(IntRange(5, 6)).toInt()
            // 表示するかどうか (slots are reused when the list changes, so both follow the question id)
            val show = rememberSaveable(favoriteList[page*pageItems+idx].id) {mutableStateOf(true)}
            // アニメーションなしで表示するかどうか
            val firstShow = remember(favoriteList[page*pageItems+idx].id) {mutableStateOf(true)}

            // While firstShow is true, the zero-length fade makes the card appear at once; after
            // it becomes false, showing the card again slides and expands it in.
            AnimatedVisibility(
                visible = show.value,
                enter =
                if (firstShow.value) {
                    // アニメーションなし (即時表示)
                    fadeIn(animationSpec = tween(durationMillis = 0), initialAlpha = 0f)
                } else {
                    slideInHorizontally() + expandVertically()
                }
            ) {
                Card(modifier = Modifier.clickable(
                    onClick = remember(favoriteQuestionIndex, idx, page, pageItems, showFavoriteQuestionDetail) {
                        FavoriteListToggleDetail(
                            idx,
                            page,
                            pageItems,
                            favoriteQuestionIndex,
                            showFavoriteQuestionDetail
                        )
                    }
                )
                ) {
                    // Builds the body object and calls it at once; it also gets show and
                    // firstShow, so it can change this card's visibility.
                    FavoriteListCardBody(
                        idx,
                        page,
                        pageItems,
                        favoriteList,
                        term,
                        season,
                        num,
                        coroutineScope,
                        firstShow,
                        show,
                        snackbarHostState,
                        removeFavorite,
                        addFavorite
                    )()
                }
            }
        }
    }
}
