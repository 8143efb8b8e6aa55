/*
 * Passes the IS_RECORD_UPDATED flag from each Preferences snapshot to the downstream collector,
 * emitting false whenever the key has never been written.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsRecordUpdatedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val mapedPref = value[UserRepository.IS_RECORD_UPDATED] ?: false
        collector.emit(mapedPref)
    }
}
