/*
 * Writes the negation of the state captured at construction into IS_R04; given false it stores
 * true, whatever the stored value is.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.MutablePreferences

internal class ToggleR04StateAction(private val currentState: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[UserRepository.IS_R04] = !currentState
    }
}
