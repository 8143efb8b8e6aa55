/*
 * Exposes data reset as a no-argument callback that launches ResetDataJob in the question view
 * model's scope and passes both view models to it.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResetDataHandler(
  private val questionDataViewModel: QuestionDataViewModel,
  private val settingsViewModel: SettingsViewModel
): () -> Unit {
  override fun invoke() {
    questionDataViewModel.viewModelScope.launch {
      ResetDataJob(
        questionDataViewModel = questionDataViewModel,
        settingsViewModel = settingsViewModel
      ).invoke()
    }
  }
}
