package app.diary.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.emoji2.text.l_2;
import androidx.lifecycle.LiveData;

import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import z0.k_2;
import z0.s_2;
import z0.u_2;

/**
 * Room-style DAO over the `theme` table with nine columns; both queries return every row sorted by
 * name, one as a suspend result and one as LiveData.
 */
public final class ThemeDaoImpl implements ThemeDao {
    public final s_2 __db;

    /**
     * Shared by insertTheme and saveThemes, so single and batch writes use the same SQL and the
     * same binding order.
     */
    public final k_2<ThemeInfo> __insertionAdapterOfThemeInfo;

    public ThemeDaoImpl(final s_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfThemeInfo = new k_2<ThemeInfo>(__db) {
            @Override
            public String c() {
                // OR REPLACE makes a row whose key already exists overwrite the stored row instead
                // of failing the insert. The column order here fixes the bind positions 1 to 9
                // used below.
                return "INSERT OR REPLACE INTO `theme` (`name`,`bg`,`bgSmall`,`ct`,`cb`,`titleColor`,`color`,`isLock`,`price`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final c1.f_2 statement,
                    final ThemeInfo entity) {
                // Each nullable text field goes through J with its position when null and through
                // s otherwise. Positions must stay in step with the column list above.
                if (entity.getName() == null) {
                    statement.J(1);
                } else {
                    statement.s(1, entity.getName());
                }
                if (entity.getBg() == null) {
                    statement.J(2);
                } else {
                    statement.s(2, entity.getBg());
                }
                if (entity.getBgSmall() == null) {
                    statement.J(3);
                } else {
                    statement.s(3, entity.getBgSmall());
                }
                if (entity.getCt() == null) {
                    statement.J(4);
                } else {
                    statement.s(4, entity.getCt());
                }
                if (entity.getCb() == null) {
                    statement.J(5);
                } else {
                    statement.s(5, entity.getCb());
                }
                if (entity.getTitleColor() == null) {
                    statement.J(6);
                } else {
                    statement.s(6, entity.getTitleColor());
                }
                if (entity.getColor() == null) {
                    statement.J(7);
                } else {
                    statement.s(7, entity.getColor());
                }
                // The boolean is stored as 1 or 0; reads treat any nonzero value as locked.
                final int _tmp = entity.isLock() ? 1 : 0;
                statement.u(8, _tmp);
                // Price is bound as an int with no null branch, since the getter yields a
                // primitive.
                statement.u(9, entity.getPrice());
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object loadThemes(final n6.d_2<? super List<ThemeInfo>> continuation) {
        // Ascending by name; in SQLite, rows with a null name sort before all others.
        final String _sql = "\n        SELECT *\n        FROM theme\n        ORDER BY name ASC\n        ";
        final u_2 _statement = u_2.i(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // A fresh CancellationSignal per call ties cancellation to this one load only.
        return l_2.j(__db, true, _cancellationSignal, new Callable<List<ThemeInfo>>() {
            @Override
            public List<ThemeInfo> call() throws Exception {
                __db.a();
                __db.i();
                try {
                    // Columns are found by name below, so the order `SELECT *` returns does not
                    // matter.
                    final Cursor _cursor = b1.c_2.a(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfName = b1.b_2.a(_cursor, "name");
                        final int _cursorIndexOfBg = b1.b_2.a(_cursor, "bg");
                        final int _cursorIndexOfBgSmall = b1.b_2.a(_cursor, "bgSmall");
                        final int _cursorIndexOfCt = b1.b_2.a(_cursor, "ct");
                        final int _cursorIndexOfCb = b1.b_2.a(_cursor, "cb");
                        final int _cursorIndexOfTitleColor = b1.b_2.a(_cursor, "titleColor");
                        final int _cursorIndexOfColor = b1.b_2.a(_cursor, "color");
                        final int _cursorIndexOfIsLock = b1.b_2.a(_cursor, "isLock");
                        final int _cursorIndexOfPrice = b1.b_2.a(_cursor, "price");
                        // An empty table yields an empty list, never null.
                        final List<ThemeInfo> _result = new ArrayList<ThemeInfo>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ThemeInfo _item;
                            final String _tmpName;
                            // Null columns become null fields, mirroring the J branch used when
                            // writing.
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
                            // No null check here: isLock and price are read straight as ints.
                            _tmp = _cursor.getInt(_cursorIndexOfIsLock);
                            _tmpIsLock = _tmp != 0;
                            final int _tmpPrice;
                            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                            _item = new ThemeInfo(_tmpName,_tmpBg,_tmpBgSmall,_tmpCt,_tmpCb,_tmpTitleColor,_tmpColor,_tmpIsLock,_tmpPrice);
                            _result.add(_item);
                        }
                        // m() runs only after every row is read; if reading throws, it is skipped
                        // while the finally blocks still run.
                        __db.m();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Unlike getAllThemes, this query runs once, so the statement is passed to
                        // j() as soon as the cursor is closed.
                        _statement.j();
                    }
                } finally {
                    // Runs after the inner finally, whether the read finished or threw.
                    __db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertTheme(final ThemeInfo theme,
            final n6.d_2<? super Long> continuation) {
        return l_2.k(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.a();
                __db.i();
                try {
                    // The value from g is returned as is, and m() runs only if g returns without
                    // throwing.
                    final Long _result = __insertionAdapterOfThemeInfo.g(theme);
                    __db.m();
                    return _result;
                } finally {
                    __db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveThemes(final List<ThemeInfo> themes,
            final n6.d_2<? super l6.f_2> continuation) {
        return l_2.k(__db, true, new Callable<l6.f_2>() {
            @Override
            public l6.f_2 call() throws Exception {
                __db.a();
                __db.i();
                try {
                    // The whole list goes through the adapter in one call inside the same a/i/m/j
                    // sequence, so m() is skipped if any element throws.
                    __insertionAdapterOfThemeInfo.f(themes);
                    __db.m();
                    return l6.f_2.a;
                } finally {
                    __db.j();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<ThemeInfo>> getAllThemes() {
        // Same SQL as loadThemes; change both together or the two views of the themes will
        // disagree.
        final String _sql = "\n        SELECT *\n        FROM theme\n        ORDER BY name ASC\n        ";
        final u_2 _statement = u_2.i(_sql, 0);
        // The table array names the one table the query reads and should match its FROM clause.
        return __db.e.b(new String[] {"theme"}, true, new Callable<List<ThemeInfo>>() {
            @Override
            public List<ThemeInfo> call() throws Exception {
                __db.a();
                __db.i();
                try {
                    final Cursor _cursor = b1.c_2.a(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfName = b1.b_2.a(_cursor, "name");
                        final int _cursorIndexOfBg = b1.b_2.a(_cursor, "bg");
                        final int _cursorIndexOfBgSmall = b1.b_2.a(_cursor, "bgSmall");
                        final int _cursorIndexOfCt = b1.b_2.a(_cursor, "ct");
                        final int _cursorIndexOfCb = b1.b_2.a(_cursor, "cb");
                        final int _cursorIndexOfTitleColor = b1.b_2.a(_cursor, "titleColor");
                        final int _cursorIndexOfColor = b1.b_2.a(_cursor, "color");
                        final int _cursorIndexOfIsLock = b1.b_2.a(_cursor, "isLock");
                        final int _cursorIndexOfPrice = b1.b_2.a(_cursor, "price");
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
                        __db.m();
                        return _result;
                    } finally {
                        // Only the cursor is closed here; the statement is kept for later runs of
                        // this callable.
                        _cursor.close();
                    }
                } finally {
                    __db.j();
                }
            }

            // The query is reused on every refresh, so it is only released when the callable is collected.
            @Override
            public void finalize() {
                _statement.j();
            }
        });
    }
}
