/*
 * Stores the order under FAVORITE_LIST_ORDER, replacing any earlier value; FavoriteListOrderFlow
 * emits it back.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * お気に入りリストの並び順を保存する
 */
suspend fun saveFavoriteListOrder(preferences: MutablePreferences, order: Int) {
    preferences[UserRepository.FAVORITE_LIST_ORDER] = order
}
