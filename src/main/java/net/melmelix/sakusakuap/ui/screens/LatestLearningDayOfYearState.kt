/*
 * Wraps one day-of-year value, which defaults to 0.
 */
package net.melmelix.sakusakuap.ui.screens

data class LatestLearningDayOfYearState(
    val latestLearningDayOfYear: Int = 0
)
