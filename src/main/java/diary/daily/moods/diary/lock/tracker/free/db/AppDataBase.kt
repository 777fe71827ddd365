/*
 * Defines the Room database behind the diary store: one "diary" table of DiaryEntity rows at
 * schema version 3, reached through the three DAO getters. One shared instance is built lazily on
 * first request and reused after that. That first request needs the application object to exist
 * already.
 */
package diary.daily.moods.diary.lock.tracker.free.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.diary.dao.DiaryDao
import app.diary.dao.DiaryThemeDao
import app.diary.dao.ThemeDao
import diary.daily.moods.diary.lock.tracker.free.DiaryApplication
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity

/**
 * DiaryConverters are registered so that fields Room cannot store directly, such as the pics list,
 * can be persisted.
 */
@Database(entities = [DiaryEntity::class], version = 3)
@TypeConverters(value = [DiaryConverters::class])
abstract class AppDataBase : RoomDatabase() {
    abstract fun diaryDao(): DiaryDao
    abstract fun themeDao(): DiaryThemeDao
    abstract fun templateDao(): ThemeDao

    companion object {
        /**
         * Adds fontSize with the same default of 16 that DiaryEntity uses, so rows written at
         * version 1 read back with size 16.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                     ALTER TABLE diary ADD COLUMN fontSize INTEGER DEFAULT 16 NOT NULL
                """
                )
            }
        }

        @Volatile
        private var instance: AppDataBase? = null

        fun getInstance(): AppDataBase {
            if (instance == null) {
                synchronized(this) {
                    // Throws if DiaryApplication.instance is still null. When a step has no
                    // migration, such as 2 to 3, Room drops and recreates the tables because of
                    // the destructive fallback.
                    if (instance == null) instance = Room.databaseBuilder(
                        DiaryApplication.instance!!,
                        AppDataBase::class.java, "diary.db"
                    ).addMigrations(MIGRATION_1_2)
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            return instance!!
        }
    }

}
