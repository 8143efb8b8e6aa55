/*
 * Writes dayOfYear into LATEST_DATE, overwriting the previous value; LatestDateFlow emits it
 * afterwards.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 年始からの日付を保存する
 * @param dayOfYear 年始からの日付
 */
suspend fun saveLatestDayOfYear(preferences: MutablePreferences, dayOfYear: Int) {
    preferences[UserRepository.LATEST_DATE] = dayOfYear
}
