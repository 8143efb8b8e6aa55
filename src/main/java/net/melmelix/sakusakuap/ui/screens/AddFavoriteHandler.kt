/*
 * Wraps favorite-adding as a plain (String) -> Unit callback: each call launches AddFavoriteJob in
 * the question view model's viewModelScope and returns at once.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AddFavoriteHandler(
  private val questionDataViewModel: QuestionDataViewModel
): (String) -> Unit {
  override fun invoke(id: String) {
    questionDataViewModel.viewModelScope.launch {
      AddFavoriteJob(
        questionDataViewModel = questionDataViewModel,
        id = id
      ).invoke()
    }
  }
}
