/*
 * Wraps an upstream Preferences flow; each collect call collects upstream once, routing every
 * snapshot through ContinueRecordCollector into the caller's collector.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Preferencesを(連続記録, 最大連続記録)に変換するFlow
 */
internal class ContinueRecordFlow(private val upstream: Flow<Preferences>) :
    Flow<Pair<Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) {
        upstream.collect(ContinueRecordCollector(collector))
    }
}
