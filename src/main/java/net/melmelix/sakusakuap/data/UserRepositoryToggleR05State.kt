package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * R05の状態を反転して保存する
 * @param currentState R05の現在の状態
 * @return なし
 */
internal suspend fun MutablePreferences.toggleR05State(currentState: Boolean) {
    // The new value comes only from currentState as passed in; the stored value is never read.
    this[UserRepository.IS_R05] = !currentState
}
