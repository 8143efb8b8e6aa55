/*
 * Bundles the learning-record view model, several State holders and the nav controller, and when
 * invoked as a composable renders GameView from their current values. Each State is read through
 * .value inside the composable, so Compose recomposes GameView when any of them changes. For two
 * of them only one field is passed: the vibration flag from the environment settings and
 * userSelectQuestion from the selected question set.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class RootGameContent(
  private val continueLearningRecordViewModel: ContinueLearningRecordViewModel,
  private val continueLearningRecordUiStateDelegate: State<ContinueLearningRecordUiState>,
  private val latestLearningDayOfYearStateDelegate: State<LatestLearningDayOfYearState>,
  private val isRecordUpdatedStateDelegate: State<IsRecordUpdatedState>,
  private val environmentSettingsDelegate: State<EnvironmentSettings>,
  private val userSelectQuestionSetStateDelegate: State<SelectingQuestionSet>,
  private val navController: NavHostController
){
  @Composable
  operator fun invoke(
    animatedContentScope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    // toHome is a new NavigateToHome, so leaving the game goes to the HOME route on this same
    // controller.
    GameView(
      continueLearningRecordViewModel = continueLearningRecordViewModel,
      continueLearningRecordUiState = continueLearningRecordUiStateDelegate.value,
      latestLearningDayOfYearState = latestLearningDayOfYearStateDelegate.value,
      isRecordUpdatedState = isRecordUpdatedStateDelegate.value,
      toHome = NavigateToHome(navController),
      isEnableVibrator = environmentSettingsDelegate.value.isEnableVibration,
      userSelectQuestionSet = userSelectQuestionSetStateDelegate.value
        .userSelectQuestion
    )
  }
}
