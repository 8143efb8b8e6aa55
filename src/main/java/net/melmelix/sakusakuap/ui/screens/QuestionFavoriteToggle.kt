/*
 * Flips a question's favorite status and implements () -> Unit, so it can be passed straight in as
 * a click callback. The favorite flag in the UI state chooses the branch. An unset flag adds the
 * question id and records the current time, while a set flag removes the id. Each branch then
 * shows a snackbar, and afterwards the view model's flag is toggled.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.material3.SnackbarHostState

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.melmelix.sakusakuap.data.QuestionData

/**
 * お気に入り登録状態を切り替える処理をComposeの中で用いるために定義するクラス
 *
 * @property uiState UIState
 * @property addFavorite お気に入り登録の処理
 * @property questionData 問題データ
 * @property recordTimeStamp タイムスタンプ格納
 * @property coroutineScope コルーチン処理として実行するためのCoroutineScope
 * @property removeFavorite お気に入り解除の処理
 * @property viewModel ViewModel
 * @property snackbarHostState スナックバー表示用のスナックバーホストステート
 */
class QuestionFavoriteToggle(
    private val uiState: QuestionViewUiState,
    private val addFavorite: (String) -> Unit,
    private val questionData: QuestionData,
    private val recordTimeStamp: (String, Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val removeFavorite: (String) -> Unit,
    private val viewModel: QuestionViewViewModel,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    /**
     * call処理としてお気に入りの状態に応じた処理を実行する
     *
     * お気に入りが設定されていない場合
     *  - お気に入りに追加し、タイムスタンプを現在時刻で更新
     *  - スナックバーで実行結果を表示
     *
     * お気に入りが設定されている場合
     *  - お気に入りから削除
     *  - スナックバーで実行結果を表示
     */
    override fun invoke() {
        if (!uiState.isFavorite) {
            addFavorite(questionData.id)
            val calendar: Calendar = Calendar.getInstance()
            // Dividing the milliseconds by 1000 gives whole seconds, so 1700000000123 ms becomes
            // 1700000000 before the value is converted to Int.
            val timestamp = (calendar.timeInMillis / 1000).toInt()
            recordTimeStamp(questionData.id, timestamp)

            // お気に入り追加
            coroutineScope.launch {
                snackbarHostState.showSnackbar(
                    message = "問題をお気に入りに追加しました！", actionLabel = "OK"
                )
            }
        } else {
            removeFavorite(questionData.id)

            // お気に入り削除
            coroutineScope.launch {
                snackbarHostState.showSnackbar(
                    message = "問題をお気に入りから削除しました！", actionLabel = "OK"
                )
            }
        }
        // This runs after either branch, so the view model flag flips exactly once per invocation,
        // after the add or remove call.
        viewModel.toggleIsFavorite()
    }
}
