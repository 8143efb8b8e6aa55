package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import net.melmelix.sakusakuap.ui.screens.Screens.FAVORITE_LIST
import net.melmelix.sakusakuap.ui.screens.Screens.GAME_START
import net.melmelix.sakusakuap.ui.screens.Screens.HELP
import net.melmelix.sakusakuap.ui.screens.Screens.HOME
import net.melmelix.sakusakuap.ui.screens.Screens.SETTING

/**
 * Acts as a NavGraphBuilder.() -> Unit, so an instance can be passed wherever a graph builder
 * lambda is expected. Most screens get State holders rather than values, so each screen reads the
 * latest value itself.
 */
private class RootNavGraph(private val continueLearningRecordUiStateState: State<ContinueLearningRecordUiState>,
                           private val isRecordUpdatedStateState: State<IsRecordUpdatedState>,
                           private val navController: NavHostController,
                           private val questionDataViewModel: QuestionDataViewModel,
                           private val continueLearningRecordViewModel: ContinueLearningRecordViewModel,
                           private val latestLearningDayOfYearState: State<LatestLearningDayOfYearState>,
                           private val environmentSettingsState: State<EnvironmentSettings>,
                           private val userSelectQuestionSetState: State<SelectingQuestionSet>,
                           private val modifier: Modifier,
                           private val favoriteListViewModel: FavoriteListViewModel,
                           private val favoriteListUiStateState: State<FavoriteListUiState>,
                           private val favoriteListOrderStateState: State<FavoriteListOrderState>,
                           private val settingsViewModel: SettingsViewModel,
                           private val appVersionState: State<AppVersion>,
                           private val userSelectQuestionBooleanListState: State<SelectingQuestionBoolean>) :
    Function1<NavGraphBuilder, Unit> {
    /**
     * Routes are the Screens enum names. Renaming a constant changes its route string, and every
     * navigate call must use the same name.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.apply {
            composable(HOME.name) {
                HomeScreen(
                    continueLearningRecordUiState = continueLearningRecordUiStateState,
                    isRecordUpdatedState = isRecordUpdatedStateState,
                    navController = navController,
                    questionDataViewModel = questionDataViewModel,
                    continueLearningRecordViewModel = continueLearningRecordViewModel
                )
            }
            // Only GAME_START sets its own enter transition. The other destinations keep the
            // host's default.
            composable(
                route = GAME_START.name,
                enterTransition = gameStartEnterTransition()
            ) {
                GameStartScreen(
                    continueLearningRecordViewModel = continueLearningRecordViewModel,
                    continueLearningRecordUiState = continueLearningRecordUiStateState,
                    latestLearningDayOfYearState = latestLearningDayOfYearState,
                    isRecordUpdatedState = isRecordUpdatedStateState,
                    environmentSettingsState = environmentSettingsState,
                    userSelectQuestionSetState = userSelectQuestionSetState,
                    navController = navController
                )
            }
            composable(FAVORITE_LIST.name) {
                // This is the only screen that receives the shared modifier.
                FavoriteListScreen(
                    modifier = modifier,
                    favoriteListViewModel = favoriteListViewModel,
                    favoriteListUiState = favoriteListUiStateState,
                    questionDataViewModel = questionDataViewModel,
                    favoriteListOrderStateState = favoriteListOrderStateState
                )
            }
            // The State values are read inside this destination's content, so a change recomposes
            // Settings with the new values. Both action objects are rebuilt on every such
            // recomposition.
            composable(SETTING.name) {
                Settings(
                    settingsClickAction = SettingsClickAction(
                        questionDataViewModel = questionDataViewModel,
                        settingsViewModel = settingsViewModel
                    ),
                    appVersion = appVersionState.value.appVersion,
                    isEnableVibration = environmentSettingsState.value.isEnableVibration,
                    settingsChangeAction = SettingsChangeAction(
                        settingsViewModel = settingsViewModel,
                        environmentSettingsState = environmentSettingsState
                    ),
                    settingsViewModel = settingsViewModel,
                    selectingQuestionBoolean = userSelectQuestionBooleanListState.value,
                    selectingQuestionSet = userSelectQuestionSetState.value
                )
            }
            composable(HELP.name) {
                HelpScreen()
            }
        }
    }
}
