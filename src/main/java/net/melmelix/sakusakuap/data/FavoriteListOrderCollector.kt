/*
 * Emits the favorite list order read from each Preferences snapshot to the downstream collector,
 * one Int per snapshot.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 並び順が未保存の場合は0を流す
 */
internal class FavoriteListOrderCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserRepository.FAVORITE_LIST_ORDER] ?: 0)
    }
}
