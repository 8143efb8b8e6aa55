/*
 * Click handler with the same body as ChoiceOneClickFirst; as a () -> Unit it can be passed
 * straight to onClick.
 */
package net.melmelix.sakusakuap.ui.screens

internal class ChoiceOneClickSecond(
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
