/*
 * Resets stored data in two steps run one after the other: deleteR6SP on the question data, then
 * backAppVersionToInitial on the settings.
 */
package net.melmelix.sakusakuap.ui.screens

class ResetDataJob(
  private val questionDataViewModel: QuestionDataViewModel,
  private val settingsViewModel: SettingsViewModel
): suspend () -> Unit {
  override suspend fun invoke() {
    questionDataViewModel.deleteR6SP()
    settingsViewModel.backAppVersionToInitial()
  }
}
