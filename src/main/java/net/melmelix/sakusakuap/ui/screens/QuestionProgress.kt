/*
 * Returns progress as the current question number plus one, divided by 10, so number 4 gives 0.5
 * and number 9 gives 1.0.
 */
package net.melmelix.sakusakuap.ui.screens

/**
 * 回答済みの問題数に応じた「進捗」をComposeの中で用いるために演算を行う処理をまとめたクラス
 *
 * @property uiState UIState
 */
class QuestionProgress(private val uiState: QuestionViewUiState) : () -> Float {
    /**
     * call処理として進捗を演算
     *
     * @return 進捗
     */
    override fun invoke(): Float {
        return (uiState.currentQuestionNumber + 1).toFloat() / 10
    }
}
