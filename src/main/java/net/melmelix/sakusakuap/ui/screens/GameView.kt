/*
 * Runs one quiz session: it loads a random question set once, shows the questions while they are
 * being answered, and then shows a result screen with Again and Home buttons. Flags in
 * QuestionViewViewModel's uiState pick what is drawn: isDataLoaded, then isAllFinished, then
 * isHomeAndAgainButtonVisible. Questions flow from QuestionDataViewModel's flow into its
 * questionDataUiState and on to QuestionListView. Answers, favorites and streak records go back
 * through callbacks that launch suspend calls in each view model's own scope. The load has to
 * finish, which sets isDataLoaded, before any question UI appears.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import net.melmelix.sakusakuap.R
import net.melmelix.sakusakuap.data.QuestionData

/**
 * The learning-record view model and its three states come from the caller, so they are shared
 * with other screens. The two question view models default to viewModel(), which scopes them to
 * the current ViewModelStoreOwner.
 */
@Composable
fun GameView(
    modifier: Modifier = Modifier,
    questionDataViewModel: QuestionDataViewModel = viewModel(factory = QuestionDataViewModel.factory),
    questionViewViewModel: QuestionViewViewModel = viewModel(),
    continueLearningRecordViewModel: ContinueLearningRecordViewModel,
    continueLearningRecordUiState: ContinueLearningRecordUiState,
    latestLearningDayOfYearState: LatestLearningDayOfYearState,
    isRecordUpdatedState: IsRecordUpdatedState,
    toHome: () -> Unit,
    isEnableVibrator: Boolean,
    userSelectQuestionSet: Set<String>,
    ) {

    // ゲームユーザーインターフェース読み取り
    val uiState by questionViewViewModel.uiState.collectAsState()

    val coroutineScope = rememberCoroutineScope()

    // QuestionData
    val questionListState = remember {
        mutableStateOf(
            listOf(
                QuestionData(
                    "R05AU02T",
                    "sample",
                    "",
                    "",
                    "",
                    "",
                    1,
                    0,
                    1,
                    1,
                    1
                )
            )
        )
    }

    // Holds the list that upDateQuestionList fills during loading, and it is the list handed to
    // QuestionListView.
    val questionDataUiState by questionDataViewModel.questionDataUiState.collectAsState()


    // Wrapping the flag in derivedStateOf means readers of isDataLoaded recompose only when that
    // boolean flips, not on every other uiState change.
    val isDataLoaded by remember { derivedStateOf { uiState.isDataLoaded } }


        // The effect exists only while data is not loaded. Once onIsDataLoaded flips the flag and
        // recomposition drops this branch, the effect's coroutine is cancelled, and that ends the
        // collect.
        if (!isDataLoaded) {
            LaunchedEffect(Unit) { // userSelectQuestionSetを引数にすると変更される度に起動される
                // The user's chosen question-set keys go to the query as captured at first
                // composition; later changes to the set are not seen by this running effect.
                questionDataViewModel.getUserSelectRandomQuestions(userSelectQuestionSet)
                    .collect {
                        // A null emission is turned into an empty list, so the list is set even
                        // when the query returns nothing.
                        questionDataViewModel.upDateQuestionList(it ?: emptyList())

                        // This runs after every emission, so the first result is enough to switch
                        // the screen from loading to the question view.
                        questionViewViewModel.onIsDataLoaded()
                    }
            }
        }


    // Until loading is done, this composable draws nothing.
    if (isDataLoaded) {
        // 問題表示(QuestionView )
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The finished flag decides whether the question list or the result screen is shown.
            if (!uiState.isAllFinished) {
                Box(
                    modifier = Modifier.widthIn(max = 800.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Each callback launches in viewModelScope rather than in this composable's
                    // scope. Writes started just before the screen leaves composition, for example
                    // when going home, keep running for as long as the view model lives.
                    QuestionListView(
                        questionDataList = questionDataUiState,
                        uiState = uiState,
                        continueLearningRecordUiState = continueLearningRecordUiState,
                        latestLearningDayOfYearState = latestLearningDayOfYearState,

                        addFavorite = { questionDataViewModel.viewModelScope.launch { questionDataViewModel.addFavorite(it) } },
                        removeFavorite = { questionDataViewModel.viewModelScope.launch { questionDataViewModel.removeFavorite(it) } },
                        incCorrectTimes = {
                            questionDataViewModel.viewModelScope.launch {
                                // The correct-answer count is raised for the question that
                                // QuestionListView passes in.
                                questionDataViewModel.incCorrectTimes(
                                    it
                                )
                            }
                        },
                        incIncorrectTimes = {
                            questionDataViewModel.viewModelScope.launch {
                                // The incorrect-answer count is raised in the same way for a wrong
                                // answer.
                                questionDataViewModel.incIncorrectTimes(
                                    it
                                )
                            }
                        },
                        recordTimeStamp = { id, timestamp ->
                            questionDataViewModel.viewModelScope.launch {
                                // The id and timestamp are passed through unchanged, and each call
                                // starts its own coroutine.
                                questionDataViewModel.recordTimeStamp(
                                    id,
                                    timestamp
                                )
                            }
                        },
                        incRecord = { prefRecord ->
                            continueLearningRecordViewModel.viewModelScope.launch {
                                // QuestionListView supplies the previous streak value, and the
                                // view model derives the new record from it.
                                continueLearningRecordViewModel.incRecord(
                                    prefRecord
                                )
                            }
                        },
                        incMaxRecord = { preMaxRecord ->
                            continueLearningRecordViewModel.viewModelScope.launch {
                                // The maximum streak works the same way, starting from the
                                // previous maximum that is passed in.
                                continueLearningRecordViewModel.incMaxRecord(
                                    preMaxRecord
                                )
                            }
                        },
                        saveLatestLearningDayOfYear = {
                            continueLearningRecordViewModel.viewModelScope.launch {
                                // Takes no argument, so the view model works out the day-of-year
                                // to store itself.
                                continueLearningRecordViewModel.saveLatestDayOfYear()
                            }
                        },
                        isEnableVibrator = isEnableVibrator
                    )

                }
            } else {
                // 問題回答終了(Result View・ボタンの表示)
                Column(
                    modifier = Modifier
                        .widthIn(max = 500.dp)
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The Again and Home buttons stay hidden until ResultView calls back to make
                    // them visible.
                    ResultView(
                        uiState = uiState,
                        continueLearningRecordUiState = continueLearningRecordUiState,
                        isRecordUpdatedState = isRecordUpdatedState,
                        onIsHomeAndAgainButtonVisible = { questionViewViewModel.onIsHomeAndAgainButtonVisible() }
                    )

                    // Home and Again Button
                    AnimatedVisibility(
                        visible = uiState.isHomeAndAgainButtonVisible,
                        modifier = modifier.padding(top = 36.dp),
                        exit = fadeOut(tween(delayMillis = 1000))
                    ) {
                        // The surrounding AnimatedVisibility waits 1000 ms before fading out when
                        // visibility is turned off, so the buttons stay on screen for a moment
                        // after Home hides them.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // onIsRecordUpdated is launched and not awaited, while refreshUiState
                            // runs at once, so the two happen in no fixed order.
                            Button(
                                onClick = {
                                    continueLearningRecordViewModel.viewModelScope.launch {
                                        continueLearningRecordViewModel.onIsRecordUpdated()
                                    }
                                    questionViewViewModel.refreshUiState()
                                },
                                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
                                modifier = Modifier
                                    .padding(bottom = 16.dp)
                                    .fillMaxWidth()
                                    .widthIn(max = 400.dp)
                            ) {
                                // The label comes from string resources so it can be localized.
                                Text(
                                    text = stringResource(R.string.again),
                                    fontSize = 18.sp
                                )
                            }
                            // Navigation happens first, and only afterwards are the buttons
                            // hidden. The record-flag coroutine keeps running in viewModelScope
                            // after this screen leaves.
                            Button(
                                onClick = {
                                    continueLearningRecordViewModel.viewModelScope.launch {
                                        continueLearningRecordViewModel.onIsRecordUpdated()
                                    }
                                    toHome()
                                    // home, again...ボタン非表示
                                    questionViewViewModel.offIsHomeAndAgainButtonVisible()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .widthIn(max = 400.dp),
                            ) {
                                // Localized label for going back to the home screen.
                                Text(
                                    text = stringResource(R.string.home),
                                    fontSize = 18.sp
                                )
                            }
                        }
                    }

                }
            }
        }
}

}
