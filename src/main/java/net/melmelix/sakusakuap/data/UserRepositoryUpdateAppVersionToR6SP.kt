/*
 * Sets the stored app version to a fixed string.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * アプリのバージョンをR6SP対応のものに更新する
 * @return なし
 */
internal suspend fun MutablePreferences.updateAppVersionToR6SP() {
    // Any earlier value is overwritten.
    this[UserRepository.APP_VERSION] = "R3SA/R4SA/R5SA/R6SP"
}
