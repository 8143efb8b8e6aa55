/*
 * Selects the fourth choice, but does nothing once answering has finished, so a graded choice
 * cannot change.
 */
package net.melmelix.sakusakuap.ui.screens

class ChooseChoice4Action(
    private val uiState: QuestionViewUiState,
    private val viewModel: QuestionViewViewModel
) : () -> Unit {
    override fun invoke() {
        if (!uiState.isFinishedAnswering) {
            viewModel.chooseChoice4()
        }
    }
}
