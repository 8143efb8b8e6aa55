/*
 * Draws a star icon whose tint follows the favorite flag in the given QuestionViewUiState: the
 * theme's primary color when the question is a favorite, and a faded secondary color otherwise.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * おきにいり登録状態に応じたアイコンを表示する処理をComposeの中で用いるために定義するクラス
 *
 * @property uiState UIState
 */
class QuestionFavoriteIcon(private val uiState: QuestionViewUiState) {
    /**
     * お気に入り登録状態と色のIconを定義
     */
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Star, contentDescription = "Favorite", tint = if (uiState.isFavorite) {
                MaterialTheme.colorScheme.primary
            } else {
                // Halving the alpha leaves the unset star visible but dimmed.
                MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f)
            }
        )
    }
}
