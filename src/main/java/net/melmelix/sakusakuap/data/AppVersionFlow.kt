/*
 * Makes the wrapped preferences flow into a Flow<String>: each collect routes snapshots through a
 * new AppVersionCollector, so each snapshot yields one version string.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppVersionFlow(
    private val flow: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(AppVersionCollector(collector))
    }
}
