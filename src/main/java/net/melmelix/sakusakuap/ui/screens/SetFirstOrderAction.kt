/*
 * Callback that passes order 0 to the view model's setOrder.
 */
package net.melmelix.sakusakuap.ui.screens

internal class SetFirstOrderAction(private val favoriteListViewModel: FavoriteListViewModel) :
    () -> Unit {
    override fun invoke() = favoriteListViewModel.setOrder(0)
}
