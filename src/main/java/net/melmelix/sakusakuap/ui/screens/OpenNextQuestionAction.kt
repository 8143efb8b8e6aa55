/*
 * Moves to the next question in a coroutine. It clears the finished-answering state, waits 350 ms,
 * scrolls back to the top, then increments the question number.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.ScrollState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpenNextQuestionAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: QuestionViewViewModel,
    private val scrollState: ScrollState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            viewModel.offIsFinishedAnswering()
            delay(350)
            scrollState.scrollTo(0)
            viewModel.increaseCurrentQuestionNumber()
            // Runs after the increment, so each new question starts with choice 1 selected.
            viewModel.chooseChoice1()
        }
    }
}
