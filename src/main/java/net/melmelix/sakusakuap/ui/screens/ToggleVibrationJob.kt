/*
 * Reads the current vibration flag from the environment settings State and hands it to
 * toggleVibrationState on the settings view model.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.State

class ToggleVibrationJob(
  private val settingsViewModel: SettingsViewModel,
  private val environmentSettingsDelegate: State<EnvironmentSettings>
): suspend () -> Unit {
  override suspend fun invoke() {
    // This is read at the moment the job runs, so it holds the latest stored setting.
    val isEnableVibration = environmentSettingsDelegate.value.isEnableVibration
    settingsViewModel.toggleVibrationState(isEnableVibration)
  }
}
