/*
 * Wraps the preferences flow so collectors receive one Boolean per snapshot, produced by a new
 * IsEnableVibrationCollector created for each collect call.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsEnableVibrationFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsEnableVibrationCollector(collector))
    }
}
