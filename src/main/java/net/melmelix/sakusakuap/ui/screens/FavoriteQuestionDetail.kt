/*
 * Shows one saved question as a scrollable detail screen: a header built from the question's id,
 * the question text, four labeled choices, and an answer box that stays blank until the button is
 * pressed. The header comes from fixed character positions in the id. The only state is a
 * remembered flag that the button sets to true.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import net.melmelix.sakusakuap.data.QuestionData

@Composable
fun FavoriteQuestionDetail(modifier: Modifier = Modifier, questionData: QuestionData) {
    // For an id such as R05AU02, characters 1..2 give the year "05", which is inserted into the
    // header as text.
    val questionYear = questionData.id.slice(1..2)
    // Any id containing "AU" anywhere is labeled autumn; every other id falls back to spring.
    val questionSeason = if(questionData.id.contains("AU")) "秋期" else "春期"
    // Characters 5..6 are parsed as a number, so "02" becomes 2 and its leading zero is dropped;
    // toInt throws NumberFormatException if those two characters are not digits.
    val questionNumber = questionData.id.slice(5..6).toInt()

    val scrollState = rememberScrollState()
    // Starts false each time this enters composition, and nothing here sets it back to false, so
    // once the answer is revealed it stays visible.
    val isShowAnswer = remember { mutableStateOf<Boolean>(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(16.dp),
    ) {
        Card(modifier = Modifier, elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)) {
            // The caller's modifier is applied here and to the Answer label, not to the outer
            // scrolling column.
            Column(modifier = modifier
                .fillMaxWidth()
                .padding(24.dp)) {
                // Joins the era prefix, year, season and question number into one line, e.g. year
                // "05", autumn and 2 give 令和05年 秋期 問2.
                Text(text = "令和" + questionYear + "年 " + questionSeason + " 問" + questionNumber, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = questionData.question)
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // spacedBy inserts 16dp between the four choice rows without adding space before the first
        // or after the last.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Row() {
                Text(text = "ア：")
                Text(text = questionData.choice1)
            }
            Row() {
                Text(text = "イ：")
                Text(text = questionData.choice2)
            }
            Row() {
                Text(text = "ウ：")
                Text(text = questionData.choice3)
            }
            Row() {
                Text(text = "エ：")
                Text(text = questionData.choice4)
            }
        }

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.padding(vertical = 36.dp)) {
                Text(text = "Answer", modifier = modifier.width(80.dp).background(MaterialTheme.colorScheme.primary), color = MaterialTheme.colorScheme.onPrimary, textAlign = TextAlign.Center)
                Box(modifier = Modifier.size(80.dp).border(2.dp, MaterialTheme.colorScheme.primary), contentAlignment = Alignment.Center) {
                    Text(
                        text = if(isShowAnswer.value) when(questionData.answer) {
                            1 -> "ア"
                            2 -> "イ"
                            3 -> "ウ"
                            4 -> "エ"
                            else -> "エラー"
                        } else "",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.displaySmall
                    )
                }
            }
            // Setting the flag triggers recomposition, which reads isShowAnswer.value and fills
            // the answer box.
            Button(onClick = {
                isShowAnswer.value = true
            }) { Text(text = "答えを確認する") }
        }
    }
}

@Preview
@Composable
fun FavoriteQuestionDetailPreview() {
    // Supplies sample data for the IDE preview; the favorite and count fields are set but never
    // read by this screen.
    FavoriteQuestionDetail(questionData = QuestionData(id = "R5AU02T", question = "複数の変数を持つデータに対する分析手法の記述のうち、主成分分析はどれか。", choice1 = "変数に共通して影響を与える新たな変数を計算して、データの背後にある構造を取得する方法", choice2 = "変数の値からほかの変数の値を予測して、データが持つ変数間の関連性を確認する方法", choice3 = "変数の", choice4 = "変数を結合した新たな変数を使用して、データがもつ変数の数を減らす方法", answer = 4, isFavorite = 0, favoriteTime = 0, correctTimes = 0, incorrectTimes = 0))
}
