/*
 * Flips the expand state on each tap and ignores the tap's offset.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class FaqToggleTap(private val isExpand : MutableState<Boolean>) : (Offset)->Unit {
    override fun invoke(offset: Offset) {
        isExpand.value = !isExpand.value
    }
}
