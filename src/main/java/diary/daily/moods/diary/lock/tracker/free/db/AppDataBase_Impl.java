/*
 * Builds the Room database behind AppDataBase. createOpenHelper gives Room a RoomOpenHelper whose
 * delegate creates, drops, opens and validates the diary, diaryTheme and theme tables.
 * createInvalidationTracker watches the same three tables, and each of the three DAO getters makes
 * its implementation once, on first use. clearAllTables empties all three tables in one
 * transaction and then compacts the file. The CREATE statements, the column checks in
 * onValidateSchema and the identity string must all describe the same schema, or opening an
 * existing file fails validation.
 */
package diary.daily.moods.diary.lock.tracker.free.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.diary.dao.DiaryDao;
import app.diary.dao.DiaryDaoImpl;
import app.diary.dao.DiaryThemeDao;
import app.diary.dao.DiaryThemeDaoImpl;
import app.diary.dao.ThemeDao;
import app.diary.dao.ThemeDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up for AppDataBase, written the way Room's
 * compiler writes it: the three tables of version 3 and the invalidation tracker over them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // volatile makes a DAO written inside a getter's synchronized block visible to threads that read
  // the field in the unsynchronized first check.
  private volatile DiaryDao _diaryDao;

  private volatile DiaryThemeDao _diaryThemeDao;

  private volatile ThemeDao _themeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version RoomOpenHelper compares with the version stored in the file. A
    // different stored version sends Room into its migration path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match the TableInfo columns in
        // onValidateSchema, or a freshly created file fails its own check. IF NOT EXISTS leaves a
        // table that is already present untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diary` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `summary` TEXT NOT NULL, `pics` TEXT NOT NULL, `json` TEXT NOT NULL, `weather` INTEGER NOT NULL, `mood` INTEGER NOT NULL, `location` TEXT NOT NULL, `bg` TEXT NOT NULL, `font` TEXT NOT NULL, `fontColor` TEXT NOT NULL, `fontSize` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diaryTheme` (`name` TEXT NOT NULL, `bg` TEXT NOT NULL, `colorFont` TEXT NOT NULL, `isLock` INTEGER NOT NULL, `price` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`name` TEXT NOT NULL, `bg` TEXT NOT NULL, `bgSmall` TEXT NOT NULL, `ct` TEXT NOT NULL, `cb` TEXT NOT NULL, `titleColor` TEXT NOT NULL, `color` TEXT NOT NULL, `isLock` INTEGER NOT NULL, `price` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // The master table holds the identity string written next. On later opens Room compares it
        // with the string passed to RoomOpenHelper below, so the two must stay equal.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98f81de75b2495775db499d918cf6c8b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room runs this on a destructive migration and then calls createAllTables. The tables are
        // dropped before any callback hears of it.
        _db.execSQL("DROP TABLE IF EXISTS `diary`");
        _db.execSQL("DROP TABLE IF EXISTS `diaryTheme`");
        _db.execSQL("DROP TABLE IF EXISTS `theme`");
        // mCallbacks can be null, so each of the three callback loops checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a new file, after createAllTables, so callbacks already see the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker started before user callbacks run, so an
        // onOpen callback already finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are dropped before a migration; this schema declares no FTS tables, so
        // the call has nothing of its own to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Runs after creation and after a migration. Each table is read back from the file and
        // compared with what is expected, and the first mismatch is returned. The 12 is the map's
        // initial capacity, equal to the diary column count.
        final HashMap<String, TableInfo.Column> _columnsDiary = new HashMap<String, TableInfo.Column>(12);
        // The fourth argument is the column's position in the primary key: 1 for id, 0 for each
        // column outside the key.
        _columnsDiary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("pics", new TableInfo.Column("pics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("weather", new TableInfo.Column("weather", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("mood", new TableInfo.Column("mood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("bg", new TableInfo.Column("bg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("font", new TableInfo.Column("font", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("fontColor", new TableInfo.Column("fontColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("fontSize", new TableInfo.Column("fontSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: the diary table is expected to carry no foreign keys and no
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiary = new TableInfo("diary", _columnsDiary, _foreignKeysDiary, _indicesDiary);
        // TableInfo.read queries the file for the named table's actual columns, keys and indices.
        final TableInfo _existingDiary = TableInfo.read(_db, "diary");
        // A false result makes Room refuse to open the database, and it throws with this message
        // showing both the expected and the found layout.
        if (! _infoDiary.equals(_existingDiary)) {
          return new RoomOpenHelper.ValidationResult(false, "diary(diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity).\n"
                  + " Expected:\n" + _infoDiary + "\n"
                  + " Found:\n" + _existingDiary);
        }
        // Same check for diaryTheme: five columns, with name as the single primary key column.
        final HashMap<String, TableInfo.Column> _columnsDiaryTheme = new HashMap<String, TableInfo.Column>(5);
        _columnsDiaryTheme.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryTheme.put("bg", new TableInfo.Column("bg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryTheme.put("colorFont", new TableInfo.Column("colorFont", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryTheme.put("isLock", new TableInfo.Column("isLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryTheme.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaryTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaryTheme = new TableInfo("diaryTheme", _columnsDiaryTheme, _foreignKeysDiaryTheme, _indicesDiaryTheme);
        final TableInfo _existingDiaryTheme = TableInfo.read(_db, "diaryTheme");
        if (! _infoDiaryTheme.equals(_existingDiaryTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "diaryTheme(diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryThemeInfo).\n"
                  + " Expected:\n" + _infoDiaryTheme + "\n"
                  + " Found:\n" + _existingDiaryTheme);
        }
        // theme has nine columns; name is its primary key, so one row exists per theme name.
        final HashMap<String, TableInfo.Column> _columnsTheme = new HashMap<String, TableInfo.Column>(9);
        _columnsTheme.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("bg", new TableInfo.Column("bg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("bgSmall", new TableInfo.Column("bgSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("ct", new TableInfo.Column("ct", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("cb", new TableInfo.Column("cb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("titleColor", new TableInfo.Column("titleColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("isLock", new TableInfo.Column("isLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheme = new TableInfo("theme", _columnsTheme, _foreignKeysTheme, _indicesTheme);
        final TableInfo _existingTheme = TableInfo.read(_db, "theme");
        if (! _infoTheme.equals(_existingTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "theme(diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo).\n"
                  + " Expected:\n" + _infoTheme + "\n"
                  + " Found:\n" + _existingTheme);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "98f81de75b2495775db499d918cf6c8b");
    // The context and file name come from the DatabaseConfiguration the builder made, and the
    // callback above is what handles create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so a factory set on the builder builds the actual
    // SQLite helper here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty; the tracker watches only the
    // three table names given after them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "diary","diaryTheme","theme");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, before
    // any row is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so a failure in any of them rolls back all three.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `diary`");
      _db.execSQL("DELETE FROM `diaryTheme`");
      _db.execSQL("DELETE FROM `theme`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failed delete, so the transaction is never left open;
      // without setTransactionSuccessful it rolls back.
      super.endTransaction();
      // The FULL checkpoint moves the write-ahead log into the main file before VACUUM. The
      // returned cursor is closed at once since its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DiaryDao diaryDao() {
    // Double-checked creation: the fast path skips the lock once the DAO exists. The second null
    // check inside the lock stops two threads that both saw null from making two instances.
    if (_diaryDao != null) {
      return _diaryDao;
    } else {
      synchronized(this) {
        if(_diaryDao == null) {
          _diaryDao = new DiaryDaoImpl(this);
        }
        return _diaryDao;
      }
    }
  }

  // Returns the DiaryThemeDao, held in _diaryThemeDao and created in the same double-checked way
  // as diaryDao.
  @Override
  public DiaryThemeDao themeDao() {
    if (_diaryThemeDao != null) {
      return _diaryThemeDao;
    } else {
      synchronized(this) {
        if(_diaryThemeDao == null) {
          _diaryThemeDao = new DiaryThemeDaoImpl(this);
        }
        return _diaryThemeDao;
      }
    }
  }

  // Returns the ThemeDao held in _themeDao, built once in the same double-checked way.
  @Override
  public ThemeDao templateDao() {
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDaoImpl(this);
        }
        return _themeDao;
      }
    }
  }
}
