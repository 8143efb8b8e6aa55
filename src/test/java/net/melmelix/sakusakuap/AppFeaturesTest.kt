/*
 * Robolectric UI tests that drive MainActivity through the Compose rule and check both what the
 * screen shows and what the app stored. Most tests first cancel the start-up dialog offering new
 * question data, while okInstallsTheR6SetOnceAndItsQuestionsComeUp accepts it. Stored state is
 * read straight from userRepository flows and from SQL on the question table. waitStored and
 * waitUntil poll these reads, because writes finish after the click returns. After each test,
 * forgetDatabase closes the Room instance and deletes its file, so every test starts as a fresh
 * install.
 */
package net.melmelix.sakusakuap

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.melmelix.sakusakuap.ui.screens.SettingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class AppFeaturesTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = forgetDatabase()

    private val userRepository get() = app.container.userRepository

    /**
     * Toggleable nodes are indexed in composition order; the tests treat index 0 on the settings
     * screen as the vibration switch.
     */
    private fun switch(index: Int) = compose.onAllNodes(isToggleable())[index]

    @Test
    fun bottomBarSwitchesScreensAndMarksTheCurrentOne() {
        compose.cancelDownloadDialog()
        compose.onNodeWithText("ホーム").assertIsSelected()
        // Each pair is a tab label and a text that appears only on that tab's screen. Waiting for
        // the text before asserting selection lets navigation finish first.
        for ((label, content) in listOf(
            "お気に入り" to "お気に入りリストは空っぽです", "設定" to "振動設定",
            "ヘルプ" to "過去問について", "ホーム" to "連続学習記録"
        )) {
            compose.onNodeWithText(label).performClick()
            compose.waitFor(content)
            compose.onNodeWithText(label).assertIsSelected()
        }
        // Selection is exclusive: once Home is chosen again, the settings tab is no longer
        // selected.
        compose.onNodeWithText("設定").assertIsNotSelected()
    }

    @Test
    fun vibrationSwitchStartsOnStoresItsStateAndVibratesWhenTurnedOn() {
        compose.cancelDownloadDialog()
        compose.onNodeWithText("設定").performClick()
        compose.waitFor("振動設定")
        // On a fresh install vibration is on, so this first click turns it off.
        switch(0).assertIsOn().performClick()
        compose.waitStored { !userRepository.isEnableVibration.first() }
        switch(0).assertIsOff()
        // Clearing the recorded vibrations means that only the vibration caused by switching back
        // on is checked.
        ShadowVibrator.reset()
        switch(0).performClick()
        compose.waitStored { userRepository.isEnableVibration.first() }
        switch(0).assertIsOn()
        assertTrue(vibration().contains("HEAVY_CLICK"))
    }

    @Test
    fun yearSwitchesChooseTheRoundsYearsAndTheLastOneStaysOn() {
        compose.cancelDownloadDialog()
        // The activity-scoped provider returns the activity's own SettingsViewModel, so the test
        // watches the same state flow that the screen updates.
        val selection = ViewModelProvider(compose.activity, SettingsViewModel.Factory)[SettingsViewModel::class.java].userSelectQuestionState
        val before = selection.value
        compose.onNodeWithText("設定").performClick()
        compose.waitFor("2021年")
        // switches 1..4: 2024, 2023, 2022, 2021 (R06..R03)
        for (i in 1..3) switch(i).performClick()
        compose.waitStored { userRepository.selectingQuestionBooleanList.first().take(4) == listOf(false, false, false, true) }
        // the state flow hands its collectors a new selection
        compose.waitUntil(5_000) { selection.value != before }
        assertEquals(setOf("R03"), selection.value.userSelectQuestion)
        // The last switch still on must refuse to turn off: a dialog appears, the switch stays on,
        // and the stored flag at index 3 stays true.
        switch(4).performClick()
        compose.waitFor("1つ以上の出題範囲が必要です。")
        compose.onNodeWithText("OK").performClick()
        compose.waitGone("1つ以上の出題範囲が必要です。")
        switch(4).assertIsOn()
        // drop(3).take(1) keeps only the element at index 3, the flag for 2021.
        assertEquals(listOf(true), runBlocking { userRepository.selectingQuestionBooleanList.first() }.drop(3).take(1))
        compose.onNodeWithText("ホーム").performClick()
        compose.waitFor("次のステージへ")
        compose.onNodeWithText("次のステージへ").performClick()
        val ids = mutableListOf<String>()
        // Every question is answered correctly, and its id is collected to check the round's mix.
        compose.playRound { _, question -> ids += question.id; question.answer }
        // Ten distinct ids show that no question repeats in a ten-question round.
        assertEquals(10, ids.toSet().size)
        assertTrue(ids.toString(), ids.all { it.startsWith("R03") })
    }

    @Test
    fun cancelOnTheFirstStepInstallsNothingAndTheDialogComesBack() {
        compose.cancelDownloadDialog()
        // Cancel must leave no R06 rows and keep appVersion unchanged.
        assertEquals(0, queryInt("SELECT COUNT(*) FROM ap_data_v2 WHERE id LIKE 'R06%'"))
        assertEquals("R3SA/R4SA/R5SA", runBlocking { userRepository.appVersion.first() })
        compose.activityRule.scenario.close()
        // cancelDownloadDialog waits for the dialog, so the relaunch fails unless the offer
        // appears again.
        ActivityScenario.launch(MainActivity::class.java).use { compose.cancelDownloadDialog() }
    }

    @Test
    fun okInstallsTheR6SetOnceAndItsQuestionsComeUp() {
        compose.waitFor("新しい問題データがあります", substring = true)
        compose.onNodeWithText("OK").performClick()
        compose.waitFor("ダウンロード中・・・")
        // While installing, the progress bar is indeterminate and Cancel is disabled.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        compose.onNodeWithText("Cancel").assertIsNotEnabled()
        compose.waitFor("ダウンロードが完了しました！")
        // Exactly the ten entries of questionR6Sp are inserted, and R6SP is appended to
        // appVersion.
        assertEquals(10, queryInt("SELECT COUNT(*) FROM ap_data_v2 WHERE id LIKE 'R06SP%'"))
        assertEquals("R3SA/R4SA/R5SA/R6SP", runBlocking { userRepository.appVersion.first() })
        compose.onNodeWithText("Cancel").assertIsEnabled().performClick()
        compose.waitGone("ダウンロードが完了しました！")
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitFor("次のステージへ")
            compose.onNodeWithText("設定").performClick()
            compose.waitFor("2021年")
            // Turning off switches 2 to 4 leaves only 2024 on, so the round can draw only from the
            // new R06SP set.
            for (i in 2..4) switch(i).performClick()
            compose.onNodeWithText("ホーム").performClick()
            compose.waitFor("次のステージへ")
            // After the install, a relaunch no longer offers the data.
            assertEquals(0, compose.count("新しい問題データがあります", substring = true))
            compose.onNodeWithText("次のステージへ").performClick()
            compose.waitFor("あと10問！")
            assertTrue(compose.shownQuestion().id.startsWith("R06SP"))
        }
    }

    @Test
    fun helpCardsOpenAndCloseTheirAnswers() {
        compose.cancelDownloadDialog()
        compose.onNodeWithText("ヘルプ").performClick()
        for (section in listOf("アプリ全体について", "過去問について", "連続学習記録について")) compose.waitFor(section)
        val answer = "いいえ。このアプリはインターネット通信を行わない"
        compose.onNodeWithText("アプリの起動や実行時にインターネット接続は必要ですか？").performClick()
        compose.waitFor(answer, substring = true)
        // The first icon-only button belongs to the expanded card: one click collapses its answer
        // and a second click reopens it.
        compose.onAllNodes(arrowButton)[0].performClick()
        compose.waitUntil(5_000) { compose.count(answer, substring = true) == 0 }
        compose.onAllNodes(arrowButton)[0].performClick()
        compose.waitFor(answer, substring = true)
    }

    @Test
    fun shareSendsTheImageAndTheStreakThroughTheFileProvider() {
        compose.cancelDownloadDialog()
        // onNode requires a single match, so Home must have exactly one icon-only button, the
        // share button.
        compose.onNode(arrowButton).performClick()
        // The image is written to the cache directory before the chooser is started.
        assertTrue(File(app.cacheDir, "share_img.png").length() > 0)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image is shared as a content URI under the app's file-provider authority, not as a
        // file path.
        assertEquals("content", uri.scheme)
        assertEquals("net.melmelix.sakusakuap.provider", uri.authority)
        // A fresh install has a streak of zero days, so the share text starts from 0.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("現在、0日連続"))
    }
}
