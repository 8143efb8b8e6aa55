/*
 * Builds the home screen from two observed UI states and wires up its callbacks. The buttons
 * navigate by route string, while the delete and reset actions start coroutines in the owning view
 * models' scopes.
 */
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
    // Reading .value during composition subscribes this composable, so a new record or a changed
    // update flag recomposes Home.
    val continueLearningRecordUiState = continueLearningRecordUiStateDelegate.value
    val isRecordUpdatedState = isRecordUpdatedStateDelegate.value

    Home(
        dayRecord = continueLearningRecordUiState.record,
        maxRecord = continueLearningRecordUiState.maxRecord,
        toGamePlay = { navController.navigate("GAME_START") },
        toFavoriteList = { navController.navigate("FAVORITE_LIST") },
        isRecordUpdatedState = isRecordUpdatedState.isRecordUpdated,
        deleteAll = {
            questionDataViewModel.viewModelScope.launch {
                // Because this runs in the view model's scope, the deletion keeps running even
                // after this screen leaves composition.
                questionDataViewModel.deleteAll()
            }
        },
        resetRecord = {
            continueLearningRecordViewModel.viewModelScope.launch {
                // The record reset runs in its own view model's scope, separate from the question
                // deletion above.
                continueLearningRecordViewModel.resetAllLearningRecord()
            }
        }
    )
}
