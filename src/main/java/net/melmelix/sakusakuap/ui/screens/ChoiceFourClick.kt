/*
 * Click handler that chooses choice 4 through the view model only while answering is unfinished.
 */
package net.melmelix.sakusakuap.ui.screens

internal class ChoiceFourClick(
    private val uiState: QuestionViewUiState,
    private val viewModel: QuestionViewViewModel
) : () -> Unit {
    override fun invoke() {
        if (!uiState.isFinishedAnswering) {
            viewModel.chooseChoice4()
        }
    }

}
