/*
 * Exposes the record-updated flag as a Boolean flow by routing every collection of the preferences
 * flow through a new IsRecordUpdatedCollector.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsRecordUpdatedFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsRecordUpdatedCollector(collector))
    }
}
