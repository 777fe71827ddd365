/*
 * Stores and reads theme rows in the diaryTheme table as DiaryThemeInfo values. Writes go through
 * one reusable INSERT OR REPLACE adapter and run as suspending calls inside a transaction:
 * saveThemes writes a whole list at once, while insertTheme writes one item and returns its row
 * id. Reads use the same query ordered by name in two forms. getAllThemes returns LiveData that
 * reruns when the table changes, while loadThemes runs once as a suspending call.
 */
package app.diary.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryThemeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiaryThemeDaoImpl implements DiaryThemeDao {
  private final RoomDatabase __db;

  // Built once in the constructor and shared by saveThemes and insertTheme.
  private final EntityInsertionAdapter<DiaryThemeInfo> __insertionAdapterOfDiaryThemeInfo;

  public DiaryThemeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiaryThemeInfo = new EntityInsertionAdapter<DiaryThemeInfo>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a key or unique constraint is replaced, so saving a theme again
        // overwrites the earlier row instead of failing.
        return "INSERT OR REPLACE INTO `diaryTheme` (`name`,`bg`,`colorFont`,`isLock`,`price`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DiaryThemeInfo entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getBg() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBg());
        }
        if (entity.getColorFont() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColorFont());
        }
        final int _tmp;
        // isLock is stored as 1 or 0; the read side treats any nonzero value as true, so a stored
        // 2 reads back as locked.
        _tmp = entity.isLock() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getPrice());
      }
    };
  }

  // All themes are inserted in one transaction: if any insert throws, setTransactionSuccessful is
  // skipped and none of the list is kept. An empty list writes nothing and still returns Unit.
  @Override
  public Object saveThemes(final List<DiaryThemeInfo> themes, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __insertionAdapterOfDiaryThemeInfo.insert(themes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Observable list sorted by name; unlike loadThemes, the statement is kept until the Callable is
  // finalized, because the tracker reruns it after each change to diaryTheme.
  @Override
  public LiveData<List<DiaryThemeInfo>> getAllThemes() {
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM diaryTheme\n"
        + "        ORDER BY name ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"diaryTheme"}, true, new Callable<List<DiaryThemeInfo>>() {
      @Override
      public List<DiaryThemeInfo> call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
            final int _cursorIndexOfColorFont = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFont");
            final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final List<DiaryThemeInfo> _result = new ArrayList<DiaryThemeInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DiaryThemeInfo _item;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBg;
              if (_cursor.isNull(_cursorIndexOfBg)) {
                _tmpBg = null;
              } else {
                _tmpBg = _cursor.getString(_cursorIndexOfBg);
              }
              final String _tmpColorFont;
              if (_cursor.isNull(_cursorIndexOfColorFont)) {
                _tmpColorFont = null;
              } else {
                _tmpColorFont = _cursor.getString(_cursorIndexOfColorFont);
              }
              final boolean _tmpIsLock;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsLock);
              _tmpIsLock = _tmp != 0;
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              // Each row is built through the five-argument constructor in column order rather
              // than through setters.
              _item = new DiaryThemeInfo(_tmpName,_tmpBg,_tmpColorFont,_tmpIsLock,_tmpPrice);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the same ordered list as getAllThemes, run as a suspending call; the
  // CancellationSignal is passed to CoroutinesRoom.execute alongside the Callable.
  @Override
  public Object loadThemes(final Continuation<? super List<DiaryThemeInfo>> continuation) {
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM diaryTheme\n"
        + "        ORDER BY name ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DiaryThemeInfo>>() {
      @Override
      public List<DiaryThemeInfo> call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
            final int _cursorIndexOfColorFont = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFont");
            final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final List<DiaryThemeInfo> _result = new ArrayList<DiaryThemeInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DiaryThemeInfo _item;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBg;
              if (_cursor.isNull(_cursorIndexOfBg)) {
                _tmpBg = null;
              } else {
                _tmpBg = _cursor.getString(_cursorIndexOfBg);
              }
              final String _tmpColorFont;
              if (_cursor.isNull(_cursorIndexOfColorFont)) {
                _tmpColorFont = null;
              } else {
                _tmpColorFont = _cursor.getString(_cursorIndexOfColorFont);
              }
              final boolean _tmpIsLock;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsLock);
              _tmpIsLock = _tmp != 0;
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              _item = new DiaryThemeInfo(_tmpName,_tmpBg,_tmpColorFont,_tmpIsLock,_tmpPrice);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released right after its single run, inside the cursor's finally,
            // so it is returned even when mapping throws; this Callable runs it only once.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes one theme in its own transaction and returns the row id from insertAndReturnId; under
  // OR REPLACE, a clashing row is replaced.
  @Override
  public Object insertTheme(final DiaryThemeInfo info, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDiaryThemeInfo.insertAndReturnId(info);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
