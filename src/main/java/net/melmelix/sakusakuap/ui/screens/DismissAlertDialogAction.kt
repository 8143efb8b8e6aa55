/*
 * Closes an alert dialog by setting the shared open flag to false when invoked.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissAlertDialogAction(private val openAlertDialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openAlertDialogState.value = false
    }
}
