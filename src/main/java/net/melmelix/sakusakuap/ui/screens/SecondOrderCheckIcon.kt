/*
 * Draws a check mark only while the favorite list order state holds order 1, marking that option
 * as selected; for any other order it draws nothing.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class SecondOrderCheckIcon(private val favoriteListOrderState: FavoriteListOrderState) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (favoriteListOrderState.order == 1) {
            Icon(imageVector = Icons.Default.Check, contentDescription = "checked")
        }
    }
}
