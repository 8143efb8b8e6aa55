/*
 * Connects the question screens to QuestionDataRepository and holds the question list that is
 * currently on screen. The list lives in a MutableStateFlow that starts with one placeholder
 * question. Screens replace it through upDateQuestionList and observe it through
 * questionDataUiState. Every other member passes its call straight to the repository: reads return
 * the repository's result as it is, and writes are suspend functions that must run in a coroutine.
 * Instances are meant to be built by the companion factory, which takes the repository from the
 * application's container.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import net.melmelix.sakusakuap.SakuSakuAPApplication
import net.melmelix.sakusakuap.data.QuestionData
import net.melmelix.sakusakuap.data.QuestionDataRepository
import net.melmelix.sakusakuap.questiondata.questionR6Sp

/**
 * The repository is the only data source. This class adds no caching or transformation beyond the
 * in-memory question list.
 */
class QuestionDataViewModel(private val questionDataRepository: QuestionDataRepository) : ViewModel(){
    companion object {
        /**
         * Pass this factory to the viewModel() lookup so the repository is injected. A default
         * no-argument construction cannot work because the constructor needs a repository.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The cast throws ClassCastException if the running Application is not
                // SakuSakuAPApplication, so the factory only works inside this app's process.
                val application = (this[AndroidViewModelFactory.APPLICATION_KEY] as SakuSakuAPApplication)
                QuestionDataViewModel(application.container.questionDataRepository)
            }
        }
    }


    /**
     * The flow starts with one placeholder entry, so a screen that reads index 0 before the first
     * real update finds an element instead of an empty list.
     */
    private val _uiState = MutableStateFlow(
        listOf(
            QuestionData(
                id = "R05AU02T",
                question = "sample",
                choice1 = "",
                choice2 = "",
                choice3 = "",
                choice4 = "",
                answer = 1,
                correctTimes = 0,
                incorrectTimes = 1,
                favoriteTime = 1,
                isFavorite = 1,
            )
        )
    )
    /**
     * This is a read-only view of _uiState. Collectors receive each whole-list replacement made by
     * upDateQuestionList.
     */
    val questionDataUiState: StateFlow<List<QuestionData>> = _uiState.asStateFlow()

    fun upDateQuestionList(dataList: List<QuestionData>){
        // The lambda ignores the previous value, so the new list fully replaces the old one with
        // no merging. Passing an empty list leaves the state empty.
        _uiState.update { dataList }
    }


    /**
     * テストデータを取得
     */
    val testData: Flow<QuestionData?>
        get() = questionDataRepository.getTestData()

    /**
     * This is a suspend call and must be launched from a coroutine scope. The repository decides
     * what is cleared.
     */
    suspend fun deleteAll() =  questionDataRepository.deleteAll()

    /**
     * ランダムに出題するQuestionListを取得
     */
    fun getRandomQuestions() = questionDataRepository.getRandomQuestions()

    /**
     * 出題範囲をユーザー指定した場合のQuestionListを取得
     */
    fun getUserSelectRandomQuestions(queries: Set<String>) = questionDataRepository.getUserSelectRandomQuestions(queries)

    /**
     * お気に入りに追加
     */
    suspend fun addFavorite(id: String){
        // Marking a question as a favorite is delegated to the repository by question id. The
        // favorite lists returned by the getters above reflect the stored data.
        questionDataRepository.addFavorite(id)
    }


    /**
     * お気に入りを解除
     */
    suspend fun removeFavorite(id: String){
        questionDataRepository.removeFavorite(id)
    }


    /**
     * お気に入りに設定している問題一覧を取得
     */
    fun getFavoriteQuestions() = questionDataRepository.getFavoriteQuestions()

    /**
     * お気に入りに設定している問題の一覧を問題IDの大きい順に取得
     */
    fun getFavoriteQuestionsOrderByRecentQuestions() = questionDataRepository.getFavoriteQuestionsOrderByRecentQuestions()

    /**
     * お気に入りに設定している問題の一覧を問題IDの小さい順に取得
     */
    fun getFavoriteQuestionsOrderByOldQuestions() = questionDataRepository.getFavoriteQuestionsOrderByOldQuestions()

    /**
     * お気に入りに設定している問題の一覧を追加日の新しい順に取得
     */
    fun getFavoriteQuestionsOrderByAddingRecently() = questionDataRepository.getFavoriteQuestionsOrderByAddingRecently()

    /**
     * お気に入りに設定している問題の一覧を追加日の古い順に取得
     */
    fun getFavoriteQuestionsOrderByAddingOld() = questionDataRepository.getFavoriteQuestionsOrderByAddingOld()


    /**
     * 問題ごとの正解回数をインクリメント
     */
    suspend fun incCorrectTimes(id: String) = questionDataRepository.incCorrectTimes(id)

    /**
     * 問題ごとの不正解回数をインクリメント
     */
    suspend fun incIncorrectTimes(id: String) = questionDataRepository.incIncorrectTimes(id)

    /**
     * 問題ごとの解答時刻を記録
     */
    suspend fun recordTimeStamp(id: String, timeStamp: Int) = questionDataRepository.recordTimeStamp(id, timeStamp)

    /**
     * DBにR6の問題データを挿入
     */
    suspend fun addR6SPQuestionData() = questionDataRepository.addR6SPQuestionData(questionR6Sp)

    /**
     * DBのR05AU45Tを変更
     */
    suspend fun modifyQuestionR05AU45T() = questionDataRepository.modifyQuestionR05AU45T()

    /**
     * テーブルからR6SPの行を削除
     */
    suspend fun deleteR6SP() = questionDataRepository.deleteR6SP()

}
