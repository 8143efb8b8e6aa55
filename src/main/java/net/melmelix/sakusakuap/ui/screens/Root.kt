/*
 * Root composable that gathers the app's four view models, turns their flows into Compose state
 * and passes that state to the navigation graph and the bottom bar. Side effects keyed on those
 * states do four jobs: a one-time question fix, refreshing the selected question set, opening a
 * download dialog for one app version, and resetting the daily record flag. The favorite-list
 * effect collects a different query for each sort order and hands each emission to the favorite
 * list view model. The Scaffold hides its bottom bar on the game start screen and draws the
 * download dialog above the NavHost when its flag is set.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.filterNotNull
import java.util.Calendar

@Composable
fun Root(
    modifier: Modifier = Modifier,
    questionDataViewModel: QuestionDataViewModel = viewModel(
        factory = QuestionDataViewModel.factory
    ),
    favoriteListViewModel: FavoriteListViewModel = viewModel(
        factory = FavoriteListViewModel.Factory
    ),
    settingsViewModel: SettingsViewModel = viewModel(
        factory = SettingsViewModel.Factory
    ),
    continueLearningRecordViewModel: ContinueLearningRecordViewModel = viewModel(
        factory = ContinueLearningRecordViewModel.Factory
    )
) {
    val navController = rememberNavController()
    val coroutineScope = rememberCoroutineScope()

    // Each collected State object is handed on as is to RootNavGraph, so screens read current
    // values without collecting the flows again.
    val favoriteQuestionState =
        favoriteListViewModel.uiState.collectAsState()

    val order =
        favoriteListViewModel.order.collectAsState()

    val appVersionState =
        settingsViewModel.appVersionState.collectAsState()

    val isCompleteModifyQuestionState =
        settingsViewModel.isCompleteModifyQuestionR05AU45T().collectAsState()

    // R5AUの問題を修正する。
    // 一度だけ行う。
    val isCompleteModifyQuestion = isCompleteModifyQuestionState.value
    LaunchedEffect(key1 = isCompleteModifyQuestion){
        // The flag is null until DataStore has delivered the stored value; only a stored false
        // runs the fix. The effect decides on its own key, not on a value that came later.
        if(isCompleteModifyQuestion != false){
            return@LaunchedEffect
        }
        // The fix runs before the flag is stored as done; the key then changes to true, the effect
        // restarts and returns at the check above.
        questionDataViewModel.modifyQuestionR05AU45T()
        settingsViewModel.completeModifyQuestionR05AU45T()
    }

    val environmentSettings =
        settingsViewModel.environmentSettings.collectAsState()

    val userSelectQuestionState =
        settingsViewModel.userSelectQuestionState.collectAsState()

    val userSelectBooleanState =
        settingsViewModel.userSelectBooleanState.collectAsState()

    // This also runs once on first composition, and again each time the boolean selection list is
    // replaced with a value that is not equal.
    LaunchedEffect(key1 = userSelectBooleanState.value){
        settingsViewModel.updateSelectingQuestionSet()
    }

    val openAlertDialog = remember {
        mutableStateOf(false)
    }

    // Three states for the dialog: null before any download, then whatever DownloadAction writes
    // into this holder.
    val isDownloadCompleted = remember {
        mutableStateOf<Boolean?>(null)
    }

    // The effect only opens the dialog and never closes it; dismissal goes through
    // DismissAlertDialogAction, which gets the same holder.
    LaunchedEffect(key1 = appVersionState.value.appVersion){
        // appVersionが"R3SA/R4SA/R5SA"なら起動時にアラートを表示
        if(appVersionState.value.appVersion == "R3SA/R4SA/R5SA") {
            openAlertDialog.value = true
        }
    }

    // Each collect suspends for as long as its flow runs, so a new order value cancels the old
    // collection and starts the matching query. An order outside 0 to 3 collects nothing, and
    // filterNotNull keeps null results away from the collectors.
    LaunchedEffect(key1 = order.value.order){
        when(order.value.order){
            0 -> {
                // 新しい順
                questionDataViewModel.getFavoriteQuestionsOrderByRecentQuestions().filterNotNull()
                    .collect(FavoriteListCollector1(favoriteListViewModel))
            }
            1 -> {
                // 昔から
                questionDataViewModel.getFavoriteQuestionsOrderByOldQuestions().filterNotNull()
                    .collect(FavoriteListCollector2(favoriteListViewModel))
            }
            2 -> {
                questionDataViewModel.getFavoriteQuestionsOrderByAddingRecently().filterNotNull()
                    .collect(FavoriteListCollector3(favoriteListViewModel))
            }
            3 -> {
                questionDataViewModel.getFavoriteQuestionsOrderByAddingOld().filterNotNull()
                    .collect(FavoriteListCollector4(favoriteListViewModel))
            }
        }
    }
    val continueLearningRecordUiState =
        continueLearningRecordViewModel.continueLearningRecordUiState.collectAsState()

    val latestLearningDayState =
        continueLearningRecordViewModel.latestLearningDayOfYearState.collectAsState()

    val isRecordUpdatedState =
        continueLearningRecordViewModel.isRecordUpdatedState.collectAsState()

    // Worked case: today is day 40. A stored 39 turns the flag off, while a stored 40 or 0 leaves
    // it alone.
    LaunchedEffect(key1 = latestLearningDayState.value.latestLearningDayOfYear){
        // 本日でなく、かつlatestLearningDayOfYearが0でない場合は
        // isRecordUpdatedを初期化する。
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        if(latestLearningDayState.value.latestLearningDayOfYear != today
            && latestLearningDayState.value.latestLearningDayOfYear != 0){
            continueLearningRecordViewModel.offIsRecordUpdated()
        }
    }

    // 現在のルートからScreensを取得する。ルート名はScreensの値と一致させる。
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Before the graph has a back stack entry the route is null and HOME is used; a route that
    // matches no Screens name makes valueOf throw IllegalArgumentException.
    val currentScreen = Screens.valueOf(
        value = backStackEntry?.destination?.route ?: Screens.HOME.name
    )

    Scaffold(
        bottomBar = {
            if(currentScreen.name != "GAME_START"){
                NavigationBar {
                    NavigationBarContent(
                        currentScreen = currentScreen,
                        navController = navController
                    )
                }
            }
        }
    ) {
        // The Scaffold padding keeps the content clear of the bottom bar; the caller's modifier
        // goes into the graph, not onto the NavHost.
        NavHost(
            modifier = Modifier.padding(it),
            navController = navController,
            startDestination = Screens.HOME.name,
            builder = RootNavGraph(
                continueLearningRecordUiStateState = continueLearningRecordUiState,
                isRecordUpdatedStateState = isRecordUpdatedState,
                navController = navController,
                questionDataViewModel = questionDataViewModel,
                continueLearningRecordViewModel = continueLearningRecordViewModel,
                latestLearningDayOfYearState = latestLearningDayState,
                environmentSettingsState = environmentSettings,
                userSelectQuestionSetState = userSelectQuestionState,
                modifier = modifier,
                favoriteListViewModel = favoriteListViewModel,
                favoriteListUiStateState = favoriteQuestionState,
                favoriteListOrderStateState = order,
                settingsViewModel = settingsViewModel,
                appVersionState = appVersionState,
                userSelectQuestionBooleanListState = userSelectBooleanState
            )
        )
        // The dialog is composed inside the Scaffold after the NavHost, so while the flag stays
        // true it is drawn over the current screen.
        if(openAlertDialog.value){
            CustomDownloadAlertDialog(
                onDismissRequest = DismissAlertDialogAction(openAlertDialog),
                // ダウンロード済みの問題を置き換える
                onConfirmation = DownloadAction(questionDataViewModel, isDownloadCompleted, settingsViewModel),
                isDownloadCompleted = isDownloadCompleted.value
            )
        }
    }
}
