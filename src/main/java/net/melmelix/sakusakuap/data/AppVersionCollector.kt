/*
 * Turns each Preferences snapshot into the stored app version string and passes it on, or a fixed
 * default string when the key is absent.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppVersionCollector(private val collector: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val mapedPref = value[UserRepository.APP_VERSION] ?: "R3SA/R4SA/R5SA"
        collector.emit(mapedPref)
    }
}
