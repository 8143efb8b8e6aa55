package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

@Composable
fun HomeScreenContent(
    continueLearningRecordUiStateDelegate: State<ContinueLearningRecordUiState>,
    isRecordUpdatedStateDelegate: State<IsRecordUpdatedState>,
    navController: NavHostController,
    questionDataViewModel: QuestionDataViewModel,
    continueLearningRecordViewModel: ContinueLearningRecordViewModel
) {
    // Reading .value here ties this composable to both states, so it recomposes whenever either
    // changes.
    val continueLearningRecordUiState = continueLearningRecordUiStateDelegate.value
    val isRecordUpdatedState = isRecordUpdatedStateDelegate.value

    Home(
        dayRecord = continueLearningRecordUiState.record,
        maxRecord = continueLearningRecordUiState.maxRecord,
        toGamePlay = { navController.navigate("GAME_START") },
        toFavoriteList = { navController.navigate("FAVORITE_LIST") },
        isRecordUpdatedState = isRecordUpdatedState.isRecordUpdated,
        deleteAll =  QuestionDataViewModel::deleteAll.let{fn ->
            {
                // The property reference resolves to the same scope as
                // questionDataViewModel.viewModelScope.
                val handler = QuestionDataViewModel::viewModelScope.let { vmScopeFn ->
                    vmScopeFn.get(questionDataViewModel)
                }
                val block:suspend () -> Unit = {fn(questionDataViewModel)}
                // launch returns at once. The deletion runs in the view model's scope, so it
                // outlives this composable and stops when the view model is cleared.
                handler.launch {
                    block()
                }
            }
        },
        resetRecord = {
            val viewModelScope = ContinueLearningRecordViewModel::viewModelScope.let { vmScopeFn ->
                vmScopeFn.get(continueLearningRecordViewModel)
            }
            val block:suspend () -> Unit = {
                continueLearningRecordViewModel.resetAllLearningRecord()
            }
            viewModelScope.launch {
                block()
            }
        }
    )
}
