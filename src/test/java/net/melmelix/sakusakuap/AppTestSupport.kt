package net.melmelix.sakusakuap

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import net.melmelix.sakusakuap.data.QuestionDataDatabase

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

val app: SakuSakuAPApplication get() = ApplicationProvider.getApplicationContext()

/** Reads one value from the app's own question database. */
fun queryInt(sql: String, vararg args: Any): Int =
    QuestionDataDatabase.getQuestionDataDatabase(app).openHelper.readableDatabase.query(sql, args).use {
        if (it.moveToFirst()) it.getInt(0) else -1
    }

/** Room keeps its database in a static; each test starts on the new app's own file. */
fun forgetDatabase() {
    val field = QuestionDataDatabase::class.java.getDeclaredField("Instance").apply { isAccessible = true }
    (field.get(null) as QuestionDataDatabase?)?.close()
    field.set(null, null)
}
