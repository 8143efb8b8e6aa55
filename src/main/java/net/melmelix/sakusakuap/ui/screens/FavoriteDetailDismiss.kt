/*
 * Function object that hides the favorite question detail by setting the shared flag to false.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.runtime.MutableState

class FavoriteDetailDismiss(private val showFavoriteQuestionDetail: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showFavoriteQuestionDetail.value = false
    }
}
