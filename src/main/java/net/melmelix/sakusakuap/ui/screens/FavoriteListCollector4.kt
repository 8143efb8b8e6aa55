/*
 * Links a flow of question lists to the view model: emit runs in the collecting coroutine and
 * calls loadFavoriteList with the list unchanged.
 */
package net.melmelix.sakusakuap.ui.screens

import kotlinx.coroutines.flow.FlowCollector
import net.melmelix.sakusakuap.data.QuestionData

// 共通処理
class FavoriteListCollector4(
    private val favoriteListViewModel: FavoriteListViewModel
) : FlowCollector<List<QuestionData>> {
    override suspend fun emit(value: List<QuestionData>) {
        favoriteListViewModel.loadFavoriteList(value)
    }
}
