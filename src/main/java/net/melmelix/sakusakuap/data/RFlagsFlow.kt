/*
 * Presents the preferences flow as a flow of four-element Boolean lists, handing each collection
 * to a new RFlagsCollector.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RFlagsFlow(
    private val flow: Flow<Preferences>
) : Flow<List<Boolean>> {
    override suspend fun collect(collector: FlowCollector<List<Boolean>>) {
        flow.collect(RFlagsCollector(collector))
    }
}
