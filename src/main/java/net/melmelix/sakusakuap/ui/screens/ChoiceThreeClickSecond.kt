/*
 * Same gate as ChoiceThreeClickFirst: chooseChoice3 runs only when isFinishedAnswering is false,
 * otherwise nothing happens.
 */
package net.melmelix.sakusakuap.ui.screens

internal class ChoiceThreeClickSecond(
    private val uiState: QuestionViewUiState,
    private val viewModel: QuestionViewViewModel
) : () -> Unit {
    override fun invoke() {
        if (!uiState.isFinishedAnswering) {
            viewModel.chooseChoice3()
        }
    }
}
