/*
 * Writes the negation of the state captured at construction into IS_R03; given true it stores
 * false, whatever the stored value is.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.MutablePreferences

internal class ToggleR03StateAction(private val currentState: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[UserRepository.IS_R03] = !currentState
    }
}
