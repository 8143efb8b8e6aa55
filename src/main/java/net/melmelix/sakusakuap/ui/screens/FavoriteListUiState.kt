/*
 * Carries the favorite questions together with a loaded flag that defaults to false.
 */
package net.melmelix.sakusakuap.ui.screens

import net.melmelix.sakusakuap.data.QuestionData

data class FavoriteListUiState(
    val favoriteList: List<QuestionData>,
    val isFavoriteListLoaded: Boolean = false
)
