/*
 * Renders one pager page of favorite questions: a lazy column of ten slots, each built by
 * FavoriteListItemContent from the page number, the shared favorite list and the shared index and
 * detail states, then a row of page navigation buttons. The favorite callbacks, snackbar host and
 * coroutine scope are only passed through to each slot. The pager state decides which navigation
 * buttons appear and goes with the scope to the scroll actions.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import net.melmelix.sakusakuap.data.QuestionData

/**
 * Holds no per-page data, because the page index arrives with each call. The mutable states are
 * shared objects, so a change made from any slot is seen wherever else they are read.
 */
@Suppress("UnusedReceiverParameter")
internal class FavoritePageContent(
    private val favoriteList: List<QuestionData>,
    private val favoriteQuestionIndex: MutableIntState,
    private val showFavoriteQuestionDetail: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val removeFavorite: (String) -> Unit,
    private val addFavorite: (String) -> Unit,
    private val modifier: Modifier,
    private val pageState: PagerState,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(pageScope: PagerScope, page: Int) {
        // The outer bottom padding shrinks the list's box by 32dp. The content padding lets the
        // last row scroll a further 32dp clear of that edge, which leaves 64dp below the
        // navigation row when scrolled to the end.
        LazyColumn(
            modifier = Modifier
                .zIndex(0.8f)
                .padding(bottom = 32.dp)
                .animateContentSize(),
            contentPadding = PaddingValues(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Ten favorites are shown per page
            items(
                count = 10,
                itemContent = { FavoriteListItemContent(
                    page = page,
                    pageItems = 10,
                    favoriteList = favoriteList,
                    favoriteQuestionIndex = favoriteQuestionIndex,
                    showFavoriteQuestionDetail = showFavoriteQuestionDetail,
                    coroutineScope = coroutineScope,
                    snackbarHostState = snackbarHostState,
                    removeFavorite = removeFavorite,
                    addFavorite = addFavorite
                )(this, it) }
            )
            // Placed after the ten slots, so the navigation row scrolls with the list and is
            // reached only past the last favorite. It alone takes the caller's modifier.
            item {
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // No back button on the first page, where the pager cannot scroll backward.
                    if (pageState.canScrollBackward) {
                        Button(
                            onClick = PagerScrollToPreviousPage(coroutineScope, pageState),
                            modifier = Modifier.zIndex(1.0f),
                            content = {
                                Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null)
                            }
                        )
                    }
                    // Keeps the forward button on the right when there is no back button
                    if (pageState.canScrollForward && !pageState.canScrollBackward) {
                        // With SpaceBetween a lone child sits at the start, so this empty spacer
                        // becomes the first child and pushes the forward button to the end.
                        Spacer(modifier = Modifier)
                    }
                    // No forward button on the last page; with a single page neither button shows
                    // and the row is empty.
                    if (pageState.canScrollForward) {
                        Button(
                            onClick = PagerScrollToNextPage(coroutineScope, pageState),
                            modifier = Modifier.zIndex(1.0f),
                            content = {
                                Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                            }
                        )
                    }
                }
            }
        }
    }
}
