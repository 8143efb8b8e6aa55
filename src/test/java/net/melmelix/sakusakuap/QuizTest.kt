/*
 * Plays rounds of the quiz screen under Robolectric and checks what each answer shows, stores and
 * vibrates, the correct rate read from stored counts, how the streak and best record change by
 * day, adding and removing favourites with the star, and an answer fix that runs once. Tests seed
 * state through the repositories and the DataStore, then confirm results both on screen and by
 * querying ap_data_v2. startRound and goHome are the entry and exit steps most tests share.
 */
package net.melmelix.sakusakuap

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.melmelix.sakusakuap.data.saveLatestDayOfYear
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun setUp() = compose.cancelDownloadDialog()

    @After
    fun tearDown() = forgetDatabase()

    /**
     * A round has started once the remaining-count label reads ten.
     */
    private fun startRound() {
        compose.onNodeWithText("次のステージへ").performClick()
        compose.waitFor("あと10問！")
    }

    /**
     * Waits for the best-record line first, then checks that the current streak number is shown.
     */
    private fun goHome(record: Int, best: Int) {
        compose.waitFor("ホーム")
        compose.onNodeWithText("ホーム").performClick()
        compose.waitFor("Best Record: $best")
        compose.onNodeWithText("$record").assertIsDisplayed()
    }

    @Test
    fun roundRunsThroughTenQuestions() {
        startRound()
        compose.waitGone("ヘルプ")
        for (i in 0..9) {
            compose.waitFor("あと${10 - i}問！")
            val question = compose.shownQuestion()
            // Before an answer is given, the result field reads "--" and the first radio button is
            // selected.
            compose.onNodeWithText("--").assertIsDisplayed()
            compose.onAllNodes(radioButtons)[0].assertIsSelected()
            // Progress is (i + 1) / 10, so the first question shows 0.1 and the last shows 1.0.
            compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo((i + 1) / 10f, 0f..1f))).assertExists()
            val right = i % 2 == 0
            // answer % 4 + 1 always names a different choice within 1 to 4: an answer of 4 gives 1
            // and an answer of 2 gives 3.
            val choice = if (right) question.answer else question.answer % 4 + 1
            // by its text on even questions, by its radio button on odd ones
            if (right) compose.onNodeWithText(question.choices[choice - 1]).performClick()
            else compose.onAllNodes(radioButtons)[choice - 1].performClick()
            // Resetting the vibrator here means the check below sees only this answer's vibration.
            ShadowVibrator.reset()
            compose.onNodeWithText("回答する").performClick()
            compose.waitFor(if (right) "✓ 正解！" else "✕ 残念…")
            val column = if (right) "correctTime" else "incorrectTime"
            // The counter column follows the outcome; the test polls it for up to 5 000 ms until
            // it is above zero.
            compose.waitUntil(5_000) { queryInt("SELECT $column FROM ap_data_v2 WHERE id = ?", question.id) > 0 }
            assertTrue(vibration().contains(if (right) "HEAVY_CLICK" else "DOUBLE_CLICK"))
            // after answering, a choice can no longer be picked
            compose.onNodeWithText(question.choices[choice % 4]).performClick()
            compose.onAllNodes(radioButtons)[choice - 1].assertIsSelected()
            compose.onNodeWithText(if (i < 9) "次へ" else "結果表示").performClick()
        }
        compose.waitFor("RESULT")
        // The even questions were answered right, so the result shows 5 out of 10.
        compose.onNodeWithText("5").assertIsDisplayed()
        compose.waitFor("連続学習記録START！")
        compose.waitFor("もう一度")
        compose.onNodeWithText("もう一度").performClick()
        compose.waitFor("あと10問！")
        compose.onNodeWithText("回答する").assertIsDisplayed()
    }

    @Test
    fun correctRateIsTheTruncatedShareOfStoredAnswers() {
        runBlocking {
            // each question: correctTime 2k and incorrectTime k, so 2 / 3 shows as 66%
            for (question in questions()) {
                // Every question stores two correct answers and one incorrect one, so the rate is
                // 2 / 3, about 66.7 %, shown truncated as 66%.
                questionRepository.incCorrectTimes(question.id)
                questionRepository.incCorrectTimes(question.id)
                questionRepository.incIncorrectTimes(question.id)
            }
        }
        startRound()
        compose.onNodeWithText("66%").assertIsDisplayed()
    }

    @Test
    fun firstRoundStartsTheStreakAndASecondOneTheSameDayKeepsIt() {
        startRound()
        compose.playRound()
        compose.onNodeWithText("10").assertIsDisplayed()
        compose.waitFor("連続学習記録START！")
        // The first round starts both the streak and the best at 1.
        goHome(record = 1, best = 1)
        startRound()
        compose.playRound()
        // A second round on the same day leaves both at 1.
        goHome(record = 1, best = 1)
    }

    @Test
    fun roundTheDayAfterAddsToTheStreakAndTheEqualBest() {
        runBlocking {
            userRepository.incRecord(1)
            userRepository.incMaxRecord(1)
            // With the last stored day set to yesterday, the next round extends the streak.
            dataStore.edit { saveLatestDayOfYear(it, day(-1)) }
        }
        // The seeded values show a best of 2 before the round; afterwards the round raises both
        // the streak and the best to 3.
        compose.waitFor("Best Record: 2")
        startRound()
        compose.playRound()
        compose.waitFor("連続学習記録更新！")
        goHome(record = 3, best = 3)
    }

    @Test
    fun roundAfterAGapStartsTheStreakAgain() {
        runBlocking {
            userRepository.incRecord(3)
            userRepository.incMaxRecord(5)
            // Sets the record-updated flag so that the screen's clearing of it can be observed
            // below.
            userRepository.onIsRecordUpdated()
            // A stored day three days back is a gap, so the round restarts the streak at 1 while
            // the best of 6 stays.
            dataStore.edit { saveLatestDayOfYear(it, day(-3)) }
        }
        compose.waitFor("Best Record: 6")
        // Root clears the record-updated flag of an earlier day
        compose.waitStored { !userRepository.isRecordUpdated.first() }
        startRound()
        compose.playRound()
        goHome(record = 1, best = 6)
    }

    @Test
    fun starAddsAndRemovesTheFavourite() {
        startRound()
        val id = compose.shownQuestion().id
        compose.onNodeWithContentDescription("Favorite").performClick()
        compose.waitFor("問題をお気に入りに追加しました！")
        // Waits until the row holds a positive favoriteTime together with a negative isFavorite.
        compose.waitUntil(5_000) { queryInt("SELECT favoriteTime FROM ap_data_v2 WHERE id = ? AND isFavorite < 0", id) > 0 }
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithContentDescription("Favorite").performClick()
        compose.waitFor("問題をお気に入りから削除しました！")
        compose.waitUntil(5_000) { queryInt("SELECT isFavorite FROM ap_data_v2 WHERE id = ?", id) == 0 }
    }

    @Test
    fun starOfAQuestionThatIsAFavouriteAlreadyRemovesIt() {
        // Every question is already a favourite, so whichever question is shown, its star removes
        // it.
        runBlocking { questions().forEach { questionRepository.addFavorite(it.id) } }
        startRound()
        val id = compose.shownQuestion().id
        compose.onNodeWithContentDescription("Favorite").performClick()
        compose.waitFor("問題をお気に入りから削除しました！")
        compose.waitUntil(5_000) { queryInt("SELECT isFavorite FROM ap_data_v2 WHERE id = ?", id) == 0 }
    }

    @Test
    fun answerFixRunsOnceAcrossTwoLaunches() {
        // Waits until the first launch has stored its completed-fix flag; by then the answer of
        // this row is 1.
        compose.waitStored { userRepository.isCompleteModifyQuestion.first() }
        assertEquals(1, queryInt("SELECT answer FROM ap_data_v2 WHERE id = ?", "R05AU45T"))
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            // The second launch shows the new-data message, matched as a substring.
            compose.waitFor("新しい問題データがあります", substring = true)
            compose.waitForIdle()
            // The idle wait plus 300 ms gives the launch time for background writes before the row
            // is read again.
            Thread.sleep(300)
            // The value is still 1 after the second launch, so the fix is not applied a second
            // time.
            assertEquals(1, queryInt("SELECT answer FROM ap_data_v2 WHERE id = ?", "R05AU45T"))
        }
    }

    private val userRepository get() = app.container.userRepository
    private val questionRepository get() = app.container.questionDataRepository
}
