/*
 * Turns the wrapped preferences flow into a Boolean flow; each collect call hands the snapshots to
 * a fresh IsCompleteModifyQuestionCollector.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsCompleteModifyQuestionFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsCompleteModifyQuestionCollector(collector))
    }
}
