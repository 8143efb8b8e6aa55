/*
 * Wraps one flag saying whether a record was updated.
 */
package net.melmelix.sakusakuap.ui.screens

data class IsRecordUpdatedState(
    val isRecordUpdated: Boolean = false
)
