/*
 * Writes defaults into four record keys: both streaks and the latest date become 0 and the updated
 * flag false; FAVORITE_LIST_ORDER stays untouched.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * すべてのRecordをリセット
 */
suspend fun resetAllLearningRecord(preferences: MutablePreferences) {
    preferences[UserRepository.CONTINUE_RECORD] = 0
    preferences[UserRepository.MAX_CONTINUE_RECORD] = 0
    preferences[UserRepository.IS_RECORD_UPDATED] = false
    preferences[UserRepository.LATEST_DATE] = 0
}
