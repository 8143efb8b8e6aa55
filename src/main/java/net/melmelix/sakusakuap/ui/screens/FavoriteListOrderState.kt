/*
 * Holds the favorite list's ordering as an integer that defaults to zero.
 */
package net.melmelix.sakusakuap.ui.screens

data class FavoriteListOrderState(val order:Int = 0)
