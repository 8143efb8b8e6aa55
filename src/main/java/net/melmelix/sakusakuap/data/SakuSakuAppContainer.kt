/*
 * Supplies the app's repositories from one Context. The question repository opens the database
 * lazily, on first access. The user repository is built as soon as the container is created, on a
 * preferences DataStore named settings.
 */
package net.melmelix.sakusakuap.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import net.melmelix.sakusakuap.AppContainer

/** [AppContainer]の実装クラス
 *  アプリの[Context]をもとに、[QuestionDataRepository]と[UserRepository]のインスタンスを返す。
 */
class SakuSakuAppContainer(private val context: Context) : AppContainer {
    /** [QuestionDataRepository]のインスタンスは必要になるまで作成しない。*/
    override val questionDataRepository: QuestionDataRepository by lazy {
        QuestionDataRepository(QuestionDataDatabase.getQuestionDataDatabase(context).questionDataDao())
    }
    /** Preferences Data Storeのインスタンスを定義する拡張プロパティ。*/
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
    /**
     * This stays after the dataStore delegate so that the delegate is set up before this
     * initializer reads it.
     */
    override val userRepository: UserRepository = UserRepository(context.dataStore)
}
