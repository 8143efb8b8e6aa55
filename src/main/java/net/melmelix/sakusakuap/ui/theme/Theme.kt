/*
 * Wraps content in MaterialTheme, choosing the default dark scheme when darkTheme is true and the
 * default light one otherwise; darkTheme follows the system setting unless a caller passes it.
 */
package net.melmelix.sakusakuap.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * アプリ全体のテーマ。Material 3 の標準配色を使う。
 */
@Composable
fun SakuSakuAPTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        content = content
    )
}
