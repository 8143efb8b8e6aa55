/*
 * Maps each Preferences snapshot to the IS_ENABLE_VIBRATION flag and passes it on; unlike the
 * other single Boolean flags here, an absent key defaults to true.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsEnableVibrationCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val mapedPref = value[UserRepository.IS_ENABLE_VIBRATION] ?: true
        collector.emit(mapedPref)
    }
}
