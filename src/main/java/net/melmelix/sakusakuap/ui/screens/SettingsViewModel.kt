/*
 * Exposes the settings screen's state by turning the repository's flows into StateFlows and
 * forwarding writes to the repository. Each exposed flow holds a default until the repository
 * first emits, and it only collects upstream while it has subscribers, plus five seconds after the
 * last one leaves. The suspend writes run in the caller's coroutine, and the toggle writes launch
 * in viewModelScope. The selected-question set is rebuilt only when updateSelectingQuestionSet is
 * called, from whatever flag values are current at that moment.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.melmelix.sakusakuap.SakuSakuAPApplication
import net.melmelix.sakusakuap.data.UserRepository

class SettingsViewModel(private val userRepository: UserRepository): ViewModel(){

    private val _appVersionState = MutableStateFlow(AppVersion())
    /**
     * Wraps each stored version value in AppVersion. Subscribers get AppVersion() until the
     * repository's first emission arrives.
     */
    val appVersionState: StateFlow<AppVersion> = userRepository.appVersion
        .map{ AppVersion(appVersion = it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = AppVersion()
        )

    private val _environmentSettings = MutableStateFlow(EnvironmentSettings(true))
    /**
     * The initial value turns vibration on until the stored setting is read.
     */
    val environmentSettings: StateFlow<EnvironmentSettings> = userRepository.isEnableVibration
        .map{ EnvironmentSettings(isEnableVibration = it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = EnvironmentSettings(true)
        )

    // null until the stored flag has been read
    private val isCompleteModifyQuestionR05AU45T: StateFlow<Boolean?> =
        userRepository.isCompleteModifyQuestion
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000L),
                initialValue = null
            )
    /**
     * Collectors can tell "not loaded yet" (null) apart from a stored false.
     */
    fun isCompleteModifyQuestionR05AU45T(): StateFlow<Boolean?> { return isCompleteModifyQuestionR05AU45T}
    /**
     * Suspends in the caller's scope until the repository write returns.
     */
    suspend fun completeModifyQuestionR05AU45T() {
        userRepository.completeModifyQuestionR05AU45T()
    }

    private val _userSelectBooleanState = MutableStateFlow(SelectingQuestionBoolean())
    val userSelectBooleanState: StateFlow<SelectingQuestionBoolean> =
        userRepository.selectingQuestionBooleanList
            .map {
                // The mapping reads the list by position: index 0 is R06, 1 is R05, 2 is R04 and 3
                // is R03. A list with fewer than four entries throws inside the flow.
                SelectingQuestionBoolean(
                    isR06 = it[0],
                    isR05 = it[1],
                    isR04 = it[2],
                    isR03 = it[3],
            )}.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000L),
                initialValue = SelectingQuestionBoolean()
            )

    /**
     * Starts empty and changes only through updateSelectingQuestionSet. This class reads it from
     * no stored source.
     */
    private val _userSelectQuestionState = MutableStateFlow(SelectingQuestionSet(mutableSetOf()))
    val userSelectQuestionState: StateFlow<SelectingQuestionSet> = _userSelectQuestionState.asStateFlow()

    suspend fun updateAppVersionToR6SP(){
        userRepository.updateAppVersionToR6SP()
    }

    suspend fun toggleVibrationState(currentState: Boolean){
        userRepository.toggleVibrationState(currentState)
    }

    suspend fun backAppVersionToInitial(){
        userRepository.backAppVersionToInitial()
    }

    /**
     * Returns the launched Job. userSelectBooleanState shows the new flag only after the
     * repository emits it, so a caller that updates the set straight away can still read the old
     * flag.
     */
    fun toggleIsR06(currentState: Boolean) = viewModelScope.launch{
        userRepository.toggleR06State(currentState)
    }

    fun toggleIsR05(currentState: Boolean) = viewModelScope.launch{
        userRepository.toggleR05State(currentState)
    }

    fun toggleIsR04(currentState: Boolean) = viewModelScope.launch{
        userRepository.toggleR04State(currentState)
    }

    fun toggleIsR03(currentState: Boolean) = viewModelScope.launch{
        userRepository.toggleR03State(currentState)
    }

    //ユーザーが選択した問題を元に、選択中の問題セットを更新する関数
    fun updateSelectingQuestionSet(){
        // A new set, so that the state flow emits it to its collectors
        val userSelectQuestion = _userSelectQuestionState.value.userSelectQuestion.toMutableSet()
        // For example, a set of {R06, R04} with flags R06=false, R05=true, R04=true and R03=false
        // becomes {R04, R05}.
        if(userSelectBooleanState.value.isR06) {
            userSelectQuestion.add("R06")
        } else {
            userSelectQuestion.remove("R06")
        }
        if(userSelectBooleanState.value.isR05) {
            userSelectQuestion.add("R05")
        } else {
            userSelectQuestion.remove("R05")
        }
        if(userSelectBooleanState.value.isR04) {
            userSelectQuestion.add("R04")
        } else {
            userSelectQuestion.remove("R04")
        }
        if(userSelectBooleanState.value.isR03) {
            userSelectQuestion.add("R03")
        } else {
            userSelectQuestion.remove("R03")
        }
        // Entries other than the four codes are carried over unchanged, because only those four
        // are ever added or removed.
        _userSelectQuestionState.value = SelectingQuestionSet(userSelectQuestion)
    }

    companion object {

        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The cast needs the running Application to be SakuSakuAPApplication, or it throws
                // ClassCastException.
                val application = (this[APPLICATION_KEY] as SakuSakuAPApplication)
                SettingsViewModel(application.container.userRepository)
            }
        }
    }
}
