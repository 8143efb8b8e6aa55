/*
 * Flips the expand state it is given each time it is invoked as a no-argument callback.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.MutableState

class FaqToggleAction(private val isExpand : MutableState<Boolean>) : ()->Unit {
    override fun invoke() {
        isExpand.value = !isExpand.value
    }
}
