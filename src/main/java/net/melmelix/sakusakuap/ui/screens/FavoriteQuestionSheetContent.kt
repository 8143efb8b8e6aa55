/*
 * Column content that shows whichever favorite question the shared index currently selects.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import net.melmelix.sakusakuap.data.QuestionData

class FavoriteQuestionSheetContent(private val favoriteList: List<QuestionData>,
                                   private val favoriteQuestionIndex: MutableIntState) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The index must stay inside favoriteList's bounds; changing intValue re-renders the
        // detail.
        FavoriteQuestionDetail(questionData = favoriteList[favoriteQuestionIndex.intValue])
    }
}
