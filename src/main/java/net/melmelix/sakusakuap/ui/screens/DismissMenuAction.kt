/*
 * Hides the menu by setting the shared menu visibility state to false.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissMenuAction(private val isMenuShow: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isMenuShow.value = false
    }
}
