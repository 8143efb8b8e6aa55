/*
 * Exposes vibration toggling as a (Boolean) -> Unit callback that launches ToggleVibrationJob in
 * the settings view model's scope.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ToggleVibrationHandler(
  private val settingsViewModel: SettingsViewModel,
  private val environmentSettingsDelegate: State<EnvironmentSettings>
): (Boolean) -> Unit {
  override fun invoke(isEnabled: Boolean) {
    // The setting is read when the launched coroutine runs, not when the callback is called.
    settingsViewModel.viewModelScope.launch {
      // 引数ではなく、現在の設定値を元に切り替える
      ToggleVibrationJob(
        settingsViewModel = settingsViewModel,
        environmentSettingsDelegate = environmentSettingsDelegate
      ).invoke()
    }
  }
}
