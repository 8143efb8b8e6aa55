/*
 * Passes every question query and update straight to the QuestionDataDao it is given, adding no
 * logic of its own. Reads return the DAO's Flow unchanged, so callers collect it to receive
 * results. Writes are suspend functions and must run inside a coroutine. Several reads declare a
 * nullable list, which callers must handle.
 */
package net.melmelix.sakusakuap.data

import kotlinx.coroutines.flow.Flow

/**
 * [QuestionData]用のリポジトリ。
 */
class QuestionDataRepository(private val questionDataDao: QuestionDataDao) {
    /** テスト用データを取得する。*/
    fun getTestData(): Flow<QuestionData?> = questionDataDao.getTestData()
    fun getRandomQuestions(): Flow<List<QuestionData>> = questionDataDao.getRandomQuestions()
    /**
     * The chosen set is forwarded unchanged to the DAO's query, and the result may be null.
     */
    fun getUserSelectRandomQuestions(queries: Set<String>): Flow<List<QuestionData>?> = questionDataDao.getUserSelectRandomQueries(queries)
    suspend fun addFavorite(id: String) = questionDataDao.addFavorite(id)
    suspend fun removeFavorite(id: String) = questionDataDao.removeFavorite(id)
    fun getFavoriteQuestions(): Flow<List<QuestionData>?> = questionDataDao.getFavoriteQuestions()
    /**
     * Each of the four favorite orderings maps to its own DAO query; nothing is sorted here.
     */
    fun getFavoriteQuestionsOrderByRecentQuestions(): Flow<List<QuestionData>?> = questionDataDao.getFavoriteQuestionsOrderByRecentQuestions()
    fun getFavoriteQuestionsOrderByOldQuestions(): Flow<List<QuestionData>?> = questionDataDao.getFavoriteQuestionsOrderByOldQuestions()
    fun getFavoriteQuestionsOrderByAddingRecently(): Flow<List<QuestionData>?> = questionDataDao.getFavoriteQuestionsOrderByAddingRecently()
    fun getFavoriteQuestionsOrderByAddingOld(): Flow<List<QuestionData>?> = questionDataDao.getFavoriteQuestionsOrderByAddingOld()
    suspend fun incCorrectTimes(id: String) = questionDataDao.incCorrectTimes(id)
    suspend fun incIncorrectTimes(id: String) = questionDataDao.incIncorrectTimes(id)
    suspend fun recordTimeStamp(id: String, timeStamp: Int) = questionDataDao.recordTimeStamp(id, timeStamp)
    suspend fun addR6SPQuestionData(r6QuestionList: List<QuestionData>) = questionDataDao.addR6SPQuestionData(r6QuestionList)
    suspend fun modifyQuestionR05AU45T() = questionDataDao.modifyQuestionNoR5AU45T()
    suspend fun deleteAll() = questionDataDao.deleteAll()
    suspend fun deleteR6SP() = questionDataDao.deleteR6SP()
}
