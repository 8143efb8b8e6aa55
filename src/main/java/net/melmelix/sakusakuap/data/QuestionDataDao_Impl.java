package net.melmelix.sakusakuap.data;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDataDao_Impl implements QuestionDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuestionData> __insertionAdapterOfQuestionData;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFavorite;

  private final SharedSQLiteStatement __preparedStmtOfAddFavorite;

  private final SharedSQLiteStatement __preparedStmtOfRecordTimeStamp;

  private final SharedSQLiteStatement __preparedStmtOfIncCorrectTimes;

  private final SharedSQLiteStatement __preparedStmtOfIncIncorrectTimes;

  private final SharedSQLiteStatement __preparedStmtOfModifyQuestionNoR5AU45T;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteR6SP;

  public QuestionDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionData = new EntityInsertionAdapter<QuestionData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ap_data_v2` (`id`,`question`,`choice1`,`choice2`,`choice3`,`choice4`,`answer`,`isFavorite`,`favoriteTime`,`correctTime`,`incorrectTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuestionData entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuestion());
        }
        if (entity.getChoice1() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChoice1());
        }
        if (entity.getChoice2() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChoice2());
        }
        if (entity.getChoice3() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChoice3());
        }
        if (entity.getChoice4() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getChoice4());
        }
        statement.bindLong(7, entity.getAnswer());
        statement.bindLong(8, entity.isFavorite());
        statement.bindLong(9, entity.getFavoriteTime());
        statement.bindLong(10, entity.getCorrectTimes());
        statement.bindLong(11, entity.getIncorrectTimes());
      }
    };
    this.__preparedStmtOfRemoveFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ap_data_v2 SET isFavorite = 0 WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ap_data_v2 SET isFavorite = (SELECT MIN(isFavorite) FROM ap_data_v2) - 1 WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfRecordTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ap_data_v2 SET favoriteTime = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncCorrectTimes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ap_data_v2 SET correctTime = (SELECT MAX(correctTime) FROM ap_data_v2) + 1 WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncIncorrectTimes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ap_data_v2 SET incorrectTime = (SELECT MAX(incorrectTime) FROM ap_data_v2) + 1 WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfModifyQuestionNoR5AU45T = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ap_data_v2 SET answer = (100 - answer) WHERE id LIKE 'R05%' AND answer LIKE '_%'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ap_data_v2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteR6SP = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ap_data_v2 WHERE id LIKE 'R06SP%'";
        return _query;
      }
    };
  }

  @Override
  public Object addR6SPQuestionData(final List<QuestionData> r6QuestionList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuestionData.insert(r6QuestionList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object removeFavorite(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavorite.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveFavorite.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object addFavorite(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddFavorite.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfAddFavorite.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object recordTimeStamp(final String id, final int timeStamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRecordTimeStamp.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timeStamp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRecordTimeStamp.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object incCorrectTimes(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncCorrectTimes.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfIncCorrectTimes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object incIncorrectTimes(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncIncorrectTimes.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfIncIncorrectTimes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object modifyQuestionNoR5AU45T(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfModifyQuestionNoR5AU45T.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfModifyQuestionNoR5AU45T.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteR6SP(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteR6SP.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteR6SP.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<QuestionData>> getRandomQuestions() {
    final String _sql = "SELECT * FROM ap_data_v2 WHERE id LIKE 'HA01S%' OR id LIKE 'HA02S%' OR id LIKE 'H21K%' OR id LIKE 'H27K%' OR id LIKE 'R01K%' OR id LIKE 'R04K%' OR id LIKE 'R05K%' OR id LIKE 'R06K%' OR id LIKE 'R03A%' ORDER BY RANDOM() LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ap_data_v2"}, new Callable<List<QuestionData>>() {
      @Override
      @NonNull
      public List<QuestionData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfChoice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice1");
          final int _cursorIndexOfChoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice2");
          final int _cursorIndexOfChoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice3");
          final int _cursorIndexOfChoice4 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
          final int _cursorIndexOfCorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "correctTime");
          final int _cursorIndexOfIncorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectTime");
          final List<QuestionData> _result = new ArrayList<QuestionData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpChoice1;
            if (_cursor.isNull(_cursorIndexOfChoice1)) {
              _tmpChoice1 = null;
            } else {
              _tmpChoice1 = _cursor.getString(_cursorIndexOfChoice1);
            }
            final String _tmpChoice2;
            if (_cursor.isNull(_cursorIndexOfChoice2)) {
              _tmpChoice2 = null;
            } else {
              _tmpChoice2 = _cursor.getString(_cursorIndexOfChoice2);
            }
            final String _tmpChoice3;
            if (_cursor.isNull(_cursorIndexOfChoice3)) {
              _tmpChoice3 = null;
            } else {
              _tmpChoice3 = _cursor.getString(_cursorIndexOfChoice3);
            }
            final String _tmpChoice4;
            if (_cursor.isNull(_cursorIndexOfChoice4)) {
              _tmpChoice4 = null;
            } else {
              _tmpChoice4 = _cursor.getString(_cursorIndexOfChoice4);
            }
            final int _tmpAnswer;
            _tmpAnswer = _cursor.getInt(_cursorIndexOfAnswer);
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpFavoriteTime;
            _tmpFavoriteTime = _cursor.getInt(_cursorIndexOfFavoriteTime);
            final int _tmpCorrectTimes;
            _tmpCorrectTimes = _cursor.getInt(_cursorIndexOfCorrectTimes);
            final int _tmpIncorrectTimes;
            _tmpIncorrectTimes = _cursor.getInt(_cursorIndexOfIncorrectTimes);
            _item = new QuestionData(_tmpId,_tmpQuestion,_tmpChoice1,_tmpChoice2,_tmpChoice3,_tmpChoice4,_tmpAnswer,_tmpIsFavorite,_tmpFavoriteTime,_tmpCorrectTimes,_tmpIncorrectTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<QuestionData>> getFavoriteQuestions() {
    final String _sql = "SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY correctTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ap_data_v2"}, new Callable<List<QuestionData>>() {
      @Override
      @NonNull
      public List<QuestionData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfChoice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice1");
          final int _cursorIndexOfChoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice2");
          final int _cursorIndexOfChoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice3");
          final int _cursorIndexOfChoice4 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
          final int _cursorIndexOfCorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "correctTime");
          final int _cursorIndexOfIncorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectTime");
          final List<QuestionData> _result = new ArrayList<QuestionData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpChoice1;
            if (_cursor.isNull(_cursorIndexOfChoice1)) {
              _tmpChoice1 = null;
            } else {
              _tmpChoice1 = _cursor.getString(_cursorIndexOfChoice1);
            }
            final String _tmpChoice2;
            if (_cursor.isNull(_cursorIndexOfChoice2)) {
              _tmpChoice2 = null;
            } else {
              _tmpChoice2 = _cursor.getString(_cursorIndexOfChoice2);
            }
            final String _tmpChoice3;
            if (_cursor.isNull(_cursorIndexOfChoice3)) {
              _tmpChoice3 = null;
            } else {
              _tmpChoice3 = _cursor.getString(_cursorIndexOfChoice3);
            }
            final String _tmpChoice4;
            if (_cursor.isNull(_cursorIndexOfChoice4)) {
              _tmpChoice4 = null;
            } else {
              _tmpChoice4 = _cursor.getString(_cursorIndexOfChoice4);
            }
            final int _tmpAnswer;
            _tmpAnswer = _cursor.getInt(_cursorIndexOfAnswer);
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpFavoriteTime;
            _tmpFavoriteTime = _cursor.getInt(_cursorIndexOfFavoriteTime);
            final int _tmpCorrectTimes;
            _tmpCorrectTimes = _cursor.getInt(_cursorIndexOfCorrectTimes);
            final int _tmpIncorrectTimes;
            _tmpIncorrectTimes = _cursor.getInt(_cursorIndexOfIncorrectTimes);
            _item = new QuestionData(_tmpId,_tmpQuestion,_tmpChoice1,_tmpChoice2,_tmpChoice3,_tmpChoice4,_tmpAnswer,_tmpIsFavorite,_tmpFavoriteTime,_tmpCorrectTimes,_tmpIncorrectTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<QuestionData> getTestData() {
    final String _sql = "SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY correctTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ap_data_v2"}, new Callable<QuestionData>() {
      @Override
      @NonNull
      public QuestionData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfChoice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice1");
          final int _cursorIndexOfChoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice2");
          final int _cursorIndexOfChoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice3");
          final int _cursorIndexOfChoice4 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
          final int _cursorIndexOfCorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "correctTime");
          final int _cursorIndexOfIncorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectTime");
          final QuestionData _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpChoice1;
            if (_cursor.isNull(_cursorIndexOfChoice1)) {
              _tmpChoice1 = null;
            } else {
              _tmpChoice1 = _cursor.getString(_cursorIndexOfChoice1);
            }
            final String _tmpChoice2;
            if (_cursor.isNull(_cursorIndexOfChoice2)) {
              _tmpChoice2 = null;
            } else {
              _tmpChoice2 = _cursor.getString(_cursorIndexOfChoice2);
            }
            final String _tmpChoice3;
            if (_cursor.isNull(_cursorIndexOfChoice3)) {
              _tmpChoice3 = null;
            } else {
              _tmpChoice3 = _cursor.getString(_cursorIndexOfChoice3);
            }
            final String _tmpChoice4;
            if (_cursor.isNull(_cursorIndexOfChoice4)) {
              _tmpChoice4 = null;
            } else {
              _tmpChoice4 = _cursor.getString(_cursorIndexOfChoice4);
            }
            final int _tmpAnswer;
            _tmpAnswer = _cursor.getInt(_cursorIndexOfAnswer);
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpFavoriteTime;
            _tmpFavoriteTime = _cursor.getInt(_cursorIndexOfFavoriteTime);
            final int _tmpCorrectTimes;
            _tmpCorrectTimes = _cursor.getInt(_cursorIndexOfCorrectTimes);
            final int _tmpIncorrectTimes;
            _tmpIncorrectTimes = _cursor.getInt(_cursorIndexOfIncorrectTimes);
            _result = new QuestionData(_tmpId,_tmpQuestion,_tmpChoice1,_tmpChoice2,_tmpChoice3,_tmpChoice4,_tmpAnswer,_tmpIsFavorite,_tmpFavoriteTime,_tmpCorrectTimes,_tmpIncorrectTimes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<QuestionData>> getFavoriteQuestionsOrderByOldQuestions() {
    final String _sql = "SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY favoriteTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ap_data_v2"}, new Callable<List<QuestionData>>() {
      @Override
      @NonNull
      public List<QuestionData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfChoice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice1");
          final int _cursorIndexOfChoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice2");
          final int _cursorIndexOfChoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice3");
          final int _cursorIndexOfChoice4 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
          final int _cursorIndexOfCorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "correctTime");
          final int _cursorIndexOfIncorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectTime");
          final List<QuestionData> _result = new ArrayList<QuestionData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpChoice1;
            if (_cursor.isNull(_cursorIndexOfChoice1)) {
              _tmpChoice1 = null;
            } else {
              _tmpChoice1 = _cursor.getString(_cursorIndexOfChoice1);
            }
            final String _tmpChoice2;
            if (_cursor.isNull(_cursorIndexOfChoice2)) {
              _tmpChoice2 = null;
            } else {
              _tmpChoice2 = _cursor.getString(_cursorIndexOfChoice2);
            }
            final String _tmpChoice3;
            if (_cursor.isNull(_cursorIndexOfChoice3)) {
              _tmpChoice3 = null;
            } else {
              _tmpChoice3 = _cursor.getString(_cursorIndexOfChoice3);
            }
            final String _tmpChoice4;
            if (_cursor.isNull(_cursorIndexOfChoice4)) {
              _tmpChoice4 = null;
            } else {
              _tmpChoice4 = _cursor.getString(_cursorIndexOfChoice4);
            }
            final int _tmpAnswer;
            _tmpAnswer = _cursor.getInt(_cursorIndexOfAnswer);
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpFavoriteTime;
            _tmpFavoriteTime = _cursor.getInt(_cursorIndexOfFavoriteTime);
            final int _tmpCorrectTimes;
            _tmpCorrectTimes = _cursor.getInt(_cursorIndexOfCorrectTimes);
            final int _tmpIncorrectTimes;
            _tmpIncorrectTimes = _cursor.getInt(_cursorIndexOfIncorrectTimes);
            _item = new QuestionData(_tmpId,_tmpQuestion,_tmpChoice1,_tmpChoice2,_tmpChoice3,_tmpChoice4,_tmpAnswer,_tmpIsFavorite,_tmpFavoriteTime,_tmpCorrectTimes,_tmpIncorrectTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<QuestionData>> getFavoriteQuestionsOrderByRecentQuestions() {
    final String _sql = "SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY favoriteTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ap_data_v2"}, new Callable<List<QuestionData>>() {
      @Override
      @NonNull
      public List<QuestionData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfChoice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice1");
          final int _cursorIndexOfChoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice2");
          final int _cursorIndexOfChoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice3");
          final int _cursorIndexOfChoice4 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
          final int _cursorIndexOfCorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "correctTime");
          final int _cursorIndexOfIncorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectTime");
          final List<QuestionData> _result = new ArrayList<QuestionData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpChoice1;
            if (_cursor.isNull(_cursorIndexOfChoice1)) {
              _tmpChoice1 = null;
            } else {
              _tmpChoice1 = _cursor.getString(_cursorIndexOfChoice1);
            }
            final String _tmpChoice2;
            if (_cursor.isNull(_cursorIndexOfChoice2)) {
              _tmpChoice2 = null;
            } else {
              _tmpChoice2 = _cursor.getString(_cursorIndexOfChoice2);
            }
            final String _tmpChoice3;
            if (_cursor.isNull(_cursorIndexOfChoice3)) {
              _tmpChoice3 = null;
            } else {
              _tmpChoice3 = _cursor.getString(_cursorIndexOfChoice3);
            }
            final String _tmpChoice4;
            if (_cursor.isNull(_cursorIndexOfChoice4)) {
              _tmpChoice4 = null;
            } else {
              _tmpChoice4 = _cursor.getString(_cursorIndexOfChoice4);
            }
            final int _tmpAnswer;
            _tmpAnswer = _cursor.getInt(_cursorIndexOfAnswer);
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpFavoriteTime;
            _tmpFavoriteTime = _cursor.getInt(_cursorIndexOfFavoriteTime);
            final int _tmpCorrectTimes;
            _tmpCorrectTimes = _cursor.getInt(_cursorIndexOfCorrectTimes);
            final int _tmpIncorrectTimes;
            _tmpIncorrectTimes = _cursor.getInt(_cursorIndexOfIncorrectTimes);
            _item = new QuestionData(_tmpId,_tmpQuestion,_tmpChoice1,_tmpChoice2,_tmpChoice3,_tmpChoice4,_tmpAnswer,_tmpIsFavorite,_tmpFavoriteTime,_tmpCorrectTimes,_tmpIncorrectTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<QuestionData>> getFavoriteQuestionsOrderByAddingOld() {
    final String _sql = "SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY isFavorite DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ap_data_v2"}, new Callable<List<QuestionData>>() {
      @Override
      @NonNull
      public List<QuestionData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfChoice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice1");
          final int _cursorIndexOfChoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice2");
          final int _cursorIndexOfChoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice3");
          final int _cursorIndexOfChoice4 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
          final int _cursorIndexOfCorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "correctTime");
          final int _cursorIndexOfIncorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectTime");
          final List<QuestionData> _result = new ArrayList<QuestionData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpChoice1;
            if (_cursor.isNull(_cursorIndexOfChoice1)) {
              _tmpChoice1 = null;
            } else {
              _tmpChoice1 = _cursor.getString(_cursorIndexOfChoice1);
            }
            final String _tmpChoice2;
            if (_cursor.isNull(_cursorIndexOfChoice2)) {
              _tmpChoice2 = null;
            } else {
              _tmpChoice2 = _cursor.getString(_cursorIndexOfChoice2);
            }
            final String _tmpChoice3;
            if (_cursor.isNull(_cursorIndexOfChoice3)) {
              _tmpChoice3 = null;
            } else {
              _tmpChoice3 = _cursor.getString(_cursorIndexOfChoice3);
            }
            final String _tmpChoice4;
            if (_cursor.isNull(_cursorIndexOfChoice4)) {
              _tmpChoice4 = null;
            } else {
              _tmpChoice4 = _cursor.getString(_cursorIndexOfChoice4);
            }
            final int _tmpAnswer;
            _tmpAnswer = _cursor.getInt(_cursorIndexOfAnswer);
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpFavoriteTime;
            _tmpFavoriteTime = _cursor.getInt(_cursorIndexOfFavoriteTime);
            final int _tmpCorrectTimes;
            _tmpCorrectTimes = _cursor.getInt(_cursorIndexOfCorrectTimes);
            final int _tmpIncorrectTimes;
            _tmpIncorrectTimes = _cursor.getInt(_cursorIndexOfIncorrectTimes);
            _item = new QuestionData(_tmpId,_tmpQuestion,_tmpChoice1,_tmpChoice2,_tmpChoice3,_tmpChoice4,_tmpAnswer,_tmpIsFavorite,_tmpFavoriteTime,_tmpCorrectTimes,_tmpIncorrectTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<QuestionData>> getFavoriteQuestionsOrderByAddingRecently() {
    final String _sql = "SELECT * FROM ap_data_v2 WHERE isFavorite < 0 ORDER BY isFavorite ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ap_data_v2"}, new Callable<List<QuestionData>>() {
      @Override
      @NonNull
      public List<QuestionData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfChoice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice1");
          final int _cursorIndexOfChoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice2");
          final int _cursorIndexOfChoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice3");
          final int _cursorIndexOfChoice4 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
          final int _cursorIndexOfCorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "correctTime");
          final int _cursorIndexOfIncorrectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectTime");
          final List<QuestionData> _result = new ArrayList<QuestionData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpChoice1;
            if (_cursor.isNull(_cursorIndexOfChoice1)) {
              _tmpChoice1 = null;
            } else {
              _tmpChoice1 = _cursor.getString(_cursorIndexOfChoice1);
            }
            final String _tmpChoice2;
            if (_cursor.isNull(_cursorIndexOfChoice2)) {
              _tmpChoice2 = null;
            } else {
              _tmpChoice2 = _cursor.getString(_cursorIndexOfChoice2);
            }
            final String _tmpChoice3;
            if (_cursor.isNull(_cursorIndexOfChoice3)) {
              _tmpChoice3 = null;
            } else {
              _tmpChoice3 = _cursor.getString(_cursorIndexOfChoice3);
            }
            final String _tmpChoice4;
            if (_cursor.isNull(_cursorIndexOfChoice4)) {
              _tmpChoice4 = null;
            } else {
              _tmpChoice4 = _cursor.getString(_cursorIndexOfChoice4);
            }
            final int _tmpAnswer;
            _tmpAnswer = _cursor.getInt(_cursorIndexOfAnswer);
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpFavoriteTime;
            _tmpFavoriteTime = _cursor.getInt(_cursorIndexOfFavoriteTime);
            final int _tmpCorrectTimes;
            _tmpCorrectTimes = _cursor.getInt(_cursorIndexOfCorrectTimes);
            final int _tmpIncorrectTimes;
            _tmpIncorrectTimes = _cursor.getInt(_cursorIndexOfIncorrectTimes);
            _item = new QuestionData(_tmpId,_tmpQuestion,_tmpChoice1,_tmpChoice2,_tmpChoice3,_tmpChoice4,_tmpAnswer,_tmpIsFavorite,_tmpFavoriteTime,_tmpCorrectTimes,_tmpIncorrectTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<QuestionData> getUserSelectRandomQuestions(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<QuestionData> _result = new ArrayList<QuestionData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuestionData _item;
        _item = __entityCursorConverter_netMelmelixSakusakuapDataQuestionData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Flow<List<QuestionData>> getUserSelectRandomQueries(final Set<String> queries) {
    return QuestionDataDao.DefaultImpls.getUserSelectRandomQueries(QuestionDataDao_Impl.this, queries);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private QuestionData __entityCursorConverter_netMelmelixSakusakuapDataQuestionData(
      @NonNull final Cursor cursor) {
    final QuestionData _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfQuestion = CursorUtil.getColumnIndex(cursor, "question");
    final int _cursorIndexOfChoice1 = CursorUtil.getColumnIndex(cursor, "choice1");
    final int _cursorIndexOfChoice2 = CursorUtil.getColumnIndex(cursor, "choice2");
    final int _cursorIndexOfChoice3 = CursorUtil.getColumnIndex(cursor, "choice3");
    final int _cursorIndexOfChoice4 = CursorUtil.getColumnIndex(cursor, "choice4");
    final int _cursorIndexOfAnswer = CursorUtil.getColumnIndex(cursor, "answer");
    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(cursor, "isFavorite");
    final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndex(cursor, "favoriteTime");
    final int _cursorIndexOfCorrectTimes = CursorUtil.getColumnIndex(cursor, "correctTime");
    final int _cursorIndexOfIncorrectTimes = CursorUtil.getColumnIndex(cursor, "incorrectTime");
    final String _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
    }
    final String _tmpQuestion;
    if (_cursorIndexOfQuestion == -1) {
      _tmpQuestion = null;
    } else {
      if (cursor.isNull(_cursorIndexOfQuestion)) {
        _tmpQuestion = null;
      } else {
        _tmpQuestion = cursor.getString(_cursorIndexOfQuestion);
      }
    }
    final String _tmpChoice1;
    if (_cursorIndexOfChoice1 == -1) {
      _tmpChoice1 = null;
    } else {
      if (cursor.isNull(_cursorIndexOfChoice1)) {
        _tmpChoice1 = null;
      } else {
        _tmpChoice1 = cursor.getString(_cursorIndexOfChoice1);
      }
    }
    final String _tmpChoice2;
    if (_cursorIndexOfChoice2 == -1) {
      _tmpChoice2 = null;
    } else {
      if (cursor.isNull(_cursorIndexOfChoice2)) {
        _tmpChoice2 = null;
      } else {
        _tmpChoice2 = cursor.getString(_cursorIndexOfChoice2);
      }
    }
    final String _tmpChoice3;
    if (_cursorIndexOfChoice3 == -1) {
      _tmpChoice3 = null;
    } else {
      if (cursor.isNull(_cursorIndexOfChoice3)) {
        _tmpChoice3 = null;
      } else {
        _tmpChoice3 = cursor.getString(_cursorIndexOfChoice3);
      }
    }
    final String _tmpChoice4;
    if (_cursorIndexOfChoice4 == -1) {
      _tmpChoice4 = null;
    } else {
      if (cursor.isNull(_cursorIndexOfChoice4)) {
        _tmpChoice4 = null;
      } else {
        _tmpChoice4 = cursor.getString(_cursorIndexOfChoice4);
      }
    }
    final int _tmpAnswer;
    if (_cursorIndexOfAnswer == -1) {
      _tmpAnswer = 0;
    } else {
      _tmpAnswer = cursor.getInt(_cursorIndexOfAnswer);
    }
    final int _tmpIsFavorite;
    if (_cursorIndexOfIsFavorite == -1) {
      _tmpIsFavorite = 0;
    } else {
      _tmpIsFavorite = cursor.getInt(_cursorIndexOfIsFavorite);
    }
    final int _tmpFavoriteTime;
    if (_cursorIndexOfFavoriteTime == -1) {
      _tmpFavoriteTime = 0;
    } else {
      _tmpFavoriteTime = cursor.getInt(_cursorIndexOfFavoriteTime);
    }
    final int _tmpCorrectTimes;
    if (_cursorIndexOfCorrectTimes == -1) {
      _tmpCorrectTimes = 0;
    } else {
      _tmpCorrectTimes = cursor.getInt(_cursorIndexOfCorrectTimes);
    }
    final int _tmpIncorrectTimes;
    if (_cursorIndexOfIncorrectTimes == -1) {
      _tmpIncorrectTimes = 0;
    } else {
      _tmpIncorrectTimes = cursor.getInt(_cursorIndexOfIncorrectTimes);
    }
    _entity = new QuestionData(_tmpId,_tmpQuestion,_tmpChoice1,_tmpChoice2,_tmpChoice3,_tmpChoice4,_tmpAnswer,_tmpIsFavorite,_tmpFavoriteTime,_tmpCorrectTimes,_tmpIncorrectTimes);
    return _entity;
  }
}
