package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * R06の状態を反転して保存する
 * @param currentState R06の現在の状態
 * @return なし
 */
internal suspend fun MutablePreferences.toggleR06State(currentState: Boolean) {
    // Writes the opposite of currentState, e.g. false stores true, whatever the key held.
    this[UserRepository.IS_R06] = !currentState
}
