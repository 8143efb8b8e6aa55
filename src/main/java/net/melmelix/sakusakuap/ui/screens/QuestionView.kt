/*
 * Draws one screen of a ten-question quiz in Jetpack Compose: a header with the remaining count
 * and a progress bar, a card holding the question, four radio choices, a submit button, and a
 * result panel that slides up from the bottom. The composable keeps no answer state of its own;
 * selection and progress are read from uiState, and every change goes through helper functions
 * that receive the view model. Persistence such as favorites, counters and records is reached only
 * through the callbacks the caller passes in. A question moves from choosing, to submitting
 * through AnswerCheckAction, to isFinishedAnswering becoming true, which slides the panel in and
 * offers Next or, on the last question, Finish.
 */
package net.melmelix.sakusakuap.ui.screens

import android.os.Vibrator
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import net.melmelix.sakusakuap.R
import net.melmelix.sakusakuap.data.QuestionData

/**
 * Renders a single question from questionData and reacts to uiState on each recomposition. The
 * viewModel argument defaults to the Compose-scoped instance, so callers that pass nothing share
 * the one scoped to the current owner. All storage work is hoisted into the function parameters,
 * which are passed through to the action helpers below and never called directly here.
 */
@Composable
fun QuestionView(
    modifier: Modifier = Modifier,
    questionData: QuestionData,
    questionIndex: Int,
    viewModel: QuestionViewViewModel = viewModel(),
    uiState: QuestionViewUiState,
    latestLearningDayOfYearState: LatestLearningDayOfYearState,
    continueLearningRecordUiState: ContinueLearningRecordUiState,
    addFavorite:(String) -> Unit,
    removeFavorite: (String) -> Unit,
    incCorrectTimes: (String) -> Unit,
    incIncorrectTimes: (String) -> Unit,
    recordTimeStamp: (String,Int) -> Unit,
    incRecord: (Int) -> Unit,
    incMaxRecord: (Int) -> Unit,
    saveLatestLearningDayOfYear: () -> Unit,
    isEnableVibrator: Boolean
) {
    // Year, season and number are derived from the question id
    val questionYear =
        if (questionData.id.slice(1..1) == "0") {
            // Here the character at index 1 is "0", so only index 2 is kept and the leading zero
            // is dropped; for example, characters "05" at indices 1 and 2 give "5".
            questionData.id.slice(2..2)
        } else {
            // Otherwise both characters are kept as they are, so "12" stays "12"; slice needs an
            // id of at least three characters here or it throws.
            questionData.id.slice(1..2)
        }

    // Any occurrence of "AU" in the id selects 秋期, and every other id falls back to 春期, including
    // ids with no season code at all.
    val questionSeason = if(questionData.id.contains("AU")) "秋期" else "春期"
    // Takes the two characters at indices 5 and 6, so every id must be at least seven characters
    // long or slice throws an index exception.
    val questionNumber = questionData.id.slice(5..6)

    // Keyed on the question number so the view model's favorite flag is re-synced from the data
    // each time a new question is shown. The DAO stores favourites as negative values.
    LaunchedEffect(uiState.currentQuestionNumber) {
        // make sure the favorite is up to date on each question load.
        if (questionData.isFavorite < 0) viewModel.onIsFavorite() else viewModel.offIsFavorite()
    }

    // Slides the result panel in once the question is answered
    val offsetY by animateFloatAsState(
        targetValue = if (uiState.isFinishedAnswering) 0f else 150f,
        animationSpec = tween(250),
        label = "offsetY"
    )
    // Makes room for the result panel at the bottom of the scrolling content
    val paddingBottom by animateIntAsState(
        targetValue = if (uiState.isFinishedAnswering) 150 else 0,
        animationSpec = tween(250),
        label = "paddingBottom"
    )

    // Because it is remembered in this composition, the state is handed to OpenNextQuestionAction
    // below, which is therefore the only outside code able to reach this column's scroll position.
    val scrollState = rememberScrollState() // Keep scroll state local to the view

    // Scope tied to this composition, shared with the question card and the next and finish
    // actions so that work they launch is cancelled when the view leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered once and shared with QuestionViewColumnContent, so snackbars raised from inside
    // the card appear in this Scaffold's host.
    val snackbarHostState = remember { SnackbarHostState() }

    val context = LocalContext.current
    // getSystemService can return null. The result is handed to AnswerCheckAction unchanged.
    val vibrator = context.getSystemService(Vibrator::class.java)

    // innerPadding from the Scaffold is applied to the Box below so that content and the result
    // panel stay clear of the Scaffold's own regions.
    Scaffold(modifier = Modifier.fillMaxSize(), snackbarHost = { SnackbarHost(hostState = snackbarHostState) })
    { innerPadding  ->
    // --- Main content column ---
    Box(modifier = Modifier.padding(innerPadding)) {
        // The caller's modifier is applied here and again to the choice column, the result panel
        // and the card content, so any size or padding it carries affects each of them.
        Column(
            modifier = modifier // Apply the modifier passed to this composable
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(8.dp).padding(bottom = paddingBottom.dp),
        ) {

            // Remaining questions count
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Purely decorative, so contentDescription is null and accessibility services skip
                // the icon.
                Image(
                    painter = painterResource(R.drawable.app_icon_3x),
                    contentDescription = null,
                    modifier = Modifier
                        .width(25.dp)
                )
                // The count is shown as "あと N 問！" with only the number styled in the primary color
                // and bold.
                Text(
                    buildAnnotatedString {
                        append("あと")
                        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)) {
                            // Counts down from questionIndex rather than from uiState; with
                            // questionIndex 0 it shows 10, with 9 it shows 1.
                            append((10 - questionIndex).toString())
                        }
                        append("問！")
                    },
                    fontSize = 14.sp,
                    letterSpacing = 2.5.sp
                )
            }

            // Progress Bar
            LinearProgressIndicator(
                progress = { ( uiState.currentQuestionNumber + 1) / 10f },
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .padding(horizontal = 0.dp, vertical = 8.dp)
                    .align(Alignment.CenterHorizontally)
            )

            // Question Content Card
            Card(modifier = Modifier.padding(8.dp), elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)) {
                // The card receives the snackbar host, coroutine scope, favorite callbacks and
                // timestamp recorder, so favoriting and time recording happen inside the card
                // rather than in this function.
                QuestionViewColumnContent(modifier, questionData, questionYear, questionSeason, questionNumber, questionIndex, uiState, addFavorite, recordTimeStamp, coroutineScope, removeFavorite, viewModel, snackbarHostState)
            }

            // Answer Choices Column
            Column(
                modifier = modifier
                    .padding(start = 0.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                    .selectableGroup(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Choice 1
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // ChoiceOneClickFirst returns the click handler rather than being the handler
                    // itself; it is called during composition, and its result is what runs on a
                    // tap.
                    RadioButton(
                        selected = uiState.isChoice1Selected,
                        onClick = ChoiceOneClickFirst(uiState, viewModel)
                    )
                    // After answering, the correct choice is shown in the error color and the rest in gray.
                    val choiceColor = if (!uiState.isFinishedAnswering) {
                        MaterialTheme.colorScheme.onBackground
                    } else {
                        // Only the choice whose number equals questionData.answer turns to the
                        // error color, so the correct answer is marked whatever the user picked.
                        if (questionData.answer == 1) {
                            MaterialTheme.colorScheme.error
                        } else {
                            Color.Gray
                        }
                    }

                    Text(
                        questionData.choice1,
                        modifier = Modifier
                            .clickable {
                                // Clicking the text also selects the radio button for the same choice.
                                ChoiceOneClickSecond(uiState, viewModel)()
                            },
                        color = choiceColor
                    )
                }

                // Choice 2
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Choice 2 follows the same pattern as choice 1: the radio reads
                    // isChoice2Selected and the handler comes from a helper built with uiState and
                    // the view model.
                    RadioButton(
                        selected = uiState.isChoice2Selected,
                        onClick = ChoiceTwoClickFirst(uiState, viewModel)
                    )
                    val choiceColor = if (!uiState.isFinishedAnswering) {
                        MaterialTheme.colorScheme.onBackground
                    } else {
                        // Marks choice 2 as correct when the stored answer is 2; answers are
                        // compared as the numbers 1 to 4.
                        if (questionData.answer == 2) {
                            MaterialTheme.colorScheme.error
                        } else {
                            Color.Gray
                        }
                    }

                    Text(
                        questionData.choice2,
                        modifier = Modifier
                            .clickable {
                                // The returned handler is invoked immediately inside the clickable
                                // lambda, so the helper is rebuilt on every tap with the uiState
                                // current at that time.
                                ChoiceTwoClickSecond(uiState, viewModel)()
                            },
                        color = choiceColor
                    )
                }

                // Choice 3
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Choice 3 repeats the pattern with isChoice3Selected; the selectableGroup on
                    // the parent column groups these radios for accessibility.
                    RadioButton(
                        selected = uiState.isChoice3Selected,
                        onClick = ChoiceThreeClickFirst(uiState, viewModel)
                    )
                    val choiceColor = if (!uiState.isFinishedAnswering) {
                        MaterialTheme.colorScheme.onBackground
                    } else {
                        if (questionData.answer == 3) {
                            MaterialTheme.colorScheme.error
                        } else {
                            Color.Gray
                        }
                    }

                    Text(
                        questionData.choice3,
                        modifier = Modifier
                            .clickable {
                                // Text tap for choice 3 builds and runs its handler in one step,
                                // just as for the other choices.
                                ChoiceThreeClickSecond(uiState, viewModel)()
                            },
                        color = choiceColor
                    )
                }

                // Choice 4
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Choice 4's radio and its text use two differently named helpers,
                    // ChoiceFourClick and ChooseChoice4Action, so a change to one does not reach
                    // the other.
                    RadioButton(
                        selected = uiState.isChoice4Selected,
                        onClick = ChoiceFourClick(uiState, viewModel)
                    )
                    val choiceColor = if (!uiState.isFinishedAnswering) {
                        MaterialTheme.colorScheme.onBackground
                    } else {
                        if (questionData.answer == 4) {
                            MaterialTheme.colorScheme.error
                        } else {
                            Color.Gray
                        }
                    }

                    Text(
                        questionData.choice4,
                        modifier = Modifier
                            .clickable {
                                ChooseChoice4Action(uiState, viewModel)()
                            },
                        color = choiceColor
                    )
                }

            } // end Column for Choices


            // Submit Button (visible until the question is answered)
            if (!uiState.isFinishedAnswering) {
                // AnswerCheckAction gets the vibrator, which may be null, together with the
                // isEnableVibrator flag and the correct and incorrect counter callbacks; removing
                // the button once isFinishedAnswering is true keeps it from being tapped again for
                // the same question.
                Button(
                    onClick = AnswerCheckAction(viewModel, uiState, questionData, isEnableVibrator, vibrator, incCorrectTimes, incIncorrectTimes),
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .align(Alignment.CenterHorizontally)
                ) {
                    // Button label; the result panel takes over once the answer is checked.
                    Text("回答する")
                }
            } // end if !isFinishedAnswering


        } // end Column
        // --- End Main content column ---

        // --- Answer Result Display ---
        // Slides up from the bottom once the question has been answered.
        Row(
            modifier = modifier
                .offset(x = 0.dp, y = offsetY.dp)
                .background(
                    // Background color depends on whether the user's answer was correct.
                    if (uiState.userChoice == questionData.answer) {
                        // This comparison runs before answering too, but the panel is then shifted
                        // 150 dp down, its full height, so its color only matters once it slides
                        // in.
                        Color(0f, 0.702f, 0.337f) // Green if correct
                    } else {
                        Color(0.702f, 0f, 0f) // Red if incorrect
                    }
                )
                .fillMaxWidth()
                .height(150.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same userChoice and answer comparison picks the message, so the text and the
            // background always agree.
            if (uiState.userChoice == questionData.answer) {
                Text(
                    text = "✓ 正解！",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.displaySmall,
                )
            } else {
                Text(
                    text = "✕ 残念…",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.displaySmall,
                )
            }

            // Next button for every question but the last
            if (uiState.currentQuestionNumber != 9) {
                // Ten questions are numbered 0 to 9, so any number other than 9 gets a Next
                // button, which passes the scroll state to the next-question action.
                Button(
                    onClick = OpenNextQuestionAction(coroutineScope, viewModel, scrollState),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White)
                ) {
                    // NextLabel receives uiState and questionData to build the button content.
                    NextLabel(uiState, questionData)
                }
            } // end if

            // Finish button on the last question
            if (uiState.currentQuestionNumber == 9) {
                // On question 9 the finish action receives the learning-day and continuation
                // states along with the record and save callbacks, so everything needed to close
                // the session comes from the caller.
                Button(
                    onClick = FinishAnsweringAction(coroutineScope, viewModel, latestLearningDayOfYearState, continueLearningRecordUiState, incRecord, incMaxRecord, saveLatestLearningDayOfYear),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White)
                ) {
                    // ResultLabel takes the same inputs as NextLabel, and exactly one of the two
                    // buttons appears because the conditions on question number 9 are
                    // complementary.
                    ResultLabel(uiState, questionData)
                }
            } // end if

        } // end Row for Answer Result Display

        // --- End Answer Result Display ---
    } // end Box

    } // end Scaffold content lambda

}
