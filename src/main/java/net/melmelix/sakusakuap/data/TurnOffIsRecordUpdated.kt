/*
 * Sets IS_RECORD_UPDATED to false; resetAllLearningRecord writes the same value during a full
 * reset.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * カウントRecordの更新状態をfalseにする
 */
suspend fun offIsRecordUpdated(preferences: MutablePreferences) {
    preferences[UserRepository.IS_RECORD_UPDATED] = false
}
