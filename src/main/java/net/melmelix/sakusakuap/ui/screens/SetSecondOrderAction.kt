/*
 * Callback that passes order 1 to the view model's setOrder.
 */
package net.melmelix.sakusakuap.ui.screens

internal class SetSecondOrderAction(private val favoriteListViewModel: FavoriteListViewModel) :
    () -> Unit {
    override fun invoke() = favoriteListViewModel.setOrder(1)
}
