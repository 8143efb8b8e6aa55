/*
 * Click handler that selects choice 2 via the view model until answering has finished.
 */
package net.melmelix.sakusakuap.ui.screens

internal class ChoiceTwoClickFirst(
    private val uiState: QuestionViewUiState,
    private val viewModel: QuestionViewViewModel
) : () -> Unit {
    override fun invoke() {
        if (!uiState.isFinishedAnswering) {
            viewModel.chooseChoice2()
        }
    }

}
