/*
 * Collects a flow of question lists and passes each emitted list, unchanged, to the view model's
 * loadFavoriteList, keeping no state between emissions.
 */
package net.melmelix.sakusakuap.ui.screens

import kotlinx.coroutines.flow.FlowCollector
import net.melmelix.sakusakuap.data.QuestionData

// 共通処理
class FavoriteListCollector1(
    private val favoriteListViewModel: FavoriteListViewModel
) : FlowCollector<List<QuestionData>> {
    override suspend fun emit(value: List<QuestionData>) {
        favoriteListViewModel.loadFavoriteList(value)
    }
}
