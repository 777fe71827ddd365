/*
 * Reads and writes ThemeInfo rows in the `theme` table through Room. It offers three coroutine
 * calls, each taking a Kotlin Continuation and returning Object, and one LiveData query. Both
 * writes share one insertion adapter built in the constructor. The adapter binds nine columns with
 * INSERT OR REPLACE, so a row that conflicts on a unique or primary key replaces the stored row
 * instead of failing. Both reads run the same SELECT ordered by name inside a transaction and turn
 * each cursor row into a ThemeInfo with identical column handling. Each callable calls
 * assertNotMainThread before touching the database.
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

import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Keeps the database and the insertion adapter as final fields set once in the constructor, so
 * every method works against the same RoomDatabase instance.
 */
public final class ThemeDaoImpl implements ThemeDao {
    /**
     * Used for thread checks, transactions, queries and the invalidation tracker; the adapter
     * below is bound to this same instance.
     */
    public final RoomDatabase __db;

    /**
     * Shared by insertTheme and saveThemes, so both writes use the same SQL and the same binding
     * order.
     */
    public final EntityInsertionAdapter<ThemeInfo> __insertionAdapterOfThemeInfo;

    /**
     * The adapter is created here rather than per call, so its prepared insert can be reused
     * across writes.
     */
    public ThemeDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfThemeInfo = new EntityInsertionAdapter<ThemeInfo>(__db) {
            @Override
            public String createQuery() {
                // The nine placeholders map, in order, to positions 1 through 9 in bind; adding or
                // reordering a column means changing both this list and every bind position. With
                // OR REPLACE, SQLite deletes a conflicting row and inserts the new one, so a
                // duplicate key does not throw.
                return "INSERT OR REPLACE INTO `theme` (`name`,`bg`,`bgSmall`,`ct`,`cb`,`titleColor`,`color`,`isLock`,`price`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ThemeInfo entity) {
                // Each nullable text field goes through bindNull with its position when null and
                // through bindString otherwise. Positions must stay in step with the column list above.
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
                if (entity.getBgSmall() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBgSmall());
                }
                if (entity.getCt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCt());
                }
                if (entity.getCb() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCb());
                }
                if (entity.getTitleColor() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTitleColor());
                }
                if (entity.getColor() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getColor());
                }
                // SQLite has no boolean type, so isLock is stored as 1 for true and 0 for false;
                // the readers turn any nonzero value back into true.
                final int _tmp = entity.isLock() ? 1 : 0;
                statement.bindLong(8, _tmp);
                // Price is bound with no null check; both readers read it back with getInt.
                statement.bindLong(9, entity.getPrice());
            }
        };
    }

    /**
     * One-shot read. CoroutinesRoom.execute runs the callable with the in-transaction flag set and
     * resumes the continuation with the list, which is sorted by name.
     */
    @Override
    public Object loadThemes(final Continuation<? super List<ThemeInfo>> continuation) {
        // The newlines and spaces are only layout and are ignored by SQLite. In an ascending sort,
        // SQLite places rows with a NULL name before all others.
        final String _sql = "\n        SELECT *\n        FROM theme\n        ORDER BY name ASC\n        ";
        // The count of 0 means the query has no arguments to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ThemeInfo>>() {
            @Override
            public List<ThemeInfo> call() throws Exception {
                // Throws if this callable runs on the main thread, so a blocking read never
                // reaches the UI thread.
                __db.assertNotMainThread();
                // The transaction ends in the outer finally only after the cursor is closed, so it
                // is ended whether reading succeeds or throws.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Columns are looked up by name once, before the loop, so the code does
                        // not rely on the column order of SELECT *. If a column is missing, for
                        // example after a schema change, getColumnIndexOrThrow throws before any
                        // row is read.
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
                        final int _cursorIndexOfBgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "bgSmall");
                        final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
                        final int _cursorIndexOfCb = CursorUtil.getColumnIndexOrThrow(_cursor, "cb");
                        final int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColor");
                        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                        final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        // Sized to the row count up front. An empty table gives an empty list,
                        // never null.
                        final List<ThemeInfo> _result = new ArrayList<ThemeInfo>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ThemeInfo _item;
                            final String _tmpName;
                            // Each text column is checked with isNull first, so a NULL in the
                            // table comes back as a null field on ThemeInfo.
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
                            final String _tmpBgSmall;
                            if (_cursor.isNull(_cursorIndexOfBgSmall)) {
                                _tmpBgSmall = null;
                            } else {
                                _tmpBgSmall = _cursor.getString(_cursorIndexOfBgSmall);
                            }
                            final String _tmpCt;
                            if (_cursor.isNull(_cursorIndexOfCt)) {
                                _tmpCt = null;
                            } else {
                                _tmpCt = _cursor.getString(_cursorIndexOfCt);
                            }
                            final String _tmpCb;
                            if (_cursor.isNull(_cursorIndexOfCb)) {
                                _tmpCb = null;
                            } else {
                                _tmpCb = _cursor.getString(_cursorIndexOfCb);
                            }
                            final String _tmpTitleColor;
                            if (_cursor.isNull(_cursorIndexOfTitleColor)) {
                                _tmpTitleColor = null;
                            } else {
                                _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor);
                            }
                            final String _tmpColor;
                            if (_cursor.isNull(_cursorIndexOfColor)) {
                                _tmpColor = null;
                            } else {
                                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                            }
                            final boolean _tmpIsLock;
                            final int _tmp;
                            // isLock is read as an int; for example, a stored 1 or 2 both become
                            // true and only 0 becomes false.
                            _tmp = _cursor.getInt(_cursorIndexOfIsLock);
                            _tmpIsLock = _tmp != 0;
                            final int _tmpPrice;
                            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                            // The argument order must match the ThemeInfo constructor; the values
                            // are passed positionally, so two swapped String columns would compile
                            // without error.
                            _item = new ThemeInfo(_tmpName,_tmpBg,_tmpBgSmall,_tmpCt,_tmpCb,_tmpTitleColor,_tmpColor,_tmpIsLock,_tmpPrice);
                            _result.add(_item);
                        }
                        // setTransactionSuccessful() runs only after every row is read; if reading
                        // throws, it is skipped while the finally blocks still run.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Unlike getAllThemes, this query runs once, so the statement is passed to
                        // release() as soon as the cursor is closed.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts a single theme and resumes the continuation with the Long from insertAndReturnId.
     * When a conflicting row is replaced, the returned id is that of the newly inserted row.
     */
    @Override
    public Object insertTheme(final ThemeInfo theme,
            final Continuation<? super Long> continuation) {
        // Unlike loadThemes, no CancellationSignal is passed here.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // The value from insertAndReturnId is returned as is, and
                    // setTransactionSuccessful() runs only if it returns without throwing.
                    final Long _result = __insertionAdapterOfThemeInfo.insertAndReturnId(theme);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes the whole list in one transaction. Either every theme is stored, or, if any insert
     * throws, the transaction is ended without being marked successful and none of them are kept.
     */
    @Override
    public Object saveThemes(final List<ThemeInfo> themes,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // The whole list goes through the adapter in one call inside the same
                    // transaction, so setTransactionSuccessful() is skipped if any element throws.
                    __insertionAdapterOfThemeInfo.insert(themes);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is returned so the Kotlin caller resumes with Unit.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns a LiveData whose callable runs again whenever the invalidation tracker reports a
     * change to the `theme` table, for example after insertTheme or saveThemes commits. The
     * statement is acquired once and reused for every run.
     */
    @Override
    public LiveData<List<ThemeInfo>> getAllThemes() {
        final String _sql = "\n        SELECT *\n        FROM theme\n        ORDER BY name ASC\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The array lists every table the query reads; a table missing from it would not trigger a
        // refresh. The true flag runs each refresh inside a transaction, matching the begin and
        // end calls in call().
        return __db.getInvalidationTracker().createLiveData(new String[] {"theme"}, true, new Callable<List<ThemeInfo>>() {
            @Override
            public List<ThemeInfo> call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // The statement is reused on every refresh, so it is not released after this
                    // cursor is read.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
                        final int _cursorIndexOfBgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "bgSmall");
                        final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
                        final int _cursorIndexOfCb = CursorUtil.getColumnIndexOrThrow(_cursor, "cb");
                        final int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColor");
                        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                        final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        // Each refresh builds a new list, so observers receive a fresh list rather
                        // than a changed one.
                        final List<ThemeInfo> _result = new ArrayList<ThemeInfo>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ThemeInfo _item;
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
                            final String _tmpBgSmall;
                            if (_cursor.isNull(_cursorIndexOfBgSmall)) {
                                _tmpBgSmall = null;
                            } else {
                                _tmpBgSmall = _cursor.getString(_cursorIndexOfBgSmall);
                            }
                            final String _tmpCt;
                            if (_cursor.isNull(_cursorIndexOfCt)) {
                                _tmpCt = null;
                            } else {
                                _tmpCt = _cursor.getString(_cursorIndexOfCt);
                            }
                            final String _tmpCb;
                            if (_cursor.isNull(_cursorIndexOfCb)) {
                                _tmpCb = null;
                            } else {
                                _tmpCb = _cursor.getString(_cursorIndexOfCb);
                            }
                            final String _tmpTitleColor;
                            if (_cursor.isNull(_cursorIndexOfTitleColor)) {
                                _tmpTitleColor = null;
                            } else {
                                _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor);
                            }
                            final String _tmpColor;
                            if (_cursor.isNull(_cursorIndexOfColor)) {
                                _tmpColor = null;
                            } else {
                                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                            }
                            final boolean _tmpIsLock;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsLock);
                            _tmpIsLock = _tmp != 0;
                            final int _tmpPrice;
                            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                            _item = new ThemeInfo(_tmpName,_tmpBg,_tmpBgSmall,_tmpCt,_tmpCb,_tmpTitleColor,_tmpColor,_tmpIsLock,_tmpPrice);
                            _result.add(_item);
                        }
                        // Marked successful only after every row has been read; if reading throws,
                        // it is skipped and endTransaction still runs in the outer finally.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed here; the statement stays open for the next
                        // refresh, and finalize releases it.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // The query is reused on every refresh, so it is only released when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
