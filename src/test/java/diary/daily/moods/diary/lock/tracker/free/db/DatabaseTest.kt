/*
 * JUnit runs these Robolectric tests in name order, a_ to f_, against the database the app's own
 * start creates. Entries go in through DiaryViewModel.saveEntity and are read back from DiaryDao
 * queries, whose LiveData await observes until it holds a value. Themes are read straight from two
 * theme DAOs after the start has merged the theme lists into them, and ThemeManager.initCurrent
 * reruns that merge and the match of the saved theme name. The migration test builds its own
 * version-1 file, and the last test reads the remote config the start set up.
 */
package diary.daily.moods.diary.lock.tracker.free.db

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.remoteconfig.RemoteConfigManager
import app.viewmodel.DiaryIdTask
import app.viewmodel.DiaryViewModel
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity
import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo
import diary.daily.moods.diary.lock.tracker.free.theme.ThemeManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.GregorianCalendar

/**
 * The data layer as the app starts it: the Application from the manifest, AppDataBase.getInstance().
 * The database singleton outlives a test: each test drops it and runs the start again, so that
 * the start opens this test's fresh diary.db.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DatabaseTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)

    /**
     * idle() runs only the main-looper tasks already due and moves no clock; the sleep gives other
     * threads time between checks.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Observes without a lifecycle and returns the first non-null value, then removes the observer
     * so it does not stay on the LiveData.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        waitUntil { value != null }
        removeObserver(observer)
        return value!!
    }

    private val diaryDao get() = AppDataBase.getInstance().diaryDao()
    /**
     * templateDao serves the eight-theme list; themeDao below serves the second list, 14 names in
     * a fresh file.
     */
    private val themeDao get() = AppDataBase.getInstance().templateDao()
    private fun themes() = runBlocking { themeDao.loadThemes() }
    private fun pageThemes() = runBlocking { AppDataBase.getInstance().themeDao().loadThemes() }

    /** Both theme lists have been merged and saved by the start (in a fresh diary.db). */
    private fun awaitStartup() = waitUntil { themes().size == 8 && pageThemes().size == 14 }

    private fun save(vararg entries: DiaryEntity) = runBlocking {
        for (entry in entries) DiaryViewModel(app).saveEntity(entry)
    }

    /**
     * Keeps only the given ids, in the query's order, so rows other than the test's own don't
     * count.
     */
    private fun ids(list: List<DiaryEntity>, mine: Set<Long>) = list.map { it.id }.filter { it in mine }

    @Before
    fun freshStart() {
        // The field is static, so set takes null as its receiver.
        AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.onCreate()
    }

    @After
    fun finishStart() = awaitStartup()

    @Test
    fun a_entryReadsBackWholeIsReplacedAndDeleted() {
        val entry = DiaryEntity(
            101, "Title", "Summary", listOf("a.jpg", "b.jpg"), "{\"items\":[]}", 2, 3,
            "Home", "bg4", "serif", "#112233", 20
        )
        val noPics = DiaryEntity(102, "No pictures")
        save(entry, noPics)
        // Rows come highest id first, 102 before 101, with every field read back equal.
        assertEquals(listOf(noPics, entry), diaryDao.getEntriesBetween(101, 102).await())

        // Saving an existing id replaces the whole row, pictures included.
        save(entry.copy(title = "Changed", pics = listOf("c.jpg")))
        assertEquals(listOf(entry.copy(title = "Changed", pics = listOf("c.jpg"))), diaryDao.getEntriesBetween(101, 101).await())

        // The task for id 101 deletes that entry, run in this coroutine scope.
        runBlocking { DiaryIdTask(101)(this) }
        assertEquals(listOf(102L), diaryDao.getEntriesBetween(101, 102).await().map { it.id })
    }

    @Test
    fun b_favoriteOrderKeywordYearAndBounds() {
        // Month 5 is June, counted from 0; the three entries fall in 2022, 2023 and 2024.
        fun noon(year: Int) = GregorianCalendar(year, 5, 15, 12, 0).timeInMillis
        val rain = DiaryEntity(noon(2023), "Walk", json = "{\"items\":[{\"itemType\":0,\"content\":\"walk in the rain\"}]}")
        val sun = DiaryEntity(noon(2022), "rain", json = "{\"items\":[{\"itemType\":0,\"content\":\"sun all day\"}]}")
        val later = DiaryEntity(noon(2024), "Later")
        save(sun, later, rain)
        val mine = setOf(rain.id, sun.id, later.id)

        // true gives newest first (2024, 2023, 2022), false oldest first.
        assertEquals(listOf(later.id, rain.id, sun.id), ids(diaryDao.getEntriesByFavorite(true).await(), mine))
        assertEquals(listOf(sun.id, rain.id, later.id), ids(diaryDao.getEntriesByFavorite(false).await(), mine))
        // the word is looked for in the json's text content, not in the title
        assertEquals(listOf(rain.id), ids(diaryDao.getEntriesByKeyword("rain").await(), mine))
        assertEquals(listOf(rain.id), diaryDao.getEntryIdsByYear(2023).await().filter { it in mine })
        // both bounds are inclusive
        assertEquals(listOf(rain.id, sun.id), ids(diaryDao.getEntriesBetween(sun.id, rain.id).await(), mine))
        assertEquals(listOf(later.id), ids(diaryDao.getEntriesBetween(rain.id + 1, later.id).await(), mine))

        // the year runs from its first to its last millisecond, whatever the time of the call
        val first = DiaryEntity(GregorianCalendar(2023, 0, 1).timeInMillis, "First")
        // Its last millisecond: 23:59:59.999 on 31 December 2023.
        val last = DiaryEntity(GregorianCalendar(2023, 11, 31, 23, 59, 59).timeInMillis + 999, "Last")
        save(first, last)
        assertEquals(listOf(last.id, rain.id, first.id), diaryDao.getEntryIdsByYear(2023).await().filter { it in mine + first.id + last.id })
    }

    @Test
    fun c_startMergesBothThemeListsAndKeepsTheLockOfAStoredTheme() {
        awaitStartup()
        assertEquals((1..8).map { "theme$it" }, themes().map { it.name })
        assertEquals(setOf("") + (1..13).map { "bg$it" }, pageThemes().map { it.name }.toSet())

        // An older theme2 row, locked, priced 5 and with its own pictures.
        runBlocking { themeDao.insertTheme(ThemeInfo("theme2", "old", "mine", "x", "x", "x", "x", true, 5)) }
        ThemeManager.initCurrent(app)
        // initCurrent's merge finishes after the call returns: bg, ct and price take the list's
        // values, bgSmall and the lock stay as stored, and no second theme2 is added.
        waitUntil { themes().first { it.name == "theme2" }.bg != "old" }
        val theme2 = themes().first { it.name == "theme2" }
        assertEquals("https://assets.example/theme/theme2.webp", theme2.bg)
        assertEquals("#2F7599", theme2.ct)
        assertEquals(100, theme2.price)
        assertEquals("mine", theme2.bgSmall)
        assertTrue(theme2.isLock)
        assertEquals(8, themes().size)
    }

    @Test
    fun d_savedThemeNameIsMatchedOrCleared() {
        awaitStartup()
        val before = ThemeManager.current
        prefs.edit().putString("PREF_KEY_THEME_NAME", "theme3").commit()
        ThemeManager.initCurrent(app)
        // A saved name that matches a stored theme becomes current.
        waitUntil { ThemeManager.current.name == "theme3" }

        prefs.edit().putString("PREF_KEY_THEME_NAME", "gone").commit()
        ThemeManager.initCurrent(app)
        // An unknown name is cleared to "" and the current theme stays theme3.
        waitUntil { prefs.getString("PREF_KEY_THEME_NAME", null) == "" }
        assertEquals("theme3", ThemeManager.current.name)
        ThemeManager.setCurrent(app, before)
    }

    @Test
    fun e_migrationFrom1To2GivesOldRowsFontSize16() {
        // A version-1 database in its own file, with only id and title; it is never upgraded, so
        // onUpgrade does nothing.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(app).name("version1.db")
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) =
                        db.execSQL("CREATE TABLE diary (id INTEGER NOT NULL PRIMARY KEY, title TEXT NOT NULL)")

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )
        val db = helper.writableDatabase
        db.execSQL("INSERT INTO diary (id, title) VALUES (1, 'old')")
        // The migration runs directly on that connection, and the row that predates it reads back
        // fontSize 16.
        AppDataBase.MIGRATION_1_2.migrate(db)
        db.query("SELECT fontSize FROM diary WHERE id = 1").use {
            assertTrue(it.moveToFirst())
            assertEquals(16, it.getInt(0))
        }
        helper.close()
    }

    @Test
    fun f_remoteConfigGivesTheCallersDefaultOnlyForAKeyWithoutOne() {
        // The start has built the manager; theme_list has a value of its own, so the caller's
        // fallback is used only for a missing key.
        val config = RemoteConfigManager.instance!!
        assertEquals("fallback", config.getString("no_such_key", "fallback"))
        assertEquals(config.values["theme_list"], config.getString("theme_list", "fallback"))
    }
}
