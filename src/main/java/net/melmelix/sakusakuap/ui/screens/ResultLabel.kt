/*
 * Bold title-large "結果表示" label for a row. It is green when the user's choice equals the
 * question's answer and dark red otherwise.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import net.melmelix.sakusakuap.data.QuestionData

@Composable
fun RowScope.ResultLabel(uiState: QuestionViewUiState, questionData: QuestionData) {
    Text(
        text = "結果表示",
        color = if (uiState.userChoice == questionData.answer) {
            Color(0f, .702f, .337f)
        } else {
            // Red component 0.702 is about 179 of 255, the same intensity as the green used for a
            // correct choice.
            Color(.702f, 0f, 0f)
        },
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge
    )
}
