/*
 * Holds what the favorites screen needs and, when invoked as a composable, renders FavoriteList
 * from the current values. Because the State objects are read through .value inside the
 * composable, Compose recomposes the list when the favorite list or its order state changes.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

class FavoriteListContent(
  private val modifier: Modifier,
  private val favoriteListViewModel: FavoriteListViewModel,
  private val favoriteListUiStateDelegate: State<FavoriteListUiState>,
  private val questionDataViewModel: QuestionDataViewModel,
  private val favoriteListOrderStateDelegate: State<FavoriteListOrderState>
) {
  @Composable
  operator fun invoke(
    animatedContentScope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    // New add and remove handlers are built on each recomposition, and both launch their work in
    // the question view model's scope.
    FavoriteList(
      modifier = modifier,
      favoriteList = favoriteListUiStateDelegate.value.favoriteList,
      addFavorite = AddFavoriteHandler(questionDataViewModel),
      removeFavorite = RemoveFavoriteHandler(questionDataViewModel),
      favoriteListOrderState = favoriteListOrderStateDelegate.value,
      favoriteListViewModel = favoriteListViewModel
    )
  }
}
