/*
 * Reads and updates question rows in the ap_data_v2 table for the rest of the app. Random picks
 * return ten rows. They come either from a fixed set of id prefixes or from id fragments the
 * caller chooses. Favourites are rows with a negative isFavorite value. Each add gives the row a
 * value below the table minimum, so the value records the order of adding. The correct and
 * incorrect columns are set the same way, one above the table maximum, so they order answers by
 * time rather than count them.
 */
package net.melmelix.sakusakuap.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Dao
interface QuestionDataDao {

    /**
     * Each LIKE pattern matches ids that begin with that fragment; RANDOM() with LIMIT 10 returns
     * up to ten matching rows in random order.
     */
    @Query("SELECT * FROM ap_data_v2 WHERE id LIKE 'HA01S%' OR id LIKE 'HA02S%' " +
            "OR id LIKE 'H21K%' OR id LIKE 'H27K%' OR id LIKE 'R01K%' OR id LIKE 'R04K%' OR id LIKE 'R05K%'" +
            " OR id LIKE 'R06K%' OR id LIKE 'R03A%' ORDER BY RANDOM() LIMIT 10")
    fun getRandomQuestions(): Flow<List<QuestionData>>

    /**
     * This runs blocking on the calling thread, so it is called only from the flow below, which
     * moves it to the IO dispatcher.
     */
    @RawQuery
    fun getUserSelectRandomQuestions(query: SupportSQLiteQuery): List<QuestionData>

    /**
     * For each fragment, this adds an "id LIKE ?" clause joined by OR and binds the value wrapped
     * in %, so it matches anywhere in the id. For {"R05", "H27"} the clause becomes "id LIKE ? OR
     * id LIKE ?" with arguments "%R05%" and "%H27%".
     */
    fun getUserSelectRandomQueries(queries: Set<String>): Flow<List<QuestionData>> = flow {
        //クエリを格納するリスト
        val queryList = mutableListOf<String>()
        //クエリのidに一致する問題を探すための文字列
        val queryID = mutableListOf<String>()
        //クエリ文
        val rawQueryString: String
        //クエリを設定するためのID
        val queryIDString: Array<String>

        //リストにクエリを追加する。
        queries.forEach { queryList.add(it) }
        //クエリをデータベースの列id内の文字列に一致させるための文
        queryList.forEach {
            queryID.add("id LIKE ?")
        }
        //上のクエリからクエリ文を作成する。
        rawQueryString = "SELECT * FROM ap_data_v2 WHERE ${queryID.joinToString(" OR ")} ORDER BY RANDOM() LIMIT 10"
        //クエリ文にクエリを設定するためのidをクエリリストから作成する。宣言後に変数の初期化が必要。
        queryIDString = Array(queryList.size) { "%${queryList[it]}%" }

        //RawQuery
        val query = SimpleSQLiteQuery(
            rawQueryString,
            queryIDString
        )

        // The flow emits one list and completes; it does not re-emit when the table changes.
        emit(getUserSelectRandomQuestions(query))
    }.flowOn(context = Dispatchers.IO)

    @Query("SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY correctTime DESC")
    fun getFavoriteQuestions(): Flow<List<QuestionData>>

    @Query("SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY correctTime DESC LIMIT 1")
    fun getTestData(): Flow<QuestionData>

    @Query("SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY favoriteTime ASC")
    fun getFavoriteQuestionsOrderByOldQuestions(): Flow<List<QuestionData>>

    @Query("SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY favoriteTime DESC")
    fun getFavoriteQuestionsOrderByRecentQuestions(): Flow<List<QuestionData>>

    /**
     * addFavorite gives later additions lower values, so DESC puts the oldest additions first.
     * Adding A and then B gives A -1 and B -2, and DESC returns A before B.
     */
    @Query("SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY isFavorite DESC")
    fun getFavoriteQuestionsOrderByAddingOld(): Flow<List<QuestionData>>

    @Query("SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY isFavorite ASC")
    fun getFavoriteQuestionsOrderByAddingRecently(): Flow<List<QuestionData>>

    @Query("UPDATE ap_data_v2 SET isFavorite = 0 WHERE id == :id")
    suspend fun removeFavorite(id: String)

    /**
     * With no favourites and the other values at 0, the row gets -1. Adding a row that is already
     * a favourite moves it to the newest position.
     */
    @Query("UPDATE ap_data_v2 SET isFavorite = (SELECT MIN(isFavorite) FROM ap_data_v2) - 1 WHERE id == :id")
    suspend fun addFavorite(id: String)

    @Query("UPDATE ap_data_v2 SET favoriteTime = :timeStamp WHERE id == :id")
    suspend fun recordTimeStamp(id: String, timeStamp: Int)

    /**
     * If the largest correctTime is 7, this row becomes 8, so the most recent correct answer
     * always has the highest value.
     */
    @Query("UPDATE ap_data_v2 SET correctTime = (SELECT MAX(correctTime) FROM ap_data_v2) + 1 WHERE id == :id")
    suspend fun incCorrectTimes(id: String)

    @Query("UPDATE ap_data_v2 SET incorrectTime = (SELECT MAX(incorrectTime) FROM ap_data_v2) + 1 WHERE id == :id")
    suspend fun incIncorrectTimes(id: String)

    /**
     * The pattern '_%' matches any answer with at least one character. Since 100 - (100 - a) = a,
     * a second run restores the values.
     */
    @Query("UPDATE ap_data_v2 SET answer = (100 - answer) WHERE id LIKE 'R05%' AND answer LIKE '_%'")
    suspend fun modifyQuestionNoR5AU45T()

    @Query("DELETE FROM ap_data_v2")
    suspend fun deleteAll()

    @Query("DELETE FROM ap_data_v2 WHERE id LIKE 'R06SP%'")
    suspend fun deleteR6SP()

    /**
     * REPLACE overwrites any row whose id already exists.
     */
    @Insert(entity = QuestionData::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun addR6SPQuestionData(r6QuestionList: List<QuestionData>)
}
