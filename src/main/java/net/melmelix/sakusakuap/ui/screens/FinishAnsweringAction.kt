/*
 * Finishes a session and updates the consecutive-learning-day streak. It launches two independent
 * coroutines in the given scope. The first clears the answering state, waits 350 ms, then marks
 * everything finished. The second compares today's day of year with the saved last learning day
 * and calls incRecord or incMaxRecord with the current counts. It then saves the day.
 */
package net.melmelix.sakusakuap.ui.screens

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FinishAnsweringAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: QuestionViewViewModel,
    private val latestLearningDayOfYearState: LatestLearningDayOfYearState,
    private val continueLearningRecordUiState: ContinueLearningRecordUiState,
    private val incRecord: (Int) -> Unit,
    private val incMaxRecord: (Int) -> Unit,
    private val saveLatestLearningDayOfYear: () -> Unit
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            viewModel.offIsFinishedAnswering()
            delay(350)
            viewModel.onIsAllFinished()
        }
        // This coroutine does not wait on the first one's 350 ms delay, so the streak update may
        // finish before the finished state shows.
        coroutineScope.launch {
            val nowDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            // Consecutive if the last day was yesterday, e.g. 59 then 60; day 1 also follows the
            // last day of the year before (365, or 366 after a leap year).
            if (
                nowDayOfYear - 1 == latestLearningDayOfYearState.latestLearningDayOfYear
                ||
                (
                        nowDayOfYear == 1
                                && (
                                latestLearningDayOfYearState.latestLearningDayOfYear ==
                                        Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.get(Calendar.DAY_OF_YEAR)
                                )
                        )
            ) {
                // Streak continues. If the current count equals the max (for example both 4), both
                // are incremented so the max tracks the streak. Otherwise only the current count
                // grows.
                if (continueLearningRecordUiState.maxRecord == continueLearningRecordUiState.record) {
                    // 継続中日数と記録(max)が同じ
                    incRecord(continueLearningRecordUiState.record)
                    incMaxRecord(continueLearningRecordUiState.maxRecord)
                } else {
                    // 継続中日数が記録(max)と異なる
                    incRecord(continueLearningRecordUiState.record)
                }
            } else {
                // 前の日付の最初の挑戦
                if (continueLearningRecordUiState.record == 0) {
                    // Not consecutive and no current streak. Both callbacks receive 0. The max is
                    // bumped only when it is also still 0.
                    if (continueLearningRecordUiState.maxRecord == 0) {
                        // 記録も最大記録もゼロの場合
                        // 両方とも1
                        incRecord(0)
                        incMaxRecord(0)
                    } else {
                        // 最大記録のみゼロ以外の場合
                        // 継続中だけ1
                        incRecord(0)
                    }
                } else {
                    // 継続記録ゼロ以外
                    // すでにカウントされているので無視
                    if (nowDayOfYear != latestLearningDayOfYearState.latestLearningDayOfYear ) {
                        // 保存値と異なるため１を追加
                        incRecord(0)
                    }
                }
            }
            // This runs after every branch. A second session on the same day then sees today as
            // the saved day and, with a nonzero record, changes nothing.
            saveLatestLearningDayOfYear()
        }
    }
}
