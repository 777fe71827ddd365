/*
 * Reads and writes rows of the diary table as DiaryEntity objects through a RoomDatabase. Writes
 * (insertEntry, deleteEntry) run as suspending calls via CoroutinesRoom.execute, each inside its
 * own transaction. Reads return LiveData built by the database's invalidation tracker, so each
 * query runs again whenever the diary table changes. Every full-row read maps the twelve columns
 * onto a fresh DiaryEntity with the same null handling, and turns the stored pics text back into a
 * list through the shared DiaryConverters instance. Keyword, favorite and year lookups only shape
 * their arguments and hand off to searchByJson, the two ordered full scans, or getIdsBetween.
 */
package app.diary.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import diary.daily.moods.diary.lock.tracker.free.db.DiaryConverters;
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the database, one reusable insert adapter and one shared delete statement, all set up in
 * the constructor and kept for the object's lifetime; each query method acquires its own
 * RoomSQLiteQuery per call instead.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiaryDaoImpl implements DiaryDao {
  // Database that supplies the transactions, cursors and invalidation tracker used by every method
  // here.
  private final RoomDatabase __db;

  // Writes one DiaryEntity with INSERT OR REPLACE; created once in the constructor and reused by
  // insertEntry.
  private final EntityInsertionAdapter<DiaryEntity> __insertionAdapterOfDiaryEntity;

  // One converter instance shared by all read paths to turn the stored pics text back into a list.
  private final DiaryConverters __diaryConverters = new DiaryConverters();

  // Reusable DELETE by id; each acquire must be paired with a release so the statement can be
  // handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEntity;

  // Builds the insert adapter and the delete statement against the given database; no SQL runs
  // here.
  public DiaryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiaryEntity = new EntityInsertionAdapter<DiaryEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert whose row clashes on a key or unique constraint replaces the
        // old row instead of failing. The twelve placeholders are filled by bind() in exactly this
        // column order.
        return "INSERT OR REPLACE INTO `diary` (`id`,`title`,`summary`,`pics`,`json`,`weather`,`mood`,`location`,`bg`,`font`,`fontColor`,`fontSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DiaryEntity entity) {
        // Placeholder numbers start at 1 and must follow the column list in createQuery; each
        // nullable string binds SQL NULL rather than a text value.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSummary());
        }
        // pics are stored as one string joined by "|"
        final String _tmp;
        final StringBuilder builder = new StringBuilder();
        // Each pic is followed by a separator, and the last one is cut off below: for ["a.jpg",
        // "b.jpg"] the builder holds "a.jpg|b.jpg|" and the bound text is "a.jpg|b.jpg".
        for (String pic : entity.getPics()) {
          builder.append(pic);
          builder.append("|");
        }
        // An empty list leaves the builder empty, so the column gets an empty string, not NULL; a
        // list holding one empty string gives "|", which is also cut down to "".
        if (builder.length() > 0) {
          _tmp = builder.substring(0, builder.length() - 1);
        } else {
          _tmp = "";
        }
        statement.bindString(4, _tmp);
        if (entity.getJson() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getJson());
        }
        // weather, mood and fontSize are bound as numbers with no null check.
        statement.bindLong(6, entity.getWeather());
        statement.bindLong(7, entity.getMood());
        if (entity.getLocation() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocation());
        }
        if (entity.getBg() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBg());
        }
        if (entity.getFont() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFont());
        }
        if (entity.getFontColor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFontColor());
        }
        statement.bindLong(12, entity.getFontSize());
      }
    };
    this.__preparedStmtOfDeleteEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM diary WHERE id=?";
        return _query;
      }
    };
  }

  // The Callable asserts it is off the main thread, opens a transaction and returns the new row
  // id. If bind or the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
  // the write back.
  @Override
  public Object insertEntry(final DiaryEntity entry, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the row just written.
          final Long _result = __insertionAdapterOfDiaryEntity.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row with the given id; an id with no row leaves the table unchanged and still
  // completes with Unit.
  @Override
  public Object deleteEntry(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction opens; because the statement is shared with other
        // deleteEntry calls, it is released only in the finally block below, after the transaction
        // ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntity.acquire();
        _stmt.bindLong(1, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // hand the shared statement back
          __preparedStmtOfDeleteEntity.release(_stmt);
        }
      }
    }, continuation);
  }

  // Builds a LIKE pattern that matches json text containing "content":" followed later by the
  // keyword and then a quote; for the keyword rain the pattern is %"content":"%rain%"%. The
  // keyword is inserted as is, so % or _ in it act as LIKE wildcards, and a null keyword becomes
  // the text null through string concatenation.
  @Override
  public LiveData<List<DiaryEntity>> getEntriesByKeyword(String keyword) {
    String json = "%\"content\":\"%"+keyword+"%\"%";
    return searchByJson(json);
  }

  // The boolean only picks the sort order: true gives all rows highest id first, false lowest id
  // first; no column is filtered.
  @Override
  public LiveData<List<DiaryEntity>> getEntriesByFavorite(boolean desc) {
    if(desc){
      return getAllDescending();
    }
    return getAllAscending();
  }

  // Observable list of every id, highest first; the statement is built once here and rerun by the
  // tracker on each change to diary.
  @Override
  public LiveData<List<Long>> getAllEntryIds() {
    final String _sql = "\n"
        + "        SELECT id\n"
        + "        FROM diary\n"
        + "        ORDER BY id DESC\n        ";
    // Zero arguments; the statement stays acquired until the LiveData's Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables whose changes trigger a rerun; true makes each run go through a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"diary"}, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.assertNotMainThread();
        // Reading inside a transaction keeps the whole result from one consistent state of the
        // table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // getCount sizes the list up front, and the cursor is then walked once from the first
            // row.
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Long _item;
              // A NULL id is kept as a null element rather than skipped, so the list length always
              // equals the row count.
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getLong(0);
              }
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

      // The query goes back to Room only when this Callable is garbage collected, since the
      // LiveData may run it any number of times before that.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Turns a year into an inclusive millisecond range in the default time zone and returns the ids
  // in that range, so ids are compared against epoch-millisecond values.
  @Override
  public LiveData<List<Long>> getEntryIdsByYear(final int year) {
    // Calendar.getInstance starts from the current moment in the default zone and locale; each
    // field set below overrides part of that moment.
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, year);
    // The range runs from the first millisecond of the first day to the last millisecond of the
    // last day, whatever the time of the call.
    calendar.set(Calendar.DAY_OF_YEAR, 1);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    // getTimeInMillis resolves the fields set so far into start; the end fields are then set on
    // the same calendar, which keeps the chosen YEAR.
    long start =  calendar.getTimeInMillis();
    // The last day is set by month and day of month rather than by day of year, so it lands on
    // December 31 whether the year has 365 or 366 days.
    calendar.set(Calendar.MONTH, Calendar.DECEMBER);
    calendar.set(Calendar.DAY_OF_MONTH,31);
    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 59);
    calendar.set(Calendar.SECOND, 59);
    calendar.set(Calendar.MILLISECOND, 999);
    // Both bounds are inclusive, matching the >= and <= in getIdsBetween.
    long end = calendar.getTimeInMillis();
    return getIdsBetween(start,end);
  }

  // Observable ids with start <= id <= end, highest first; when start is greater than end the list
  // is empty. Both bounds are bound once, at call time, so every rerun uses the same range.
  public LiveData<List<Long>> getIdsBetween(final long start, final long end) {
    final String _sql = "\n"
        + "        SELECT id\n"
        + "        FROM diary\n"
        + "        WHERE id>=? AND id<=?\n"
        + "        ORDER BY id DESC\n        ";
    // Two arguments, bound to placeholders 1 and 2 in the order they appear in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    return __db.getInvalidationTracker().createLiveData(new String[] {"diary"}, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Long _item;
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getLong(0);
              }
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

  // Same inclusive id range and order as getIdsBetween, but returns whole rows mapped to
  // DiaryEntity.
  @Override
  public LiveData<List<DiaryEntity>> getEntriesBetween(final long start, final long end) {
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM diary\n"
        + "        WHERE id>=? AND id<=?\n"
        + "        ORDER BY id DESC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    return __db.getInvalidationTracker().createLiveData(new String[] {"diary"}, true, new Callable<List<DiaryEntity>>() {
      @Override
      public List<DiaryEntity> call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once per run, before the row loop; a missing
            // column throws rather than reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfPics = CursorUtil.getColumnIndexOrThrow(_cursor, "pics");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
            final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
            final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
            final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
            final List<DiaryEntity> _result = new ArrayList<DiaryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DiaryEntity _item_1;
              // Each row gets a new entity filled through setters, so DiaryEntity is built with
              // its no-argument constructor.
              _item_1 = new DiaryEntity();
              final long _tmpId;
              // id, weather, mood and fontSize are read without a NULL check, unlike the string
              // columns.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item_1.setId(_tmpId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              _item_1.setTitle(_tmpTitle);
              final String _tmpSummary;
              if (_cursor.isNull(_cursorIndexOfSummary)) {
                _tmpSummary = null;
              } else {
                _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
              }
              _item_1.setSummary(_tmpSummary);
              final List<String> _tmpPics;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfPics)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfPics);
              }
              // The stored pics text, or null when the column is NULL, goes through
              // __diaryConverters.toList. bind() writes it joined with "|".
              _tmpPics = __diaryConverters.toList(_tmp);
              _item_1.setPics(_tmpPics);
              final String _tmpJson;
              if (_cursor.isNull(_cursorIndexOfJson)) {
                _tmpJson = null;
              } else {
                _tmpJson = _cursor.getString(_cursorIndexOfJson);
              }
              _item_1.setJson(_tmpJson);
              final int _tmpWeather;
              _tmpWeather = _cursor.getInt(_cursorIndexOfWeather);
              _item_1.setWeather(_tmpWeather);
              final int _tmpMood;
              _tmpMood = _cursor.getInt(_cursorIndexOfMood);
              _item_1.setMood(_tmpMood);
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              _item_1.setLocation(_tmpLocation);
              final String _tmpBg;
              if (_cursor.isNull(_cursorIndexOfBg)) {
                _tmpBg = null;
              } else {
                _tmpBg = _cursor.getString(_cursorIndexOfBg);
              }
              _item_1.setBg(_tmpBg);
              final String _tmpFont;
              if (_cursor.isNull(_cursorIndexOfFont)) {
                _tmpFont = null;
              } else {
                _tmpFont = _cursor.getString(_cursorIndexOfFont);
              }
              _item_1.setFont(_tmpFont);
              final String _tmpFontColor;
              if (_cursor.isNull(_cursorIndexOfFontColor)) {
                _tmpFontColor = null;
              } else {
                _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
              }
              _item_1.setFontColor(_tmpFontColor);
              final int _tmpFontSize;
              _tmpFontSize = _cursor.getInt(_cursorIndexOfFontSize);
              _item_1.setFontSize(_tmpFontSize);
              _result.add(_item_1);
            }
            // The commit happens only after every row has been mapped; a throw from a setter or
            // the converter ends the transaction without it.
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

  // Every row, lowest id first, mapped with the same column handling as getEntriesBetween and
  // rerun whenever diary changes.
  public LiveData<List<DiaryEntity>> getAllAscending() {
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM diary\n"
        + "        ORDER BY id ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"diary"}, true, new Callable<List<DiaryEntity>>() {
      @Override
      public List<DiaryEntity> call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfPics = CursorUtil.getColumnIndexOrThrow(_cursor, "pics");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
            final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
            final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
            final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
            final List<DiaryEntity> _result = new ArrayList<DiaryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DiaryEntity _item;
              _item = new DiaryEntity();
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              _item.setTitle(_tmpTitle);
              final String _tmpSummary;
              if (_cursor.isNull(_cursorIndexOfSummary)) {
                _tmpSummary = null;
              } else {
                _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
              }
              _item.setSummary(_tmpSummary);
              final List<String> _tmpPics;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfPics)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfPics);
              }
              // Same conversion of the stored pics text, NULL included, as in getEntriesBetween.
              _tmpPics = __diaryConverters.toList(_tmp);
              _item.setPics(_tmpPics);
              final String _tmpJson;
              if (_cursor.isNull(_cursorIndexOfJson)) {
                _tmpJson = null;
              } else {
                _tmpJson = _cursor.getString(_cursorIndexOfJson);
              }
              _item.setJson(_tmpJson);
              final int _tmpWeather;
              _tmpWeather = _cursor.getInt(_cursorIndexOfWeather);
              _item.setWeather(_tmpWeather);
              final int _tmpMood;
              _tmpMood = _cursor.getInt(_cursorIndexOfMood);
              _item.setMood(_tmpMood);
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              _item.setLocation(_tmpLocation);
              final String _tmpBg;
              if (_cursor.isNull(_cursorIndexOfBg)) {
                _tmpBg = null;
              } else {
                _tmpBg = _cursor.getString(_cursorIndexOfBg);
              }
              _item.setBg(_tmpBg);
              final String _tmpFont;
              if (_cursor.isNull(_cursorIndexOfFont)) {
                _tmpFont = null;
              } else {
                _tmpFont = _cursor.getString(_cursorIndexOfFont);
              }
              _item.setFont(_tmpFont);
              final String _tmpFontColor;
              if (_cursor.isNull(_cursorIndexOfFontColor)) {
                _tmpFontColor = null;
              } else {
                _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
              }
              _item.setFontColor(_tmpFontColor);
              final int _tmpFontSize;
              _tmpFontSize = _cursor.getInt(_cursorIndexOfFontSize);
              _item.setFontSize(_tmpFontSize);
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

  // Same as getAllAscending but highest id first, the order getAllEntryIds also uses.
  public LiveData<List<DiaryEntity>> getAllDescending() {
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM diary\n"
        + "        ORDER BY id DESC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"diary"}, true, new Callable<List<DiaryEntity>>() {
      @Override
      public List<DiaryEntity> call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // No arguments are bound, so each rerun scans the whole table.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfPics = CursorUtil.getColumnIndexOrThrow(_cursor, "pics");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
            final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
            final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
            final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
            // An empty table yields an empty list, not null.
            final List<DiaryEntity> _result = new ArrayList<DiaryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DiaryEntity _item;
              _item = new DiaryEntity();
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              _item.setTitle(_tmpTitle);
              final String _tmpSummary;
              if (_cursor.isNull(_cursorIndexOfSummary)) {
                _tmpSummary = null;
              } else {
                _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
              }
              _item.setSummary(_tmpSummary);
              final List<String> _tmpPics;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfPics)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfPics);
              }
              _tmpPics = __diaryConverters.toList(_tmp);
              _item.setPics(_tmpPics);
              final String _tmpJson;
              if (_cursor.isNull(_cursorIndexOfJson)) {
                _tmpJson = null;
              } else {
                _tmpJson = _cursor.getString(_cursorIndexOfJson);
              }
              _item.setJson(_tmpJson);
              final int _tmpWeather;
              _tmpWeather = _cursor.getInt(_cursorIndexOfWeather);
              _item.setWeather(_tmpWeather);
              final int _tmpMood;
              _tmpMood = _cursor.getInt(_cursorIndexOfMood);
              _item.setMood(_tmpMood);
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              _item.setLocation(_tmpLocation);
              final String _tmpBg;
              if (_cursor.isNull(_cursorIndexOfBg)) {
                _tmpBg = null;
              } else {
                _tmpBg = _cursor.getString(_cursorIndexOfBg);
              }
              _item.setBg(_tmpBg);
              final String _tmpFont;
              if (_cursor.isNull(_cursorIndexOfFont)) {
                _tmpFont = null;
              } else {
                _tmpFont = _cursor.getString(_cursorIndexOfFont);
              }
              _item.setFont(_tmpFont);
              final String _tmpFontColor;
              if (_cursor.isNull(_cursorIndexOfFontColor)) {
                _tmpFontColor = null;
              } else {
                _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
              }
              _item.setFontColor(_tmpFontColor);
              final int _tmpFontSize;
              _tmpFontSize = _cursor.getInt(_cursorIndexOfFontSize);
              _item.setFontSize(_tmpFontSize);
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

  // Rows whose json column matches the LIKE pattern, highest id first. SQLite's LIKE ignores case
  // for ASCII letters, so the pattern from getEntriesByKeyword for rain also matches Rain. Rows
  // whose json is NULL never match.
  public LiveData<List<DiaryEntity>> searchByJson(final String json) {
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM diary\n"
        + "        WHERE json like ?\n"
        + "        ORDER BY id DESC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds SQL NULL; json LIKE NULL is never true, so the list is then empty.
    if (json == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, json);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"diary"}, true, new Callable<List<DiaryEntity>>() {
      @Override
      public List<DiaryEntity> call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfPics = CursorUtil.getColumnIndexOrThrow(_cursor, "pics");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
            final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
            final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
            final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
            // The row mapping from here on repeats getEntriesBetween column for column; a change
            // to the diary columns has to be made in all four mapping blocks.
            final List<DiaryEntity> _result = new ArrayList<DiaryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DiaryEntity _item_1;
              _item_1 = new DiaryEntity();
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item_1.setId(_tmpId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              _item_1.setTitle(_tmpTitle);
              final String _tmpSummary;
              if (_cursor.isNull(_cursorIndexOfSummary)) {
                _tmpSummary = null;
              } else {
                _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
              }
              _item_1.setSummary(_tmpSummary);
              final List<String> _tmpPics;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfPics)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfPics);
              }
              _tmpPics = __diaryConverters.toList(_tmp);
              _item_1.setPics(_tmpPics);
              final String _tmpJson;
              if (_cursor.isNull(_cursorIndexOfJson)) {
                _tmpJson = null;
              } else {
                _tmpJson = _cursor.getString(_cursorIndexOfJson);
              }
              _item_1.setJson(_tmpJson);
              final int _tmpWeather;
              _tmpWeather = _cursor.getInt(_cursorIndexOfWeather);
              _item_1.setWeather(_tmpWeather);
              final int _tmpMood;
              _tmpMood = _cursor.getInt(_cursorIndexOfMood);
              _item_1.setMood(_tmpMood);
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              _item_1.setLocation(_tmpLocation);
              final String _tmpBg;
              if (_cursor.isNull(_cursorIndexOfBg)) {
                _tmpBg = null;
              } else {
                _tmpBg = _cursor.getString(_cursorIndexOfBg);
              }
              _item_1.setBg(_tmpBg);
              final String _tmpFont;
              if (_cursor.isNull(_cursorIndexOfFont)) {
                _tmpFont = null;
              } else {
                _tmpFont = _cursor.getString(_cursorIndexOfFont);
              }
              _item_1.setFont(_tmpFont);
              final String _tmpFontColor;
              if (_cursor.isNull(_cursorIndexOfFontColor)) {
                _tmpFontColor = null;
              } else {
                _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
              }
              _item_1.setFontColor(_tmpFontColor);
              final int _tmpFontSize;
              _tmpFontSize = _cursor.getInt(_cursorIndexOfFontSize);
              _item_1.setFontSize(_tmpFontSize);
              _result.add(_item_1);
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

      // The bound pattern stays with the statement until this Callable is collected, as in the
      // other LiveData queries.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
