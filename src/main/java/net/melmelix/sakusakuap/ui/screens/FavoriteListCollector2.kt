/*
 * Acts as a flow collector that hands each emitted list of questions straight to loadFavoriteList
 * on the view model it was built with.
 */
package net.melmelix.sakusakuap.ui.screens

import kotlinx.coroutines.flow.FlowCollector
import net.melmelix.sakusakuap.data.QuestionData

// 共通処理
class FavoriteListCollector2(
    private val favoriteListViewModel: FavoriteListViewModel
) : FlowCollector<List<QuestionData>> {
    override suspend fun emit(value: List<QuestionData>) {
        favoriteListViewModel.loadFavoriteList(value)
    }
}
