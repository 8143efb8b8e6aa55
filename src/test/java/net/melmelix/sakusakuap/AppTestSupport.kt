package net.melmelix.sakusakuap

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import net.melmelix.sakusakuap.data.QuestionDataDatabase
import net.melmelix.sakusakuap.data.UserRepository
import org.robolectric.shadows.ShadowVibrator

typealias AppRule = AndroidComposeTestRule<*, *>

fun AppRule.count(text: String, substring: Boolean = false): Int =
    onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().size

fun AppRule.waitFor(text: String, substring: Boolean = false) =
    waitUntil(10_000) { count(text, substring) > 0 }

fun AppRule.waitGone(text: String) = waitUntil(10_000) { count(text) == 0 }

/** A new install offers the R6 data at start: close that dialog with Cancel. */
fun AppRule.cancelDownloadDialog() {
    waitFor("新しい問題データがあります", substring = true)
    onNodeWithText("Cancel").performClick()
    waitGone("Cancel")
}

/** Waits until what DataStore holds meets the condition, letting the app's main thread run between reads. */
fun AppRule.waitStored(condition: suspend () -> Boolean) = waitUntil(5_000) { waitForIdle(); runBlocking { condition() } }

val app: SakuSakuAPApplication get() = ApplicationProvider.getApplicationContext()

/** Reads one value from the app's own question database. */
fun queryInt(sql: String, vararg args: Any): Int =
    QuestionDataDatabase.getQuestionDataDatabase(app).openHelper.readableDatabase.query(sql, args).use {
        if (it.moveToFirst()) it.getInt(0) else -1
    }

/** Room keeps its database in a static and its file outlives the test: the next test starts anew. */
fun forgetDatabase() {
    val field = QuestionDataDatabase::class.java.getDeclaredField("Instance").apply { isAccessible = true }
    (field.get(null) as QuestionDataDatabase?)?.close()
    field.set(null, null)
    app.deleteDatabase("ap_data_v2")
}

/** A question as the database holds it now. */
data class Question(val id: String, val question: String, val choices: List<String>, val answer: Int)

fun questions(): List<Question> =
    QuestionDataDatabase.getQuestionDataDatabase(app).openHelper.readableDatabase
        .query("SELECT id, question, choice1, choice2, choice3, choice4, answer FROM ap_data_v2").use {
            generateSequence { if (it.moveToNext()) it else null }.map { c ->
                Question(c.getString(0), c.getString(1), (2..5).map(c::getString), c.getInt(6))
            }.toList()
        }

/** The question that the quiz shows now. */
fun AppRule.shownQuestion(): Question = questions().single { count(it.question) > 0 }

/** A button with neither words nor a description: the pager's arrows, FAQ arrows, Home's share. */
val arrowButton = SemanticsMatcher("icon button") {
    it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
        it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
        it.config.getOrNull(SemanticsProperties.Text) == null
}

val radioButtons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton)

/**
 * Answers the ten questions of a round that is on screen, picking pick(index, question), and opens
 * the result.
 */
fun AppRule.playRound(pick: (Int, Question) -> Int = { _, q -> q.answer }) {
    for (i in 0..9) {
        waitFor("あと${10 - i}問！")
        val question = shownQuestion()
        onAllNodes(radioButtons)[pick(i, question) - 1].performClick()
        onNodeWithText("回答する").performClick()
        val next = if (i < 9) "次へ" else "結果表示"
        waitFor(next)
        onNodeWithText(next).performClick()
    }
    waitFor("RESULT")
}

@Suppress("UNCHECKED_CAST")
val dataStore: DataStore<Preferences>
    get() = UserRepository::class.java.getDeclaredField("dataStore").apply { isAccessible = true }
        .get(app.container.userRepository) as DataStore<Preferences>

/** Day of the year, offset days from today. */
fun day(offset: Int): Int = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.get(Calendar.DAY_OF_YEAR)

/** What the vibrator was last asked to play, as Robolectric records it. */
fun vibration(): String =
    ShadowVibrator::class.java.getDeclaredField("vibrationEffectSegments").apply { isAccessible = true }.get(null).toString()
