/*
 * Callback that passes order 2 to the view model's setOrder.
 */
package net.melmelix.sakusakuap.ui.screens

internal class SetThirdOrderAction(private val favoriteListViewModel: FavoriteListViewModel) :
    () -> Unit {
    override fun invoke() = favoriteListViewModel.setOrder(2)
}
