/*
 * Draws a sort icon and a dropdown menu with four orderings of the favorites list: question newest
 * first, question oldest first, added date newest first and added date oldest first. The shared
 * isMenuShow flag controls whether the menu is open, and the dismiss action resets it. Each
 * ordering has a numeric code from 0 to 3. A check mark appears beside the item whose code equals
 * favoriteListOrderState.order. The last two items call setOrder directly, and the first two pass
 * the view model to action objects.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import net.melmelix.sakusakuap.R

class FavoriteSortMenuContent(private val isMenuShow: MutableState<Boolean>,
                              private val favoriteListViewModel: FavoriteListViewModel,
                              private val favoriteListOrderState: FavoriteListOrderState) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.baseline_sort_24),
            contentDescription = "Change order"
        )
        // Reading the flag here ties this composable to it, so changing isMenuShow opens or closes
        // the menu.
        val expanded = isMenuShow.value
        // Keyed on the state object, so the dismiss action is recreated only when a different
        // MutableState is passed in.
        val onDismiss = remember(isMenuShow) { DismissMenuAction(isMenuShow) }
        // Clicking an item does not change isMenuShow here.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            content = {
                DropdownMenuItem(
                    text = { Text("問題の新しい順") },
                    onClick = SetFirstOrderAction(favoriteListViewModel),
                    leadingIcon = {
                        if (favoriteListOrderState.order == 0) {
                            // Code 0 marks this first item; the codes follow the item order.
                            Icon(Icons.Default.Check, "checked")
                        }
                    }
                )
                DropdownMenuItem(
                    text = { Text("問題の古い順") },
                    onClick = SetSecondOrderAction(favoriteListViewModel),
                    leadingIcon = {
                        if (favoriteListOrderState.order == 1) {
                            Icon(Icons.Default.Check, "checked")
                        }
                    }
                )
                DropdownMenuItem(
                    text = { Text("追加日の新しい順") },
                    onClick = {
                        favoriteListViewModel.setOrder(2)
                    },
                    leadingIcon = {
                        if (favoriteListOrderState.order == 2) {
                            // When order is 2, the value this item's onClick requests, only this
                            // item shows the check mark.
                            Icon(Icons.Default.Check, "checked")
                        }
                    }
                )
                DropdownMenuItem(
                    text = { Text("追加日の古い順") },
                    onClick = {
                        favoriteListViewModel.setOrder(3)
                    },
                    leadingIcon = {
                        if (favoriteListOrderState.order == 3) {
                            Icon(Icons.Default.Check, "checked")
                        }
                    }
                )
            }
        )
    }
}
