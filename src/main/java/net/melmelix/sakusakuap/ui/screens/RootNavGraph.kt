/*
 * Builds the app's navigation graph: when invoked with a NavGraphBuilder, it registers one
 * composable destination per Screens constant, keyed by the constant's name, and hands each screen
 * the view models and state holders captured at construction. Routes are matched by name, so
 * renaming a Screens constant changes its route string. Only the game-start route sets its own
 * enter transition.
 */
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
 * Most destinations receive these State objects themselves and read them while composing; the
 * Settings destination instead reads .value inside its lambda and passes plain values, which are
 * read again when that lambda recomposes.
 */
internal class RootNavGraph(private val continueLearningRecordUiStateState: State<ContinueLearningRecordUiState>,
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
    (NavGraphBuilder) -> Unit {
    /**
     * Registers exactly one destination for each of the five Screens constants on the given
     * builder.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.apply {
            // Home is called directly as a composable with state delegates and the controller,
            // unlike the game and favorites screens, which return a function value.
            composable(HOME.name) {
                HomeScreenContent(
                    continueLearningRecordUiStateDelegate = continueLearningRecordUiStateState,
                    isRecordUpdatedStateDelegate = isRecordUpdatedStateState,
                    navController = navController,
                    questionDataViewModel = questionDataViewModel,
                    continueLearningRecordViewModel = continueLearningRecordViewModel
                )
            }
            // Only this route sets ContentEnterTransition; the other routes leave enterTransition
            // at its default and so use the NavHost's transition.
            composable(
                route = GAME_START.name,
                enterTransition = ContentEnterTransition
            ) {
                // The constructed object is called at once with this destination's content scope
                // as receiver and its back stack entry, so the game screen can use both.
                RootGameContent(
                    continueLearningRecordViewModel = continueLearningRecordViewModel,
                    continueLearningRecordUiStateDelegate = continueLearningRecordUiStateState,
                    latestLearningDayOfYearStateDelegate = latestLearningDayOfYearState,
                    isRecordUpdatedStateDelegate = isRecordUpdatedStateState,
                    environmentSettingsDelegate = environmentSettingsState,
                    userSelectQuestionSetStateDelegate = userSelectQuestionSetState,
                    navController = navController
                )(this, it)
            }
            // Uses the same construct-then-call pattern as the game route, and is the only
            // destination given the shared modifier.
            composable(FAVORITE_LIST.name) {
                FavoriteListContent(
                    modifier = modifier,
                    favoriteListViewModel = favoriteListViewModel,
                    favoriteListUiStateDelegate = favoriteListUiStateState,
                    questionDataViewModel = questionDataViewModel,
                    favoriteListOrderStateDelegate = favoriteListOrderStateState
                )(this, it)
            }
            composable(SETTING.name) {
                // The reset and vibration callbacks are new handler objects created each time this
                // lambda runs, wrapping the same view models and vibration state.
                Settings(
                    deleteR6SPQuestionDataAndBackAppVersion = ResetDataHandler(
                        questionDataViewModel = questionDataViewModel,
                        settingsViewModel = settingsViewModel
                    ),
                    appVersion = appVersionState.value.appVersion,
                    currentVibrationState = environmentSettingsState.value.isEnableVibration,
                    updateVibrationState = ToggleVibrationHandler(
                        settingsViewModel = settingsViewModel,
                        environmentSettingsDelegate = environmentSettingsState
                    ),
                    settingsViewModel = settingsViewModel,
                    userSelectingQuestionBoolean = userSelectQuestionBooleanListState.value,
                    testSet = userSelectQuestionSetState.value
                )
            }
            // Help takes no shared state, so its screen needs no arguments.
            composable(HELP.name) {
                FAQListView()
            }
        }
    }
}
