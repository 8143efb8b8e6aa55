/*
 * Adapts a Preferences flow into a flow of the last saved date; each collect collects upstream
 * through LatestDateCollector.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Preferencesを最後に保存した日付に変換するFlow
 */
internal class LatestDateFlow(private val upstream: Flow<Preferences>) :
    Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(LatestDateCollector(collector))
    }
}
