/*
 * Maps each Preferences snapshot to a (continue record, max continue record) pair and emits
 * exactly one pair downstream per snapshot.
 */
package net.melmelix.sakusakuap.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 未保存の記録は0として流す
 */
internal class ContinueRecordCollector(private val downstream: FlowCollector<Pair<Int, Int>>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as null, so an empty store yields the pair (0, 0).
        val continueRecord = value[UserRepository.CONTINUE_RECORD] ?: 0
        val maxContinueRecord = value[UserRepository.MAX_CONTINUE_RECORD] ?: 0
        downstream.emit(Pair(continueRecord, maxContinueRecord))
    }
}
