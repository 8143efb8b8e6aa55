/*
 * Draws an arrow from the expand state. Reading the state here makes Compose redraw the icon when
 * the toggle classes flip it.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun FaqToggleIcon(isExpand : MutableState<Boolean>) {
    // A down arrow shows while collapsed and an up arrow while expanded.
    Icon(
        imageVector = if (! isExpand.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
        contentDescription = "toggle expanding"
    )
}
