/*
 * Moves the pager back by one page when called, for use as a plain () -> Unit callback.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 前のページへ移動
class PagerScrollToPreviousPage (
    private val coroutineScope: CoroutineScope,
    private val pageState: PagerState
) : () -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke() {
        coroutineScope.launch {
            // scrollToPage is a suspend call, so it runs in the launched coroutine and jumps to
            // the previous page without animation.
            pageState.scrollToPage(pageState.currentPage - 1)
        }
    }
}
