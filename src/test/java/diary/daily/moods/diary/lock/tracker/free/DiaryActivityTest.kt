/*
 * Exercises DiaryActivity, the entry editor, on a 400x1000dp screen with the diary table cleared
 * before each test. Tests open it with EXTRA_NEW_ID, whose value becomes the stored id, or with
 * EXTRA_DATA holding an existing entity. They then drive the mood and weather popups, the editor's
 * text blocks, the control bar panels and the picture picker. Results are read back from the diary
 * table with raw SQL rather than through the DAO. Whether the prompts appear depends on flags in
 * the "ad_mediation_prefs" preferences, which tests set when the prompts are not their subject.
 */
package diary.daily.moods.diary.lock.tracker.free

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.Navigator
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryThemeInfo
import diary.daily.moods.secret.diary.lock.tracker.free.R
import editor.components.TextComponentItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class DiaryActivityTest {
    /**
     * Getters, so every use reads the Application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)

    @Before
    fun emptyDiary() {
        clearDiary()
    }

    // id, title, summary, mood, weather, json, pics, bg, font, fontColor, fontSize of every entry
    private fun rows(): List<List<String>> =
        AppDataBase.getInstance().openHelper.readableDatabase.query(
            "SELECT id, title, summary, mood, weather, json, pics, bg, font, fontColor, fontSize FROM diary ORDER BY id"
        ).use { c -> List(c.count) { c.moveToNext(); List(c.columnCount) { c.getString(it) ?: "" } } }

    /**
     * commit() writes synchronously, so the flags are in place before the next activity is built.
     */
    private fun skipPrompts() = prefs.edit().putBoolean("PREF_KEY_SKIP_MOOD", true).putBoolean("PREF_KEY_SKIP_WEATHER", true).commit()

    /**
     * settle() after setup lets work posted during creation, such as the first popup, run before
     * the test looks at it.
     */
    private fun start(intent: Intent = Intent()): DiaryActivity {
        val activity = Robolectric.buildActivity(DiaryActivity::class.java, intent.setClass(app, DiaryActivity::class.java)).setup().get()
        settle()
        return activity
    }

    /**
     * Throws ClassCastException if the child at that index is not a text block, e.g. a picture.
     */
    private fun block(activity: DiaryActivity, index: Int) = activity.binding.mdEditor.getChildAt(index) as TextComponentItem

    /**
     * The !! fails when no popup is open.
     */
    private fun popupList(activity: DiaryActivity) = activity.popupWindow!!.contentView.findViewById<RecyclerView>(R.id.list)

    @Test
    fun newEntryAsksMoodThenWeatherAndSaves() {
        val activity = start(Intent().putExtra("EXTRA_NEW_ID", 5000L))
        // With neither skip flag set, the mood popup opens first and pendingRefresh is true while
        // it shows.
        assertTrue(activity.pendingRefresh)
        // Mood index 2 is stored as mood "2"; weather index 3 is stored as "3" and shown as
        // ic_weather4, one above the index.
        tapItem(popupList(activity), 2)
        // the mood popup closed, the weather one opened in its place
        assertFalse(activity.pendingRefresh)
        tapItem(popupList(activity), 3)
        settle()
        assertEquals(null, activity.popupWindow)
        assertEquals(R.drawable.ic_weather4, shadowOf(activity.binding.weather.drawable).createdFromResId)

        // The first line becomes the title and the rest the summary: "Beach\nSun all day" gives
        // "Beach" and "Sun all day".
        block(activity, 0).inputBox.setText("Beach")
        block(activity, 0).inputBox.append("\nSun all day")
        activity.binding.save.performClick()
        assertEquals(app.getString(R.string.save), ShadowToast.getTextOfLatestToast())
        waitUntil { rows().size == 1 }
        val row = rows()[0]
        assertEquals(listOf("5000", "Beach", "Sun all day", "2", "3"), row.take(5))
        assertTrue(row[5].contains("\"content\":\"Beach\""))
        // Saving keeps the editor open.
        assertFalse(activity.isFinishing)

        // back with nothing typed stores nothing, back with text stores it
        skipPrompts()
        // Both skip flags are set, so no popup opens.
        val empty = start(Intent().putExtra("EXTRA_NEW_ID", 6000L))
        assertEquals(null, empty.popupWindow)
        // Back on an empty new entry finishes without writing, which is why id 6000 never appears
        // among the rows below.
        empty.onBackPressed()
        assertTrue(empty.isFinishing)
        val typed = start(Intent().putExtra("EXTRA_NEW_ID", 7000L))
        block(typed, 0).inputBox.setText("Note")
        typed.onBackPressed()
        waitUntil { rows().size == 2 }
        assertEquals(listOf(listOf("5000", "Beach"), listOf("7000", "Note")), rows().map { it.take(2) })
    }

    @Test
    fun skippedMoodGoesStraightToWeatherAndAPictureFirstAsksPermission() {
        // Only mood is skipped, so the weather popup comes first and index 1 is stored as weather
        // 1.
        prefs.edit().putBoolean("PREF_KEY_SKIP_MOOD", true).commit()
        val activity = start()
        assertFalse(activity.pendingRefresh)
        tapItem(popupList(activity), 1)
        assertEquals(1, activity.diaryEntity.weather)
        assertEquals(null, activity.popupWindow)

        // Child 4 of the control bar is the picture button; without the permission it requests
        // media read access with code 110.
        activity.binding.controlBar.getChildAt(4).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(110, request.requestCode)
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), request.requestedPermissions.toList())
        // the permission prompt opens, not the picker
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // below API 33, granting read opens the picker even though write is never granted
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to 32 through reflection and restored in finally, so later tests keep
        // the real level even if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Read granted and write denied is enough for the ACTION_GET_CONTENT picker to start.
            activity.onRequestPermissionsResult(110, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
            assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun existingEntryIsRenderedBehindThePinAndCanBeDeleted() {
        // Two text items (style 1 then 0), an itemType 2 item and an itemType 1 picture with a
        // downloadUrl; missing fields come back as 0 or null.
        val json = "{\"items\":[{\"itemType\":0,\"style\":1,\"content\":\"Old\"},{\"itemType\":0,\"style\":0,\"content\":\"Body\"}," +
            "{\"itemType\":2},{\"itemType\":1,\"downloadUrl\":\"/pics/a.jpg\"}]}"
        val entry = DiaryEntity(8000L, "Old", "Body", json = json, mood = 1)
        runBlocking { AppDataBase.getInstance().diaryDao().insertEntry(entry) }
        // Turns the lock on and stores the PIN in its encoded form.
        prefs.edit().putBoolean("PREF_KEY_USE_PASSWORD", true).putString("PREF_KEY_PASSWORD", Navigator.encodePin("1234")).commit()

        val cancelled = start(Intent().putExtra("EXTRA_DATA", entry))
        assertEquals(View.VISIBLE, cancelled.binding.password.visibility)
        // Backing out of the PIN pad finishes the screen without showing the entry.
        cancelled.binding.password.findViewById<View>(R.id.back).performClick()
        assertTrue(cancelled.isFinishing)

        val activity = start(Intent().putExtra("EXTRA_DATA", entry))
        val password = activity.binding.password
        fun enter(pin: String) {
            // Each digit picks its key by value, e.g. '3' maps to keypadIds[3]; idling 150 ms lets
            // delayed handling after the last digit run.
            for (digit in pin) password.findViewById<View>(password.keypadIds[digit - '0']).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        }
        // A wrong PIN empties enteredPin and keeps the pad shown.
        enter("4321")
        assertEquals(View.VISIBLE, password.visibility)
        assertEquals("", password.enteredPin)
        enter("1234")
        assertEquals(View.GONE, password.visibility)

        val items = activity.binding.mdEditor.getDraft().getItems().map { listOf(it.itemType, it.style, it.content, it.downloadUrl) }
        assertEquals(listOf(listOf(0, 1, "Old", null), listOf(0, 0, "Body", null), listOf(2, 0, null, null), listOf(1, 0, null, "/pics/a.jpg")), items)
        // Mood 1 is shown as ic_mood2.
        assertEquals(R.drawable.ic_mood2, shadowOf(activity.binding.mood.drawable).createdFromResId)

        // Deleting finishes the screen and removes the row.
        activity.binding.delete.performClick()
        assertTrue(activity.isFinishing)
        waitUntil { rows().isEmpty() }
    }

    @Test
    fun panelsChangeFontSizeColourEmojiAndBackground() {
        skipPrompts()
        runBlocking { AppDataBase.getInstance().themeDao().insertTheme(DiaryThemeInfo("paper", "file:///android_asset/theme_bg/theme1.webp")) }
        val activity = start()
        val binding = activity.binding
        // The newline splits the text, so block 1 holds "body".
        block(activity, 0).inputBox.setText("Title\nbody")
        val body = block(activity, 1).inputBox

        // Child 3 opens the font panel and hides the control bar.
        binding.controlBar.getChildAt(3).performClick()
        assertEquals(View.GONE, binding.controlBar.visibility)
        assertEquals(View.VISIBLE, binding.fontControl.visibility)
        settle()
        waitUntil { binding.fontControl.binding.content.visibility == View.VISIBLE }
        val font = binding.fontControl.binding
        assertEquals(15, font.fontList.adapter!!.itemCount)
        // Font index 2 is stored as "font2.ttf".
        tapItem(font.fontList, 2)
        assertEquals("font2.ttf", activity.diaryEntity.font)
        font.fontBig.performClick()
        // 16 is progress 4 above the minimum 12; one step up is 17
        assertEquals(17, activity.diaryEntity.fontSize)
        // textSize is in pixels: 17 sp times scaledDensity.
        assertEquals(17f * app.resources.displayMetrics.scaledDensity, body.textSize, 0.01f)
        // Colour index 3 is "#DD7E6B" and is applied to the body block at once.
        tapItem(font.colorList, 3)
        assertEquals("#DD7E6B", activity.diaryEntity.fontColor)
        assertEquals(Color.parseColor("#DD7E6B"), body.currentTextColor)
        // back closes the panel, not the screen
        activity.onBackPressed()
        assertEquals(View.GONE, binding.fontControl.visibility)
        assertEquals(View.VISIBLE, binding.controlBar.visibility)
        assertFalse(activity.isFinishing)

        // The cursor is placed at the end so the emoji is inserted after "body".
        body.requestFocus()
        body.setSelection(body.length())
        // Robolectric's activity answers currentFocus from its own field, not from the window
        shadowOf(activity).setCurrentFocus(body)
        // Child 0 opens the emoji panel.
        binding.controlBar.getChildAt(0).performClick()
        waitUntil { binding.emojiControl.binding.root.visibility == View.VISIBLE }
        tapItem(binding.emojiControl.binding.emojiList, 0)
        val emoji = binding.emojiControl.adapter.getItem(0)
        assertEquals("body$emoji", body.text.toString())
        binding.emojiControl.binding.delete.performClick()
        // One delete removes the whole emoji, however many chars it spans.
        assertEquals("body", body.text.toString())
        binding.emojiControl.binding.close.performClick()
        assertEquals(View.GONE, binding.emojiControl.visibility)

        // Child 1 opens the background panel; its list loads the theme rows, including "paper"
        // inserted above.
        binding.controlBar.getChildAt(1).performClick()
        val background = binding.bgControl
        waitUntil { background.binding.root.visibility == View.VISIBLE && background.adapter.items.any { it.name == "paper" } }
        tapItem(background.binding.list, background.adapter.items.indexOfFirst { it.name == "paper" })
        assertEquals("paper", activity.diaryEntity.bg)
        assertEquals("paper", activity.selectedTheme!!.name)
        // The background drawable is set after the theme image loads.
        waitUntil { activity.findViewById<View>(R.id.diary_bg).background != null }
        background.binding.done.performClick()
        assertEquals(View.GONE, background.visibility)

        activity.binding.save.performClick()
        waitUntil { rows().size == 1 }
        // drop(7) leaves bg, font, fontColor and fontSize.
        assertEquals(listOf("paper", "font2.ttf", "#DD7E6B", "17"), rows()[0].drop(7))
    }

    @Test
    fun pickedPictureIsCopiedIntoTheCacheAndSaved() {
        skipPrompts()
        // Granting the permission up front makes the picture button open the picker directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val picture = File(app.filesDir, "beach.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val activity = start(Intent().putExtra("EXTRA_NEW_ID", 9000L))
        val title = block(activity, 0).inputBox
        title.requestFocus()
        title.setText("Trip")

        activity.binding.controlBar.getChildAt(4).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker's result is fed back with a file Uri to the 4-byte picture.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The picture is copied into cacheDir under its own file name.
        val copy = File(app.cacheDir, "beach.jpg")
        waitUntil { activity.binding.mdEditor.getDraft().getItems().any { it.downloadUrl != null } }
        // The picture item goes after the title block, followed by a new text block that takes
        // focus.
        assertEquals(listOf(0, 1, 0), activity.binding.mdEditor.getDraft().getItems().map { it.itemType })
        assertTrue(block(activity, 2).inputBox.hasFocus())
        assertEquals(listOf<Byte>(1, 2, 3, 4), copy.readBytes().toList())

        activity.binding.save.performClick()
        waitUntil { rows().size == 1 }
        // The pics column stores the copy's absolute path, not the source Uri.
        assertEquals(copy.absolutePath, rows()[0][6])
    }
}
