/*
 * Saves the opposite of the caller-supplied vibration state.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * バイブレーションの状態を反転して保存する
 * @param currentState バイブレーションの現在の状態
 * @return なし
 */
internal suspend fun MutablePreferences.toggleVibrationState(currentState: Boolean) {
    // Passing true stores false, and false stores true.
    this[UserRepository.IS_ENABLE_VIBRATION] = !currentState
}
