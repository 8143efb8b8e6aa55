/*
 * Calls FinishAnsweringAction directly, without any UI, and records which store callbacks it
 * invokes at the end of a round for a given last study day, streak and best. Each test compares
 * the ordered list of calls, so both which values get stored and the order they are stored in are
 * checked.
 */
package net.melmelix.sakusakuap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import net.melmelix.sakusakuap.ui.screens.ContinueLearningRecordUiState
import net.melmelix.sakusakuap.ui.screens.FinishAnsweringAction
import net.melmelix.sakusakuap.ui.screens.LatestLearningDayOfYearState
import net.melmelix.sakusakuap.ui.screens.QuestionViewViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** FinishAnsweringAction's streak rules: what it asks to store at the end of a round. */
class StreakRulesTest {
    private fun finish(latestDay: Int, record: Int, best: Int): List<String> {
        val calls = mutableListOf<String>()
        // Dispatchers.Unconfined runs whatever the action launches at once on this thread, so
        // every call is logged before the action returns; the three lambdas log the streak, the
        // best and the day save.
        FinishAnsweringAction(
            CoroutineScope(Dispatchers.Unconfined), QuestionViewViewModel(),
            LatestLearningDayOfYearState(latestDay), ContinueLearningRecordUiState(record, best),
            { calls += "record $it" }, { calls += "best $it" }, { calls += "save day" }
        )()
        return calls
    }

    @Test
    fun firstRoundEverStartsStreakAndBest() =
        assertEquals(listOf("record 0", "best 0", "save day"), finish(latestDay = 0, record = 0, best = 0))

    @Test
    fun dayAfterWithStreakEqualToBestRaisesBoth() =
        assertEquals(listOf("record 3", "best 3", "save day"), finish(latestDay = day(-1), record = 3, best = 3))

    @Test
    fun dayAfterWithStreakBelowBestRaisesTheStreakOnly() =
        assertEquals(listOf("record 2", "save day"), finish(latestDay = day(-1), record = 2, best = 5))

    @Test
    fun gapStartsTheStreakAgainAtOne() =
        assertEquals(listOf("record 0", "save day"), finish(latestDay = day(-3), record = 4, best = 6))

    @Test
    fun resetStreakWithABestStartsTheStreakOnly() =
        assertEquals(listOf("record 0", "save day"), finish(latestDay = day(-1) - 1, record = 0, best = 4))

    @Test
    fun secondRoundTheSameDayOnlySavesTheDay() =
        assertEquals(listOf("save day"), finish(latestDay = day(0), record = 1, best = 1))
}
