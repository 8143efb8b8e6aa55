/*
 * Exposes the user repository's learning-record flows to the UI as StateFlows and forwards every
 * record-changing call to that repository. The Factory builds the view model from the
 * application's container, so the running Application must be SakuSakuAPApplication. Each public
 * state maps one repository flow into its UI state type and shares it in viewModelScope while it
 * is collected. Each state starts from that type's default value. The suspend methods return
 * whatever the repository calls return and must be called from a coroutine. The states change only
 * when the repository flows emit.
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import net.melmelix.sakusakuap.SakuSakuAPApplication
import net.melmelix.sakusakuap.data.UserRepository

class ContinueLearningRecordViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The cast throws ClassCastException if the app's Application class is any other
                // type.
                val application = (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SakuSakuAPApplication)
                ContinueLearningRecordViewModel(
                    userRepository = application.container.userRepository
                )
            }
        }
    }

    private val _continueLearningUiState = MutableStateFlow(ContinueLearningRecordUiState())
    /**
     * Each pair from continueRecords becomes the state's two constructor arguments, in order. The
     * upstream stays collected for 5 seconds after the last subscriber leaves, so a quick
     * configuration change does not restart it.
     */
    val continueLearningRecordUiState: StateFlow<ContinueLearningRecordUiState> = userRepository.continueRecords
        .map { ContinueLearningRecordUiState(it.first, it.second) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = ContinueLearningRecordUiState()
        )

    private val _latestLearningDayOfYearState = MutableStateFlow(LatestLearningDayOfYearState())
    val latestLearningDayOfYearState: StateFlow<LatestLearningDayOfYearState> = userRepository.latestLearningDayOfYear
        .map { LatestLearningDayOfYearState(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = LatestLearningDayOfYearState()
        )

    private val _isRecordUpdatedState = MutableStateFlow(IsRecordUpdatedState())
    val isRecordUpdatedState: StateFlow<IsRecordUpdatedState> = userRepository.isRecordUpdated
        .map { IsRecordUpdatedState(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = IsRecordUpdatedState()
        )

    suspend fun saveLatestDayOfYear() = userRepository.saveLatestDayOfYear()

    suspend fun incRecord(prefRecord: Int) = userRepository.incRecord(prefRecord)
    suspend fun incMaxRecord(preMaxRecord: Int) = userRepository.incMaxRecord(preMaxRecord)
    suspend fun resetRecord() = userRepository.resetRecord()

    suspend fun resetAllLearningRecord() = userRepository.resetAllLearningRecord()

    suspend fun onIsRecordUpdated() = userRepository.onIsRecordUpdated()
    suspend fun offIsRecordUpdated() = userRepository.offIsRecordUpdated()


}
