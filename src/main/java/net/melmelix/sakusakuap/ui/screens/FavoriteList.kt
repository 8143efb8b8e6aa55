/*
 * Shows the user's favorite questions as horizontally paged cards, ten per page, with a page-dot
 * indicator, a floating sort-menu button and a bottom sheet for the detail of a tapped question;
 * with no favorites it shows a blinking-star hint instead. FavoriteList holds all the shared
 * state: the pager, the snackbar host, the selected index and the sheet and menu flags. It passes
 * that state into FavoritePageContent, FavoriteSortMenuContent and FavoriteQuestionSheetContent,
 * each of which returns a function that is invoked at once in place. The page content receives the
 * index and sheet flag, and the sheet reads them back.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import net.melmelix.sakusakuap.R
import net.melmelix.sakusakuap.data.QuestionData
import net.melmelix.sakusakuap.ui.theme.SakuSakuAPTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoriteList(
    modifier: Modifier = Modifier,
    favoriteList: List<QuestionData>,
    addFavorite: (favoriteQuestionText: String) -> Unit,
    removeFavorite: (favoriteQuestionText: String) -> Unit,
    favoriteListOrderState: FavoriteListOrderState,
    favoriteListViewModel: FavoriteListViewModel
) {
    // Page count is the list size divided by ten, rounded up: 20 favorites give 20 / 10 = 2 pages,
    // and 23 give 23 / 10 + 1 = 3 pages, the last holding three cards. An empty list would give 0
    // here, but that case never reaches the pager because of the emptiness check below.
    val pageState = rememberPagerState(pageCount = {
        if (favoriteList.size % 10 == 0) {
            favoriteList.size / 10
        } else {
            favoriteList.size / 10 + 1
        }
    })
    val coroutineScope = rememberCoroutineScope()
    // The page content receives this host, so its add and remove callbacks and their messages
    // share one snackbar slot inside the Scaffold.
    val snackBarHostState = remember { SnackbarHostState() }  // add/remove favorite
    val showFavoriteQuestionDetail = remember { mutableStateOf(false) }
    val favoriteQuestionIndex = remember { mutableIntStateOf(0) }
    // Only the FAB sets this to true here; the sort menu content gets the same state object, so it
    // can read the flag and reset it.
    val isMenuShow = remember { mutableStateOf(false) }

    // The pager, dot indicator and detail sheet exist only when there is at least one favorite, so
    // in that branch the page count is at least 1.
    if (favoriteList.isEmpty()) {
        FavoriteListIsEmpty()
    } else {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = {
                SnackbarHost(snackBarHostState)
            },
        ) { innerPadding ->
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(16.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // The pager sits at zIndex 0.9, below the FAB and the indicator row at 1, so those
                // two draw over the cards. Its width is capped at 800 dp. The page lambda's
                // receiver is the pager scope, which is passed explicitly as this together with
                // the page number into the function FavoritePageContent returns.
                HorizontalPager(
                    state = pageState,
                    modifier = Modifier
                        .widthIn(max = 800.dp)
                        .zIndex(0.9f)
                        .padding(8.dp)
                ) { page: Int ->
                    FavoritePageContent(
                        favoriteList,
                        favoriteQuestionIndex,
                        showFavoriteQuestionDetail,
                        coroutineScope,
                        snackBarHostState,
                        removeFavorite,
                        addFavorite,
                        modifier,
                        pageState
                    )(this, page)
                }

                // FAB
                FloatingActionButton(
                    onClick = {
                        isMenuShow.value = true
                    },
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .zIndex(1f)
                ) { // FAB Content
                    // FavoriteSortMenuContent builds a composable function from the menu flag, the
                    // view model and the current order state, and the trailing () invokes it as
                    // the FAB's content.
                    FavoriteSortMenuContent(
                        isMenuShow,
                        favoriteListViewModel,
                        favoriteListOrderState
                    )()
                } // end of fab


                //  ページ位置表示
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 8.dp)
                        .zIndex(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // One dot is drawn per page. The current page's dot uses the full primary
                    // colour and the others use it at 30% alpha, so with 3 pages and currentPage 1
                    // only the middle dot is solid.
                    repeat(pageState.pageCount) { iteration ->
                        val color = if (pageState.currentPage == iteration) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                        }
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .clip(CircleShape)
                                .background(color)
                                .size(8.dp)
                        )
                    }
                }
            }

            // The sheet is composed only while the flag is true, and dismissing it resets the
            // flag. skipPartiallyExpanded opens it straight to full height.
            if (showFavoriteQuestionDetail.value) {
                ModalBottomSheet(
                    onDismissRequest = {
                        showFavoriteQuestionDetail.value = false
                    },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                ) {
                    // favoriteQuestionIndex indexes into the whole favoriteList, not into the
                    // current page. It is set by FavoriteListToggleDetail when a card is tapped.
                    with(FavoriteQuestionSheetContent(favoriteList, favoriteQuestionIndex)) { invoke() }
                }
            }
        }  // end of scaffold
    }  // end of if(favoriteList.isEmpty() )
} // end of Favorite List

/**
 * Placeholder shown by FavoriteList when there are no favorites; it points the user to the star
 * mark on question cards.
 */
@Composable
fun FavoriteListIsEmpty(modifier: Modifier = Modifier) {
    var starState by remember { mutableStateOf(true) }

    // スターのアルファ値を設定
    LaunchedEffect(starState) {
        // The effect is keyed on starState, so flipping it after 700 ms changes the key and
        // restarts the effect. This gives an endless blink with a 700 ms half-period, which stops
        // when the composable leaves the screen.
        delay(700)
        starState = !starState
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.app_icon_3x),
            contentDescription = null,
            modifier = Modifier.width(100.dp)
        )
        Text(
            text = "お気に入りリストは空っぽです",
            modifier = Modifier.padding(top = 16.dp, bottom = 36.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
        Card(
            modifier = Modifier.size(width = 220.dp, height = 150.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The star's alpha alternates between 1 and 0.5 with starState, so it mimics the
                // star mark the hint text describes.
                Icon(
                    imageVector = Icons.Default.Star,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .alpha(if (starState) 1f else 0.5f),
                    tint = MaterialTheme.colorScheme.primary
                )
                // The text tells the user that tapping the star at the top right of a question
                // card adds that question to favorites.
                Text(
                    text = "問題カードの右上の ☆ マークをタップすることで、その問題をお気に入りに追加することができます。",
                    modifier = Modifier.align(Alignment.Center),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Renders the empty-state screen inside the app theme for the IDE preview; the blink runs only in
 * interactive preview.
 */
@Preview
@Composable
fun FavoriteListIsEmptyPreview() {
    SakuSakuAPTheme() {
        FavoriteListIsEmpty()
    }
}
