/*
 * Receives question lists from a flow and forwards each one as it is to the favorite list view
 * model's loadFavoriteList, holding no state of its own.
 */
package net.melmelix.sakusakuap.ui.screens

import kotlinx.coroutines.flow.FlowCollector
import net.melmelix.sakusakuap.data.QuestionData

// 共通処理
class FavoriteListCollector3(
    private val favoriteListViewModel: FavoriteListViewModel
) : FlowCollector<List<QuestionData>> {
    override suspend fun emit(value: List<QuestionData>) {
        favoriteListViewModel.loadFavoriteList(value)
    }
}
