/*
 * Function object for onClick that selects choice 3 through the view model while answering is
 * open.
 */
package net.melmelix.sakusakuap.ui.screens

internal class ChoiceThreeClickFirst(
    private val uiState: QuestionViewUiState,
    private val viewModel: QuestionViewViewModel
) : () -> Unit {
    override fun invoke() {
        if (!uiState.isFinishedAnswering) {
            viewModel.chooseChoice3()
        }
    }
}
