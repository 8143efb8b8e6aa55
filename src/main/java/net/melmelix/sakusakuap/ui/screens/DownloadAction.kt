/*
 * Starts the R6SP update as a coroutine in the question view model's scope, adding question data
 * first and then updating the stored app version, in that order.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DownloadAction(private val questionDataViewModel: QuestionDataViewModel,
                             private val isDownloadCompletedState: MutableState<Boolean?>,
                             private val settingsViewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        // Set before launching, so observers see false while the work runs; this action writes
        // only false and true, never null.
        isDownloadCompletedState.value = false
        questionDataViewModel.viewModelScope.launch {
            questionDataViewModel.addR6SPQuestionData()
            settingsViewModel.updateAppVersionToR6SP()
            // 更新処理の後、1.5秒待ってから完了状態にする
            delay(1500L)
            isDownloadCompletedState.value = true
        }
    }
}
