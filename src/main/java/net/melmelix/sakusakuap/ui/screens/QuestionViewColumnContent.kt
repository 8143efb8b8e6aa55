/*
 * Composable that lays out one question: a header row with the question label and a favorite
 * toggle, the question text, a source line and the user's correct-answer rate. It runs inside a
 * ColumnScope and draws everything in a nested Column padded 16dp on both sides. The favorite
 * button's click handler is a QuestionFavoriteToggle built from the favorite callbacks, the
 * timestamp recorder, the coroutine scope, the view model and the snackbar host. Its icon comes
 * from QuestionFavoriteIcon(uiState). The displayed text comes from questionData, questionIndex
 * and the year, season and number strings.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import net.melmelix.sakusakuap.data.QuestionData

@Composable
internal fun ColumnScope.QuestionViewColumnContent(
    modifier: Modifier, questionData: QuestionData, questionYear: String?, questionSeason: String?,
    questionNumber: String?, questionIndex: Int, uiState: QuestionViewUiState,
    addFavorite: (String) -> Unit, recordTimeStamp: (String, Int) -> Unit,
    coroutineScope: CoroutineScope, removeFavorite: (String) -> Unit,
    viewModel: QuestionViewViewModel, snackbarHostState: SnackbarHostState
) {
    /* 問題表示 */
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /* 上部・Column上寄せ */

        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // questionIndex is zero-based, so index 0 is shown as "Q: 1".
            val questionFormatted = "Q: ${questionIndex + 1}"
            Text(
                questionFormatted, color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            // A new QuestionFavoriteToggle is built on every recomposition with the current
            // uiState and callbacks. QuestionFavoriteIcon(uiState) returns something invocable,
            // and the trailing () calls it inside the button content.
            IconButton(
                onClick = QuestionFavoriteToggle(
                    uiState,
                    addFavorite,
                    questionData,
                    recordTimeStamp,
                    coroutineScope,
                    removeFavorite,
                    viewModel,
                    snackbarHostState
                ),
                modifier = Modifier,
                content = { QuestionFavoriteIcon(uiState)() }
            )
        }
        /* 問題文表示 */
        Text(questionData.question)
        /* スペーサー */
        Spacer(modifier = Modifier.height(16.dp))
        /* 下部 */
        Text(
            "出典：令和${questionYear}年 ${questionSeason} 問$questionNumber",
            modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodySmall
        )
        // Right-aligned row that pairs the fixed label with the user's accuracy for this question.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "あなたの正答率：", textAlign = TextAlign.End, style = MaterialTheme.typography.bodySmall
            )
            // Starts empty and is always replaced by one of the two branches below.
            var correctRateDescription: String = ""
            // With no attempts yet, the float division below would be 0/0, so "--" is shown
            // instead of a rate.
            if (questionData.correctTimes == 0 && questionData.incorrectTimes == 0) {
                correctRateDescription = "--"
            } else {
                // Converting the denominator to Float avoids integer division, and toInt
                // truncates. For example, 2 correct and 1 incorrect gives 2/3.0 = 0.666…, times
                // 100 = 66.6…, which is shown as 66%.
                correctRateDescription = "${
                    ((questionData.correctTimes / (questionData.correctTimes.toFloat() + questionData.incorrectTimes)) * 100).toInt()
                }%"
            }
            Text(
                correctRateDescription, color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
