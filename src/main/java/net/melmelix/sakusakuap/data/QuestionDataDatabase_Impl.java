/*
 * Builds SQLite storage for question records on Room. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates the single ap_data_v2 table, then passes it to
 * the configured open-helper factory. createInvalidationTracker registers that table so change
 * observers can be told about writes. questionDataDao builds one DAO lazily and shares it for the
 * life of this database object. clearAllTables empties the table in a transaction and then
 * compacts the file.
 */
package net.melmelix.sakusakuap.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuestionDataDatabase_Impl extends QuestionDataDatabase {
    /**
     * volatile so that the unlocked first check in questionDataDao sees a DAO that another thread
     * has fully built and published.
     */
    private volatile QuestionDataDao _questionDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is given schema version 1. RoomOpenHelper checks the two hash strings after
        // it against the row kept in room_master_table to decide whether the stored schema matches
        // this code.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types, NOT NULL flags and defaults must match the expected TableInfo in
                // onValidateSchema, or opening fails. The four flag and counter columns default to
                // 0, so inserts that omit them still satisfy NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ap_data_v2` (`id` TEXT NOT NULL, `question` TEXT NOT NULL, `choice1` TEXT NOT NULL, `choice2` TEXT NOT NULL, `choice3` TEXT NOT NULL, `choice4` TEXT NOT NULL, `answer` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL DEFAULT 0, `favoriteTime` INTEGER NOT NULL DEFAULT 0, `correctTime` INTEGER NOT NULL DEFAULT 0, `incorrectTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed key 42 with INSERT OR REPLACE keeps exactly one identity row, however
                // often this runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6755af28e990ae25ee9350769eb8139b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Registered callbacks hear onDestructiveMigration only after the table has been
                // dropped.
                _db.execSQL("DROP TABLE IF EXISTS `ap_data_v2`");
                if (QuestionDataDatabase_Impl.this.mCallbacks != null) {
                    int _size = QuestionDataDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        QuestionDataDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (QuestionDataDatabase_Impl.this.mCallbacks != null) {
                    int _size = QuestionDataDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        QuestionDataDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is stored first, then the invalidation tracker is set up on this same
                // connection, and only then do user callbacks see onOpen.
                QuestionDataDatabase_Impl.this.mDatabase = _db;
                QuestionDataDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (QuestionDataDatabase_Impl.this.mCallbacks != null) {
                    int _size = QuestionDataDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        QuestionDataDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Sync triggers are removed through DBUtil before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes name, type, notNull, primary-key position, default and a
                // source flag. Only id has position 1, which makes it the sole primary key.
                HashMap<String, TableInfo.Column> _columnsApDataV2 = new HashMap<>(11);
                _columnsApDataV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsApDataV2.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
                _columnsApDataV2.put("choice1", new TableInfo.Column("choice1", "TEXT", true, 0, null, 1));
                _columnsApDataV2.put("choice2", new TableInfo.Column("choice2", "TEXT", true, 0, null, 1));
                _columnsApDataV2.put("choice3", new TableInfo.Column("choice3", "TEXT", true, 0, null, 1));
                _columnsApDataV2.put("choice4", new TableInfo.Column("choice4", "TEXT", true, 0, null, 1));
                _columnsApDataV2.put("answer", new TableInfo.Column("answer", "INTEGER", true, 0, null, 1));
                _columnsApDataV2.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, "0", 1));
                _columnsApDataV2.put("favoriteTime", new TableInfo.Column("favoriteTime", "INTEGER", true, 0, "0", 1));
                _columnsApDataV2.put("correctTime", new TableInfo.Column("correctTime", "INTEGER", true, 0, "0", 1));
                _columnsApDataV2.put("incorrectTime", new TableInfo.Column("incorrectTime", "INTEGER", true, 0, "0", 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysApDataV2 = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesApDataV2 = new HashSet<>(0);
                TableInfo _infoApDataV2 = new TableInfo("ap_data_v2", _columnsApDataV2, _foreignKeysApDataV2, _indicesApDataV2);
                // The live schema is read from the file and compared with the expected one. For
                // example, if isFavorite on disk lacked DEFAULT 0, equals fails and the result
                // carries both descriptions so the mismatch can be reported.
                TableInfo _existingApDataV2 = TableInfo.read(_db, "ap_data_v2");
                if (!_infoApDataV2.equals(_existingApDataV2)) {
                    return new RoomOpenHelper.ValidationResult(false, "ap_data_v2(net.melmelix.sakusakuap.data.QuestionData).\n Expected:\n" + _infoApDataV2 + "\n Found:\n" + _existingApDataV2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6755af28e990ae25ee9350769eb8139b", "f8665ab701b74d3e50e995e2611714f4");
        // roomOpenHelper becomes the SQLite callback, so its create, migrate and open hooks run
        // when the factory's helper opens the named file.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(roomOpenHelper).build();
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only ap_data_v2 is watched. No shadow tables or views map onto it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ap_data_v2");
    }

    @Override
    public void clearAllTables() {
        // Fails fast if called on the main thread, because the delete and VACUUM below block.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // The delete commits only if setTransactionSuccessful is reached. If the delete
            // throws, endTransaction in finally rolls it back.
            beginTransaction();
            _db.execSQL("DELETE FROM `ap_data_v2`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full checkpoint moves WAL pages into the main file so VACUUM can shrink it.
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Ties the DAO class to the converter classes its implementation declares, so the base
        // class can check that each one was supplied.
        _typeConvertersMap.put(QuestionDataDao.class, QuestionDataDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, so this set and the list below stay empty.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public QuestionDataDao questionDataDao() {
        // Fast path without locking once the DAO exists.
        if (this._questionDataDao != null) {
            return this._questionDataDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both passed the first check still
            // create only one DAO.
            if (this._questionDataDao == null) {
                this._questionDataDao = new QuestionDataDao_Impl(this);
            }
            return this._questionDataDao;
        }
    }
}
