/*
 * Checks the repository's four favourite orders directly, with no UI. Four questions are added
 * with stamps that do not follow their adding order and one is removed, so each order can be told
 * apart from the adding order and from the others.
 */
package net.melmelix.sakusakuap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.melmelix.sakusakuap.data.QuestionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The four orders of the favourite list, as the DAO's SQL gives them. */
@RunWith(RobolectricTestRunner::class)
class FavoriteOrderTest {
    @After
    fun tearDown() = forgetDatabase()

    @Test
    fun fourOrdersSortByStampOrByAddingAndLeaveOutRemovedOnes() = runBlocking {
        val repository = app.container.questionDataRepository
        // added in the order a, b, c, d with the stamps 300, 100, 200, 50; d is removed again
        val (a, b, c, d) = questions().take(4).map { it.id }
        // Stamps a 300, b 100, c 200, d 50, so sorting by stamp gives a different result from
        // sorting by adding.
        for ((id, stamp) in listOf(a to 300, b to 100, c to 200, d to 50)) {
            repository.addFavorite(id)
            repository.recordTimeStamp(id, stamp)
        }
        repository.removeFavorite(d)
        fun ids(order: Flow<List<QuestionData>?>) =
            runBlocking { order.first()!!.map { it.id } }
        // By stamp, highest first: a 300, c 200, b 100; d is gone after its removal.
        assertEquals(listOf(a, c, b), ids(repository.getFavoriteQuestionsOrderByRecentQuestions()))
        assertEquals(listOf(b, c, a), ids(repository.getFavoriteQuestionsOrderByOldQuestions()))
        // By adding, latest first: c, b, a, the reverse of the order they were added.
        assertEquals(listOf(c, b, a), ids(repository.getFavoriteQuestionsOrderByAddingRecently()))
        assertEquals(listOf(a, b, c), ids(repository.getFavoriteQuestionsOrderByAddingOld()))
    }
}
