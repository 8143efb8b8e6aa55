/*
 * Adapts a Preferences flow into an Int order flow; nothing is read until collect runs upstream
 * through FavoriteListOrderCollector.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Preferencesをお気に入りリストの並び順に変換するFlow
 */
internal class FavoriteListOrderFlow(private val upstream: Flow<Preferences>) :
    Flow<Int>{
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(FavoriteListOrderCollector(collector))
    }
}
