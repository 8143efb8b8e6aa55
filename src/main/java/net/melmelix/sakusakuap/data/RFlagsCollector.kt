/*
 * Reads the IS_R06, IS_R05, IS_R04 and IS_R03 flags from each Preferences snapshot, each
 * defaulting to true when unset, and emits them together as one list.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RFlagsCollector(private val collector: FlowCollector<List<Boolean>>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {

        val mapedIsR06 = value[UserRepository.IS_R06] ?: true
        val mapedIsR05 = value[UserRepository.IS_R05] ?: true
        val mapedIsR04 = value[UserRepository.IS_R04] ?: true
        val mapedIsR03 = value[UserRepository.IS_R03] ?: true

        // The list order is R06, R05, R04, R03, so index 0 is IS_R06; with no keys stored the list
        // is [true, true, true, true].
        collector.emit(listOf(mapedIsR06, mapedIsR05, mapedIsR04, mapedIsR03))
    }
}
