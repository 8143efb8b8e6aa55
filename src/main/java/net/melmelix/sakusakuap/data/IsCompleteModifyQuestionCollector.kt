/*
 * Maps each Preferences snapshot to the IS_COMPLETE_MODIFY_QUESTION flag and passes it downstream;
 * a missing key is emitted as false rather than skipped.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsCompleteModifyQuestionCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val mapedPref = value[UserRepository.IS_COMPLETE_MODIFY_QUESTION] ?: false
        collector.emit(mapedPref)
    }
}
