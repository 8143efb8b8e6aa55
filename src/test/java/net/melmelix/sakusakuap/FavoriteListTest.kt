/*
 * Drives the favourites screen of MainActivity under Robolectric with Compose test rules. Each
 * test seeds favourites through the repository, opens the list by its tab text and then checks one
 * behaviour: ten cards to a page with arrows between pages, the empty page, a second-page card
 * opening its own detail, removal undone from the snackbar, and a sort choice that survives a
 * relaunch. The download dialog is cancelled before every test and the database is forgotten after
 * it, so favourites from one test never reach the next.
 */
package net.melmelix.sakusakuap

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoriteListTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun setUp() = compose.cancelDownloadDialog()

    @After
    fun tearDown() = forgetDatabase()

    /**
     * A getter rather than a stored value, so each use reads app.container at that moment.
     */
    private val repository get() = app.container.questionDataRepository

    /** The first n questions become favourites in this order, each stamped later than the one before. */
    private fun favourites(n: Int): List<Question> = questions().take(n).onEach {
        // runBlocking finishes each add and stamp before the next question is handled; the stamp
        // is 1 000 plus the question's index, so three favourites get 1000, 1001 and 1002.
        runBlocking {
            repository.addFavorite(it.id)
            repository.recordTimeStamp(it.id, 1_000 + questions().indexOf(it))
        }
    }

    private fun openFavourites() {
        compose.onNodeWithText("お気に入り").performClick()
    }

    /** The pager keeps the page left behind composed off screen: click the arrow on screen. */
    private fun clickArrow() {
        // Arrow nodes whose left bound is negative are skipped; if every arrow were off screen,
        // indexOfFirst would give -1 and the lookup below would fail.
        val shown = compose.onAllNodes(arrowButton).fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= 0 }
        compose.onAllNodes(arrowButton)[shown].performClick()
    }

    private fun scrollPageToEnd() {
        // The vertical-axis matcher picks the page's scrolling list rather than the pager; index
        // 10 follows the ten cards at 0 to 9, so the end of a full page comes into view.
        compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .performScrollToIndex(10)
    }

    @Test
    fun favouritesShowTenToAPageWithArrowsBetweenPages() {
        // Eleven favourites make a full first page of ten and a second page holding one card.
        val added = favourites(11)
        openFavourites()
        // order 0: the latest stamp first, so the first added is alone on page 2
        compose.waitFor(added[10].question)
        compose.onNodeWithText("令和04年 春期 問1").assertIsDisplayed()
        // A count of 0 means the first-added card is not composed anywhere on page 1.
        assertEquals(0, compose.count(added[0].question))
        scrollPageToEnd()
        clickArrow()
        compose.waitFor(added[0].question)
        compose.onNodeWithText("令和03年 春期 問1").assertIsDisplayed()
        // The arrow on page 2 leads back to page 1, where the latest-stamped card shows again.
        clickArrow()
        compose.waitFor(added[10].question)
    }

    @Test
    fun tenFavouritesMakeOnePageWithoutArrows() {
        val added = favourites(10)
        openFavourites()
        compose.waitFor(added[9].question)
        scrollPageToEnd()
        // With exactly ten favourites there is no second page, so no arrow exists at all.
        compose.onNode(arrowButton).assertDoesNotExist()
    }

    @Test
    fun noFavouritesShowTheEmptyPage() {
        openFavourites()
        compose.waitFor("お気に入りリストは空っぽです")
    }

    @Test
    fun cardOnTheSecondPageOpensItsOwnDetail() {
        val added = favourites(11)
        openFavourites()
        compose.waitFor(added[10].question)
        scrollPageToEnd()
        clickArrow()
        compose.waitFor(added[0].question)
        compose.onNodeWithText(added[0].question).performClick()
        compose.waitFor("答えを確認する")
        // Once the detail is open, the question's text matches two nodes.
        assertEquals(2, compose.count(added[0].question))
        compose.onNodeWithText("答えを確認する").performClick()
        // answer is 1-based, so it picks one of the four characters: an answer of 2 takes the
        // second.
        compose.onNodeWithText("アイウエ"[added[0].answer - 1].toString()).assertIsDisplayed()
    }

    @Test
    fun removedCardComesBackWithItsSnackbarActionAndTheOthersStay() {
        val added = favourites(3)
        openFavourites()
        compose.waitFor(added[2].question)
        // order 0 lists the latest stamp first: remove the top card
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("お気に入りから削除")))[0]
            .performClick()
        compose.waitFor("問題をお気に入りから削除しました！")
        // Polls the row for up to 5 000 ms until the database holds isFavorite 0.
        compose.waitUntil(5_000) { queryInt("SELECT isFavorite FROM ap_data_v2 WHERE id = ?", added[2].id) == 0 }
        compose.waitGone(added[2].question)
        compose.onNodeWithText(added[1].question).assertIsDisplayed()
        compose.onNodeWithText(added[0].question).assertIsDisplayed()
        compose.onNodeWithText("元に戻す").performClick()
        compose.waitFor(added[2].question)
        // After the undo, the two cards that stayed appear exactly once each, not doubled.
        assertEquals(1, compose.count(added[1].question))
        assertEquals(1, compose.count(added[0].question))
    }

    @Test
    fun sortChoiceReordersAtOnceAndHoldsAfterRestart() {
        val added = favourites(11)
        openFavourites()
        compose.waitFor(added[10].question)
        compose.onNodeWithContentDescription("Change order").performClick()
        compose.waitFor("追加日の古い順")
        for (label in listOf("問題の新しい順", "問題の古い順", "追加日の新しい順")) compose.onNodeWithText(label).assertExists()
        // Exactly one menu entry is marked checked, the order currently in force.
        assertEquals(1, compose.onAllNodes(hasContentDescription("checked")).fetchSemanticsNodes().size)
        compose.onNodeWithText("追加日の古い順").performClick()
        // order 3: the first added first, so the last added moves to page 2
        compose.waitFor(added[0].question)
        compose.waitGone(added[10].question)
        // The chosen order is stored as 3, the value read again after the relaunch.
        assertEquals(3, runBlocking { app.container.userRepository.favoriteListOrder.first() })
        // Back in the menu's window dismisses it
        val menu = (compose.onNode(isPopup()).fetchSemanticsNode().root as ViewRootForTest).view.rootView
        // Both ACTION_DOWN and ACTION_UP are dispatched on the UI thread, so the popup receives a
        // complete Back press.
        compose.runOnUiThread { for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) menu.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK)) }
        compose.waitGone("追加日の古い順")
        // The rule's activity is closed so that the fresh launch below must read the order from
        // storage.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            // The new activity shows the download dialog again, so it is cancelled before the list
            // is opened.
            compose.cancelDownloadDialog()
            openFavourites()
            compose.waitFor(added[0].question)
            // Order 3 still holds: the last-added card stays off page 1.
            assertEquals(0, compose.count(added[10].question))
        }
    }
}
