/*
 * Zeroes only the current streak; maximum streak, latest date and updated flag stay unchanged.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Userの連続学習記録をリセットする
 */
suspend fun resetRecord(preferences: MutablePreferences) {
    preferences[UserRepository.CONTINUE_RECORD] = 0
}
