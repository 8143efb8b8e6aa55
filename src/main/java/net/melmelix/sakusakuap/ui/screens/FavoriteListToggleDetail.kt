package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Opens the detail sheet on the tapped card: idx on page is favoriteList[page*pageItems+idx].
 */
class FavoriteListToggleDetail(
    private val idx: Int,
    private val page: Int,
    private val pageItems: Int,
    private val favoriteQuestionIndex: MutableIntState,
    private val showFavoriteQuestionDetail: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        favoriteQuestionIndex.intValue = page * pageItems + idx
        showFavoriteQuestionDetail.value = true
    }
}
