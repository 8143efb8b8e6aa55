/*
 * Immutable snapshot of the question screen's state, replaced whole on each change. The defaults
 * describe a fresh run at question 0 with choice 1 preselected, zero correct answers and every
 * other flag false.
 */
package net.melmelix.sakusakuap.ui.screens

data class QuestionViewUiState(
    val currentQuestionNumber: Int = 0,  //問題番号は0から
    val isFinishedAnswering: Boolean = false,   //答え終わった場合にtrueとなる
    val isChoice1Selected: Boolean = true,
    val isChoice2Selected: Boolean = false,
    val isChoice3Selected: Boolean = false,
    val isChoice4Selected: Boolean = false,
    val userChoice: Int = 1,  //ユーザーが選択した選択肢の番号を表す
    val correctTimes: Int = 0,  //正解した回数を保持する
    val isAllFinished: Boolean = false, //全ての問題を答え終わった場合にTrueとなる
    val isFavorite: Boolean = false,
    val isDataLoaded: Boolean = false,
    val isHomeAndAgainButtonVisible: Boolean = false
)
