/*
 * Function object usable as onClick; each call forwards to chooseChoice1, gated by the uiState
 * instance passed in at construction.
 */
package net.melmelix.sakusakuap.ui.screens

internal class ChoiceOneClickFirst(
    private val uiState: QuestionViewUiState,
    private val viewModel: QuestionViewViewModel
) : () -> Unit {
    override fun invoke() {
        /**
         * 未解答の場合のみ選択する
         */
        if (!uiState.isFinishedAnswering) {
            viewModel.chooseChoice1()
        }
    }
}
