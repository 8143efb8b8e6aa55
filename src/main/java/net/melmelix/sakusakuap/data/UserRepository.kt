/*
 * Keeps the app's settings and learning-record counters in a Preferences DataStore. Each public
 * Flow maps dataStore.data to one value or a small group, substituting a default when its key was
 * never written, so it emits again after every edit. Each suspend function runs one dataStore.edit
 * transaction on keys from the companion object. The counter and toggle writers build the stored
 * value from their argument rather than from the store, so callers pass the value they last read
 * from the matching flow.
 */
package net.melmelix.sakusakuap.data

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class UserRepository(private val dataStore: DataStore<Preferences>) {
    companion object {
        private const val TAG = "UserPreferencesRepo"

        /**
         * These key names identify the stored entries, so renaming one would make existing
         * installs read the default instead of their saved value.
         */
        val FAVORITE_LIST_ORDER = intPreferencesKey("favorite_list_order")
        val CONTINUE_RECORD = intPreferencesKey("continue_record")
        val MAX_CONTINUE_RECORD = intPreferencesKey("max_continue_record")
        val LATEST_DATE = intPreferencesKey("latest_date")
        val IS_RECORD_UPDATED = booleanPreferencesKey("is_record_updated")
        val APP_VERSION = stringPreferencesKey("app_version")
        val IS_COMPLETE_MODIFY_QUESTION = booleanPreferencesKey("is_complete_modify_question")
        val IS_ENABLE_VIBRATION = booleanPreferencesKey("is_enable_vibration")
        val IS_R06 = booleanPreferencesKey("is_r06")
        val IS_R05 = booleanPreferencesKey("is_r05")
        val IS_R04 = booleanPreferencesKey("is_r04")
        val IS_R03 = booleanPreferencesKey("is_r03")
    }

    /**
     * Emits 0 when no order has been saved.
     */
    val favoriteListOrder = dataStore.data
        .catch {
            // Read errors are logged and end the flow; anything else is rethrown
            if (it is IOException) {
                Log.e(TAG, "Error reading preferences.", it)
            } else {
                throw it
            }
        }
        .map { preferences ->
            preferences[FAVORITE_LIST_ORDER] ?: 0
        }

    /**
     * Emits (current record, max record). Both are 0 until first written, so a fresh install emits
     * (0, 0).
     */
    val continueRecords = dataStore.data.map { preferences ->
        val currentContinueRecord = preferences[CONTINUE_RECORD] ?: 0
        val currentMaxContinueRecord = preferences[MAX_CONTINUE_RECORD] ?: 0
        Pair(currentContinueRecord, currentMaxContinueRecord)
    }

    /**
     * 0 means no date was ever saved, because Calendar.DAY_OF_YEAR is 1 to 366 for a real date.
     */
    val latestLearningDayOfYear = dataStore.data.map { preferences ->
        preferences[LATEST_DATE] ?: 0
    }

    val isRecordUpdated: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[IS_RECORD_UPDATED] ?: false
    }

    val isCompleteModifyQuestion: Flow<Boolean> = dataStore.data.map { pref ->
        pref[IS_COMPLETE_MODIFY_QUESTION] ?: false
    }

    /**
     * An unset flag reads as true (IsEnableVibrationCollector).
     */
    val isEnableVibration: Flow<Boolean> = IsEnableVibrationFlow(dataStore.data)

    /**
     * An unset version reads as "R3SA/R4SA/R5SA" (AppVersionCollector), so a new install is offered
     * the R6 spring set.
     */
    val appVersion: Flow<String> = AppVersionFlow(dataStore.data)

    /**
     * Only indexes 0 to 3 come from storage, in the order R06, R05, R04, R03. Indexes 4 to 7 are
     * always false. Unset flags read true, so a fresh install emits four trues followed by four
     * falses.
     */
    val selectingQuestionBooleanList: Flow<List<Boolean>> = dataStore.data.map { pref ->
        val list = MutableList(8) {false}
        list[0] = pref[IS_R06] ?: true
        list[1] = pref[IS_R05] ?: true
        list[2] = pref[IS_R04] ?: true
        list[3] = pref[IS_R03] ?: true
        list
    }

    suspend fun saveFavoriteListOrder(order: Int) {
        dataStore.edit { preferences ->
            preferences[FAVORITE_LIST_ORDER] = order
        }
    }

    suspend fun resetRecord() {
        dataStore.edit { preferences ->
            preferences[CONTINUE_RECORD] = 0
        }
    }

    /**
     * Clears all three learning keys in one transaction, so collectors never see a partial reset.
     * resetRecord clears only the current record.
     */
    suspend fun resetAllLearningRecord() {
        dataStore.edit { preferences ->
            preferences[CONTINUE_RECORD] = 0
            preferences[MAX_CONTINUE_RECORD] = 0
            preferences[LATEST_DATE] = 0
        }
    }

    /**
     * Stores prefRecord + 1 without reading CONTINUE_RECORD, so passing 3 stores 4 whatever value
     * is stored.
     */
    suspend fun incRecord(prefRecord: Int) {
        dataStore.edit { preferences ->
            preferences[CONTINUE_RECORD] = prefRecord + 1
        }
    }

    /**
     * Like incRecord, this writes preMaxRecord + 1, and the caller decides whether the max should
     * grow.
     */
    suspend fun incMaxRecord(preMaxRecord: Int) {
        dataStore.edit { preferences ->
            preferences[MAX_CONTINUE_RECORD] = preMaxRecord + 1
        }
    }

    suspend fun saveLatestDayOfYear() {
        // The day is read in the device's default time zone before the edit begins. 31 December
        // stores 365, or 366 in a leap year, and the next day stores 1.
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        dataStore.edit { preferences ->
            preferences[LATEST_DATE] = dayOfYear
        }
    }

    /**
     * This and offIsRecordUpdated write fixed values, so calling either one again has no further
     * effect.
     */
    suspend fun onIsRecordUpdated() {
        dataStore.edit { preferences ->
            preferences[IS_RECORD_UPDATED] = true
        }
    }

    suspend fun offIsRecordUpdated() {
        dataStore.edit { preferences ->
            preferences[IS_RECORD_UPDATED] = false
        }
    }

    /**
     * Writes the negation of the passed state, so passing the value currently read from
     * isEnableVibration flips it, while passing a stale value writes the same state again.
     */
    suspend fun toggleVibrationState(currentState: Boolean) {
        dataStore.edit { preferences ->
            preferences[IS_ENABLE_VIBRATION] = !currentState
        }
    }

    /**
     * Overwrites APP_VERSION with the longer string, and backAppVersionToInitial writes the
     * shorter one back.
     */
    suspend fun updateAppVersionToR6SP() {
        dataStore.edit { preferences ->
            preferences[APP_VERSION] = "R3SA/R4SA/R5SA/R6SP"
        }
    }

    /**
     * Sets a one-way flag, since nothing in this class clears IS_COMPLETE_MODIFY_QUESTION.
     */
    suspend fun completeModifyQuestionR05AU45T() {
        dataStore.edit { preferences->
            preferences[IS_COMPLETE_MODIFY_QUESTION] = true
        }
    }

    suspend fun backAppVersionToInitial() {
        dataStore.edit { preferences ->
            preferences[APP_VERSION] = "R3SA/R4SA/R5SA"
        }
    }

    /**
     * Follows the toggleVibrationState pattern. The R06 flag defaults to true, so the first call
     * should receive true in order to write false.
     */
    suspend fun toggleR06State(currentState: Boolean) {
        dataStore.edit { preferences ->
            preferences[IS_R06] = !currentState
        }
    }

    suspend fun toggleR05State(currentState: Boolean) {
        dataStore.edit { preferences ->
            preferences[IS_R05] = !currentState
        }
    }

    suspend fun toggleR04State(currentState: Boolean) {
        dataStore.edit {
            it[IS_R04] = !currentState
        }
    }

    suspend fun toggleR03State(currentState: Boolean) {
        dataStore.edit {
            it[IS_R03] = !currentState
        }
    }
}
