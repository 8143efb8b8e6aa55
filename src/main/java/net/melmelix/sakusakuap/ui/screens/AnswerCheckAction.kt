/*
 * Grades the current answer when invoked. It first marks answering as finished in the view model,
 * then compares the user's choice with the question's answer. A match gives a heavy-click
 * vibration when enabled and a vibrator exists, and a mismatch gives a double click.
 */
package net.melmelix.sakusakuap.ui.screens

import android.os.VibrationEffect
import android.os.Vibrator

import net.melmelix.sakusakuap.data.QuestionData

class AnswerCheckAction(
    private val viewModel: QuestionViewViewModel,
    private val uiState: QuestionViewUiState,
    private val questionData: QuestionData,
    private val isEnableVibrator: Boolean,
    private val vibrator: Vibrator?,
    private val incCorrectTimes: (String) -> Unit,
    private val incIncorrectTimes: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.onIsFinishedAnswering()
        if (uiState.userChoice == questionData.answer) {
            if (isEnableVibrator) vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
            // Only a correct answer touches the view model's counter; both branches report the
            // question id through their callback.
            viewModel.increaseCorrectTimes()
            incCorrectTimes(questionData.id)
        } else {
            if (isEnableVibrator) vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK))
            incIncorrectTimes(questionData.id)
        }
    }
}
