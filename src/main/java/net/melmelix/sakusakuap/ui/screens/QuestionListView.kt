/*
 * Shows a single question from a list. It picks the entry at uiState.currentQuestionNumber and
 * hands it to QuestionView. All state objects and callbacks go to QuestionView unchanged, so
 * answer handling, favorites and record updates are done by whichever caller supplies those
 * lambdas.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import net.melmelix.sakusakuap.data.QuestionData

/**
 * 問題ごとの描画を行うQuestionView()を内包します。
 */

@Composable
fun QuestionListView(
    modifier: Modifier = Modifier,
    questionDataList: List<QuestionData>,
    uiState: QuestionViewUiState,
    viewModel: QuestionViewViewModel = viewModel(),
    continueLearningRecordUiState: ContinueLearningRecordUiState,
    latestLearningDayOfYearState: LatestLearningDayOfYearState,
    addFavorite: (String) -> Unit,
    removeFavorite: (String) -> Unit,
    incCorrectTimes: (String) -> Unit, //  問題ごとの正解回数をインクリメント
    incIncorrectTimes: (String) -> Unit, //  問題ごとの不正解回数をインクリメント
    recordTimeStamp: (String, Int) -> Unit, //  問題ごとの解答時刻を記録

    incRecord: (Int) -> Unit,
    incMaxRecord: (Int) -> Unit,

    saveLatestLearningDayOfYear: () -> Unit,

    isEnableVibrator: Boolean
){

    // currentQuestionNumber must lie between 0 and size minus 1. For example, with 10 questions
    // and currentQuestionNumber 10, the index lookup throws IndexOutOfBoundsException. The same
    // number is passed as questionIndex, so the shown question and its index always match.
    QuestionView(
        questionData = questionDataList[uiState.currentQuestionNumber],
        questionIndex = uiState.currentQuestionNumber,

        addFavorite = addFavorite,
        removeFavorite = removeFavorite,
        incCorrectTimes = incCorrectTimes,
        incIncorrectTimes = incIncorrectTimes,
        recordTimeStamp = recordTimeStamp,

        incRecord = incRecord,
        incMaxRecord = incMaxRecord,
        saveLatestLearningDayOfYear = saveLatestLearningDayOfYear,

        uiState = uiState,
        latestLearningDayOfYearState = latestLearningDayOfYearState,
        continueLearningRecordUiState = continueLearningRecordUiState,

        isEnableVibrator = isEnableVibrator,
    )
}
