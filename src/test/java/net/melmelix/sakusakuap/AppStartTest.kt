/*
 * Checks that a fresh launch, once the data offer is cancelled, lands on Home. The test expects
 * the streak section, the next-stage button and all four bottom-bar labels to be displayed, and
 * clears the database afterwards like the other test class.
 */
package net.melmelix.sakusakuap

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = forgetDatabase()

    @Test
    fun startsToHome() {
        compose.cancelDownloadDialog()
        compose.onNodeWithText("連続学習記録").assertIsDisplayed()
        compose.onNodeWithText("次のステージへ").assertIsDisplayed()
        for (label in listOf("ホーム", "お気に入り", "設定", "ヘルプ")) {
            compose.onNodeWithText(label).assertIsDisplayed()
        }
    }
}
