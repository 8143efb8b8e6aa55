/*
 * Passes the LATEST_DATE value of each Preferences snapshot downstream as one Int per snapshot.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 日付が未保存の場合は0を流す
 */
internal class LatestDateCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key and a stored 0 emit the same value.
        downstream.emit(value[UserRepository.LATEST_DATE] ?: 0)
    }
}
