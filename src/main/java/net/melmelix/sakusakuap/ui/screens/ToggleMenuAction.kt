/*
 * Flips the shared menu visibility flag, so a shown menu hides and a hidden one shows.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.MutableState

internal class ToggleMenuAction(private val isMenuShow: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isMenuShow.value = !isMenuShow.value
    }
}
