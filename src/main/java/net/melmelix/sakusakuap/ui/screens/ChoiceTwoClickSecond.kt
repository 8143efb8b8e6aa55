/*
 * Same body as ChoiceTwoClickFirst: chooseChoice2 is called only while isFinishedAnswering is
 * false, otherwise the click is ignored.
 */
package net.melmelix.sakusakuap.ui.screens

internal class ChoiceTwoClickSecond(
    private val uiState: QuestionViewUiState,
    private val viewModel: QuestionViewViewModel
) : () -> Unit {
    override fun invoke() {
        if (!uiState.isFinishedAnswering) {
            viewModel.chooseChoice2()
        }
    }

}
