/*
 * Holds the state of a favorites list screen: a list of QuestionData with a loaded flag in
 * uiState, and a sort order taken from UserRepository. The list is supplied from outside through
 * loadFavoriteList, and one of the two sort methods then reorders it inside uiState, so a sort
 * only affects what was loaded before it runs. setOrder writes the order to the repository in a
 * coroutine, and the new value reaches order only when the repository flow emits it. Factory
 * builds instances using the application's repository.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.melmelix.sakusakuap.SakuSakuAPApplication
import net.melmelix.sakusakuap.data.QuestionData
import net.melmelix.sakusakuap.data.UserRepository

class FavoriteListViewModel(
    private val userRepository: UserRepository,
): ViewModel() {
    private val _uiState = MutableStateFlow(FavoriteListUiState(favoriteList = emptyList()))
    val uiState: StateFlow<FavoriteListUiState> = _uiState.asStateFlow()

    // The order is kept in the repository and read when the view model is created
    private val _orderState = MutableStateFlow(FavoriteListOrderState())
    /**
     * Until the repository first emits, collectors see a default FavoriteListOrderState; upstream
     * collection stops 5 seconds after the last subscriber leaves.
     */
    val order: StateFlow<FavoriteListOrderState> = userRepository.favoriteListOrder
        .map {  order ->
            FavoriteListOrderState(order = order)
        }
        .stateIn(
            scope = viewModelScope,
            initialValue = FavoriteListOrderState(),
            started = SharingStarted.WhileSubscribed(5_000L),
        )

    /**
     * Sets isFavoriteListLoaded to true; favoriteListLock below makes the same change.
     */
    fun favoriteListUpdate() {
        _uiState.update { currentState ->
            currentState.copy(isFavoriteListLoaded = true)
        }
    }

    fun favoriteListLock() {
        _uiState.update { currentState ->
            currentState.copy(isFavoriteListLoaded = true)
        }
    }

    /**
     * Returns before the save finishes.
     */
    fun setOrder(order: Int) {
        viewModelScope.launch {
            userRepository.saveFavoriteListOrder(order = order)
        }
    }

    /**
     * Replaces the whole list, so call this before either sort method.
     */
    fun loadFavoriteList(favoriteList: List<QuestionData>) {
        _uiState.update { currentState ->
            currentState.copy(favoriteList = favoriteList)
        }
    }

    /**
     * Keys are substrings compared as strings, so every id needs at least six characters or slice
     * throws. For example, of two ids whose character at index 1 is '2' and '1', the '2' id comes
     * first.
     */
    fun sortListOrderByQuestionsDate() {
        _uiState.update { currentState ->
            currentState.copy(
                favoriteList = currentState.favoriteList.sortedWith(
                    compareByDescending<QuestionData> { // id character 1, descending
                        it.id.slice(1..1)
                    }.thenBy {  // then id character 2, ascending
                        it.id.slice(2..2)
                    }.thenBy {  // then id characters 4..5, ascending
                        it.id.slice(4..5)
                    }
                ),
            )
        }
    }

    /**
     * Ties in favoriteTime keep their loaded order because sortedByDescending is stable.
     */
    fun sortListOrderByAddingRecently() {
        _uiState.update { currentState ->
            currentState.copy(
                favoriteList = currentState.favoriteList.sortedByDescending { // most recently added first
                        question -> question.favoriteTime
                },
            )
        }
    }


    companion object{
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The cast throws ClassCastException if the application is not a
                // SakuSakuAPApplication.
                val owner = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SakuSakuAPApplication
                FavoriteListViewModel(
                    userRepository = owner.container.userRepository
                )
            }
        }
    }

}
