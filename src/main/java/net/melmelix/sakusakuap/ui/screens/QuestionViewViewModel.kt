/*
 * Keeps one QuestionViewUiState in a MutableStateFlow and publishes it read-only as uiState. Every
 * method swaps in a modified copy through update, so observers receive each change as a new value.
 * The choice methods keep the four selection flags and userChoice in agreement. The counters only
 * climb until refreshUiState restores every default, and the on/off pairs each set one flag alone.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class QuestionViewViewModel : ViewModel() {

    /**
     * Sole writable copy of the state; it starts at the defaults, so before any choice call
     * userChoice is 1.
     */
    private val _uiState = MutableStateFlow(QuestionViewUiState())
    val uiState: StateFlow<QuestionViewUiState> = _uiState.asStateFlow()

    /**
     * Adds one with no upper bound checked here, e.g. 0 becomes 1; the selected choice carries
     * over unchanged.
     */
    fun increaseCurrentQuestionNumber() {
        _uiState.update { currentUiState ->
            currentUiState.copy(currentQuestionNumber = currentUiState.currentQuestionNumber.plus(1))
        }
    }

    fun onIsFinishedAnswering() {
        _uiState.update { currentUiState ->
            currentUiState.copy(isFinishedAnswering = true)
        }
    }

    fun offIsFinishedAnswering() {
        _uiState.update { currentUiState ->
            currentUiState.copy(isFinishedAnswering = false)
        }
    }


    /**
     * Each chooseChoiceN sets exactly one flag true and userChoice to N in one copy; e.g.
     * chooseChoice3 gives flags false, false, true, false and userChoice 3.
     */
    fun chooseChoice1() {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                isChoice1Selected = true,
                isChoice2Selected = false,
                isChoice3Selected = false,
                isChoice4Selected = false,
                userChoice = 1
            )
        }
    }

    fun chooseChoice2() {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                isChoice1Selected = false,
                isChoice2Selected = true,
                isChoice3Selected = false,
                isChoice4Selected = false,
                userChoice = 2
            )
        }
    }

    fun chooseChoice3() {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                isChoice1Selected = false,
                isChoice2Selected = false,
                isChoice3Selected = true,
                isChoice4Selected = false,
                userChoice = 3
            )
        }
    }

    fun chooseChoice4() {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                isChoice1Selected = false,
                isChoice2Selected = false,
                isChoice3Selected = false,
                isChoice4Selected = true,
                userChoice = 4
            )
        }
    }

    /**
     * Only climbs: after two correct answers it reads 2, and it returns to 0 only through
     * refreshUiState.
     */
    fun increaseCorrectTimes() {
        _uiState.update { currentUiState ->
            currentUiState.copy(correctTimes = currentUiState.correctTimes.plus(1))
        }
    }

    /**
     * Drops the current value for a new default instance, resetting question number, score,
     * favorite and all flags at once.
     */
    fun refreshUiState() {
        _uiState.update { currentUiState ->
            QuestionViewUiState()
        }
    }

    fun onIsAllFinished() {
        _uiState.update { currentUiState ->
            currentUiState.copy(isAllFinished = true)
        }
    }

    fun offIsAllFinished() {
        _uiState.update { currentUiState ->
            currentUiState.copy(isAllFinished = false)
        }
    }

    /**
     * Calling either method of this pair twice leaves the same value, unlike toggleIsFavorite.
     */
    fun onIsFavorite () {
        _uiState.update { currentUiState ->
            currentUiState.copy(isFavorite = true)
        }
    }

    fun offIsFavorite () {
        _uiState.update { currentUiState ->
            currentUiState.copy(isFavorite = false)
        }
    }

    /**
     * Reads isFavorite inside update, so it flips the state that is current at that moment.
     */
    fun toggleIsFavorite() {
        _uiState.update { currentUiState ->
            currentUiState.copy(isFavorite = !currentUiState.isFavorite)
        }
    }
    fun onIsDataLoaded() {
        _uiState.update { currentUiState->
            currentUiState.copy(isDataLoaded = true)
        }
    }
    fun offIsDataLoaded() {
        _uiState.update { currentUiState->
            currentUiState.copy(isDataLoaded = false)
        }
    }
    fun onIsHomeAndAgainButtonVisible() {
        _uiState.update { currentUiState->
            currentUiState.copy(isHomeAndAgainButtonVisible = true)
        }
    }
    fun offIsHomeAndAgainButtonVisible() {
        _uiState.update { currentUiState->
            currentUiState.copy(isHomeAndAgainButtonVisible = false)
        }
    }




}
