/*
 * Opens the app's single Room database and hands out its DAO. The database is built on first use
 * from a bundled asset file.
 */
package net.melmelix.sakusakuap.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [QuestionData::class], version = 1, exportSchema = false)
abstract class QuestionDataDatabase: RoomDatabase() {

    abstract fun questionDataDao(): QuestionDataDao

    companion object {
        /**
         * Volatile makes an Instance written by one thread visible to threads that read it without
         * the lock.
         */
        @Volatile
        private var Instance: QuestionDataDatabase? = null

        fun getQuestionDataDatabase(context: Context): QuestionDataDatabase {
            // On the first call, Room copies database/ap_data_ver2.db from assets to seed the
            // ap_data_v2 file. The built database is kept in Instance for later calls.
            return Instance ?: synchronized(this) {
                Room.databaseBuilder(context,
                    QuestionDataDatabase::class.java,
                    "ap_data_v2"
                ).createFromAsset("database/ap_data_ver2.db").build().apply { Instance = this }
            }
        }
    }
}
