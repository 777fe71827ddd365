/*
 * Runs the diary entry editor. It loads an entry passed in the launching intent, or starts a new
 * one, renders the stored draft into the MarkDEditor, and writes the draft back through
 * DiaryViewModel on back press or save. onCreate must run first: it sets binding and the shared
 * EditorTextStyle values, then ends in setupViews, which creates the view model and wires the
 * header buttons and the three style panels. The control bar listener switches between the emoji,
 * background and font panels, and each panel restores the bar when it is dismissed. The mood and
 * weather pickers share the popupWindow slot, and image insertion passes through a permission
 * check, the system picker and onActivityResult, all under request code 110.
 */
package diary.daily.moods.diary.lock.tracker.free

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseRecyclerAdapter
import app.adapter.PicAdapter
import app.adapter.SpacingDecoration
import app.remoteconfig.Navigator
import app.ui.listeners.BaseThemeActivity
import app.ui.listeners.DiaryBackClickListener
import app.ui.listeners.DiaryClickListener
import app.ui.listeners.DiaryDismissListener
import app.ui.listeners.DiaryStateRunnable
import app.ui.listeners.ListObserver
import app.ui.listeners.PasswordFinisher
import app.viewmodel.DiaryViewModel
import app.viewmodel.ViewModelFactory

import com.google.gson.Gson

import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryThemeInfo
import diary.daily.moods.diary.lock.tracker.free.theme.DiaryThemeManager
import diary.daily.moods.diary.lock.tracker.free.ui.BackgroundControlView
import diary.daily.moods.diary.lock.tracker.free.ui.EmojiControlView
import diary.daily.moods.diary.lock.tracker.free.ui.FontControlView
import diary.daily.moods.secret.diary.lock.tracker.free.R
import diary.daily.moods.secret.diary.lock.tracker.free.databinding.ActivityDiaryBinding

import editor.components.ImageComponentItem
import editor.components.TextComponentItem
import editor.style.EditorTextStyle

import xute.markdeditor.DraftRenderer
import xute.markdeditor.EditorControlBar
import xute.markdeditor.MarkDEditor
import xute.markdeditor.models.ComponentTag
import xute.markdeditor.models.DraftModel
import xute.markdeditor.models.ImageComponentModel
import xute.markdeditor.utilities.ComponentMetadataHelper

import kotlinx.coroutines.launch

class DiaryActivity : BaseThemeActivity() {

    /**
     * Assigned in onCreate; any method that reads it must not run before then.
     */
    lateinit var binding: ActivityDiaryBinding

    /**
     * Holds the mood or weather popup currently shown. showPopup dismisses any earlier one before
     * replacing it, and onPause dismisses it too.
     */
    @JvmField
    var popupWindow: PopupWindow? = null
    lateinit var viewModel: DiaryViewModel
    /**
     * Set to true when an existing entry is opened and whenever saveDiary launches a save.
     */
    @JvmField
    var modified = false
    /**
     * Updated by the background panel each time a theme is picked, while diaryEntity.bg keeps only
     * the theme's name.
     */
    @JvmField
    var selectedTheme: DiaryThemeInfo? = null
    var isSaving = false
    /**
     * Set when the weather picker is to open once the mood popup is dismissed.
     */
    @JvmField
    var pendingRefresh = false
    /**
     * The panel callbacks a, b and d each hide the keyboard, the control bar and the other two
     * panels. Each then shows its own panel with the inner content hidden and reveals that content
     * 100 ms later. The panel's onDismiss in setupViews makes the control bar visible again.
     */
    val editorListener: EditorControlBar.a_2 = object : EditorControlBar.a_2 {
        override fun a() {
            Navigator.hideKeyboard(this@DiaryActivity)
            with(binding) {
                controlBar.visibility = View.GONE
                bgControl.hide()
                fontControl.hide()
                emojiControl.visibility = View.VISIBLE
                emojiControl.binding.root.visibility = View.GONE
                emojiControl.binding.root.postDelayed({ emojiControl.binding.root.visibility = View.VISIBLE }, 100L)
            }
        }

        override fun b() {
            Navigator.hideKeyboard(this@DiaryActivity)
            with(binding) {
                controlBar.visibility = View.GONE
                fontControl.hide()
                emojiControl.hide()
                bgControl.visibility = View.VISIBLE
                bgControl.binding.root.visibility = View.GONE
                bgControl.binding.root.postDelayed({ bgControl.binding.root.visibility = View.VISIBLE }, 100L)
            }
        }

        // Only hides the keyboard; no panel is opened.
        override fun c() {
            Navigator.hideKeyboard(this@DiaryActivity)
        }

        override fun d() {
            Navigator.hideKeyboard(this@DiaryActivity)
            with(binding) {
                controlBar.visibility = View.GONE
                bgControl.hide()
                emojiControl.hide()
                fontControl.visibility = View.VISIBLE
                fontControl.binding.content.visibility = View.GONE
                fontControl.binding.content.postDelayed({ fontControl.binding.content.visibility = View.VISIBLE }, 100L)
            }
        }

        // Starts the image flow. The result arrives in onActivityResult, or first goes through
        // onRequestPermissionsResult when access still has to be granted.
        override fun e() {
            pickImage()
        }
    }
    /**
     * Starts as a new entry stamped with the creation time. onCreate replaces it when the intent
     * carries an entry.
     */
    @JvmField
    var diaryEntity = DiaryEntity(System.currentTimeMillis())

    /**
     * Returns right after asking for permission, so the picker opens only once the checked
     * permission is already granted. Request code 110 is shared by the permission request and the
     * picker result.
     */
    fun pickImage() {
        try {
            // Below API 33 only READ_EXTERNAL_STORAGE is checked, but read and write are both
            // requested. From API 33, only READ_MEDIA_IMAGES is checked, while images and video
            // are both requested.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    110
                )
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
                    ),
                    110
                )
                return
            }
            val intent = Intent()
            intent.setType("image/*")
            intent.setAction(Intent.ACTION_GET_CONTENT)
            startActivityForResult(intent, 110)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The tapped grid position becomes the mood index, so the order of Navigator.moodIcons fixes
     * what each stored value means. The icon is then refreshed from moodRes and the popup closed.
     */
    fun showMoodPicker() {
        showPopup(binding.mood, Navigator.moodIcons, object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                diaryEntity.mood = position
                binding.mood.setImageResource(diaryEntity.moodRes)
                popupWindow?.dismiss()
            }
        })
    }

    /**
     * Builds a five-column icon grid with 4sp spacing, replaces any popup already open and shows
     * the new one focusable below the anchor. Any failure while inflating or showing is caught and
     * only printed.
     */
    fun showPopup(anchor: View, icons: List<Int>, listener: BaseRecyclerAdapter.OnItemClickListener) {
        try {
            val contentView = layoutInflater.inflate(R.layout.layout_popup, null)
            val recyclerView = contentView.findViewById<RecyclerView>(R.id.list)
            recyclerView.layoutManager = GridLayoutManager(this, 5)
            val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4f, resources.displayMetrics).toInt()
            recyclerView.addItemDecoration(SpacingDecoration(spacing, spacing))
            val adapter = PicAdapter()
            recyclerView.adapter = adapter
            adapter.setItems(icons)
            adapter.itemClickListener = listener
            popupWindow?.dismiss()
            popupWindow = PopupWindow(
                contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
            ).also { it.elevation = 20f }
            // The offset assumes the popup is 212sp wide. For example, if 212sp comes to 636 px
            // and the anchor is 120 px wide, the popup is shifted 516 px to the left.
            val popupWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 212f, resources.displayMetrics).toInt()
            // aligns the popup's right edge with the anchor's right edge
            popupWindow?.showAsDropDown(anchor, -popupWidth + anchor.width, 0)
            Navigator.hideKeyboard(this)
            // Attached after showing. It runs on every dismissal of this popup, including the
            // dismiss calls in the pickers, in onPause and in a later showPopup.
            popupWindow?.setOnDismissListener(DiaryDismissListener(this))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Works like the mood picker: the grid position is stored as the weather index, so it must
     * match the order of Navigator.weatherIcons.
     */
    fun showWeatherPicker() {
        showPopup(binding.weather, Navigator.weatherIcons, object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                diaryEntity.weather = position
                binding.weather.setImageResource(diaryEntity.weatherRes)
                popupWindow?.dismiss()
            }
        })
    }

    /**
     * Only code 110 is handled here. A result other than RESULT_OK, or a missing intent or URI,
     * leaves the editor unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 110) {
            if (resultCode == RESULT_OK && data != null && data.data != null) {
                val uri = data.data.toString()
                val editor = binding.mdEditor
                val focused = editor.e
                // Example: a focused block at index 3 holding text puts the image at 4. If that
                // block is empty, it is removed and the image takes index 3. With no focused
                // block, the image goes to index 0.
                var index: Int
                if (focused == null) {
                    index = 0
                } else {
                    // an empty focused text block is replaced by the image, otherwise the image goes after it
                    index = (focused.tag as ComponentTag).componentIndex
                    val child = editor.getChildAt(index)
                    if (child is TextComponentItem && child.inputBox.text.length <= 0) {
                        editor.removeViewAt(index)
                        editor.g(index)
                        editor.a()
                    } else {
                        index++
                    }
                }
                val imageItem = ImageComponentItem(editor.i.context)
                imageItem.setImageComponentListener(editor)
                val model = ImageComponentModel()
                // The tag is built from the final insertion index, so the image block records the
                // position it is added at.
                val tag = ComponentMetadataHelper.getNewComponentTag(index)
                tag.setComponent(model)
                imageItem.tag = tag
                imageItem.setImage(uri, editor.m, false, "")
                editor.addView(imageItem, index)
                editor.g(index)
                editor.a()
                // After insertion the index points just past the image, and that value is what the
                // last editor call receives.
                index++
                editor.k = 0
                editor.b(index)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A back press that closes an open panel stops there. Only when no panel was closed is the
     * entry saved, unforced so an empty draft is skipped, and the activity finished.
     */
    override fun onBackPressed() {
        if (!closeControls()) {
            saveDiary(false)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val data: DraftModel?
        (intent.getSerializableExtra("EXTRA_DATA") as? DiaryEntity).let {
            if (it != null) {
                // The password prompt applies only to existing entries.
                if (applicationContext.getSharedPreferences("ad_mediation_prefs", MODE_PRIVATE).getBoolean("PREF_KEY_USE_PASSWORD", false)) {
                    binding.password.show(1, PasswordFinisher(this))
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                }
                diaryEntity = it
                modified = true
                // A parse failure or null result leaves data null. The editor is then set up by
                // the new-entry branch below, while diaryEntity still holds the loaded entry.
                data = runCatching { Gson().fromJson(it.json, DraftModel::class.java) }.onFailure { e -> e.printStackTrace() }.getOrNull()
            } else {
                val newId = intent.getLongExtra("EXTRA_NEW_ID", 0L)
                if (newId > 999L) {
                    diaryEntity.id = newId
                }
                data = null
            }
        }
        val font = Navigator.loadTypeface(assets, diaryEntity.font)
        // A null or empty color falls back to R.color.default_text. Any other value goes to
        // Color.parseColor, which throws on a string it cannot parse.
        val color = if (diaryEntity.fontColor.isNullOrEmpty()) {
            resources.getColor(R.color.default_text)
        } else {
            Color.parseColor(diaryEntity.fontColor)
        }
        // The shared EditorTextStyle color, typeface and size are set before any block is
        // rendered.
        if (data != null) {
            binding.mdEditor.let {
                it.m = ""
                MarkDEditor.s = ""
                it.o = ""
                it.p = 1
                EditorTextStyle.color = color
                EditorTextStyle.typeface = font
                EditorTextStyle.setFontSize(diaryEntity.fontSize)
                it.r = data
                val items = data.getItems()
                if (items != null && items.size > 0) {
                    // renders each saved block according to its type and style
                    val renderer = DraftRenderer()
                    renderer.d = it
                    var index = 0
                    // Item types 0, 1 and 2 are rendered, and type 0 is further split by style 1,
                    // 2 or any other. Items of any other type are skipped.
                    while (index < items.size) {
                        val item = items[index]
                        when (item.itemType) {
                            0 -> when (item.style) {
                                1 -> renderer.i(item)
                                2 -> renderer.g(item)
                                else -> renderer.h(item)
                            }
                            2 -> renderer.e()
                            1 -> renderer.f(item)
                        }
                        index++
                    }
                } else {
                    it.h()
                }
            }
        } else {
            val weatherSkipped = applicationContext.getSharedPreferences("ad_mediation_prefs", MODE_PRIVATE).getBoolean("PREF_KEY_SKIP_WEATHER", false)
            val moodSkipped = applicationContext.getSharedPreferences("ad_mediation_prefs", MODE_PRIVATE).getBoolean("PREF_KEY_SKIP_MOOD", false)
            // The runnable is posted unless both the weather and mood prompts are marked skipped.
            // For example, weather skipped with mood not skipped still posts it and keeps the
            // keyboard hidden.
            if (!weatherSkipped || !moodSkipped) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                binding.weather.postDelayed(DiaryStateRunnable(moodSkipped, weatherSkipped, this), 20L)
            }
            binding.mdEditor.let { editor ->
                editor.m = ""
                MarkDEditor.s = ""
                // A new entry's editor receives the title string, where an opened entry receives
                // an empty string.
                editor.o = resources.getString(R.string.title)
                editor.p = 1
                EditorTextStyle.color = color
                EditorTextStyle.typeface = font
                EditorTextStyle.setFontSize(diaryEntity.fontSize)
                editor.h()
            }
        }
        // Runs last because it reads diaryEntity, which must already hold the loaded or new entry,
        // and it creates the view model that saveDiary relies on.
        setupViews()
    }

    /**
     * Leaving the screen closes the popup and any open panel, so none is still open on return.
     */
    override fun onPause() {
        super.onPause()
        popupWindow?.dismiss()
        closeControls()
    }

    /**
     * Only the first requested permission's result is checked before pickImage is retried. On a
     * grant, pickImage now passes its check and opens the picker.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 110) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage()
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * The short-circuit || hides at most one panel per call: once a hide() returns true, the later
     * panels are not asked. Returns false when no hide() returned true.
     */
    fun closeControls(): Boolean {
        if (binding.bgControl.hide() || binding.emojiControl.hide() || binding.fontControl.hide()) {
            return true
        }
        return false
    }

    /**
     * A non-forced save is skipped when the draft has no items, or one item with null or empty
     * content, such as only an empty title. The return sits inside the inline runCatching lambda,
     * so it leaves saveDiary. Any exception, including an uninitialized viewModel before
     * setupViews, is caught and printed.
     */
    fun saveDiary(force: Boolean) {
        runCatching {
            val draft = binding.mdEditor.getDraft()
            if (!force && (draft.getItems().isEmpty() || (draft.getItems().size == 1 && draft.getItems()[0].content.isNullOrEmpty()))) {
                return
            }
            val json = Gson().toJson(draft)
            // Title and summary come from the first and second draft items. A missing item or null
            // content gives an empty string.
            diaryEntity.title = if (draft.getItems().isNotEmpty()) draft.getItems()[0].content ?: "" else ""
            diaryEntity.summary = if (draft.getItems().size > 1) draft.getItems()[1].content ?: "" else ""
            // Keeps up to four nonempty URLs from type-1 items, in draft order; with six such
            // URLs, only the first four are stored.
            diaryEntity.pics = draft.getItems().filter { item -> item.itemType == 1 }.mapNotNull { item -> item.downloadUrl }.filter { url -> url.isNotEmpty() }.take(4)
            diaryEntity.json = json
            // The save runs as a coroutine in viewModelScope, so modified becomes true before the
            // write completes.
            viewModel.viewModelScope.launch {
                viewModel.saveEntity(diaryEntity)
            }
            modified = true
        }.onFailure { it.printStackTrace() }
    }

    /**
     * The theme is applied before the view model and listeners are set up.
     */
    fun setupViews() {
        applyTheme()
        viewModel = ViewModelProvider(this, ViewModelFactory(application, 0)).get(DiaryViewModel::class.java)

        with(binding) {
            back.setOnClickListener(DiaryClickListener(this@DiaryActivity, 1))
            delete.setOnClickListener(DiaryBackClickListener(this@DiaryActivity, 0))
            save.setOnClickListener(DiaryClickListener(this@DiaryActivity, 0))
            controlBar.setEditorControlListener(editorListener)
            controlBar.setEditor(mdEditor)
            with(binding) {
                day.text = diaryEntity.day
                mmyyy.text = diaryEntity.MMMYYY
                mood.setImageResource(diaryEntity.moodRes)
                mood.setOnClickListener(DiaryBackClickListener(this@DiaryActivity, 1))
                weather.setImageResource(diaryEntity.weatherRes)
                weather.setOnClickListener(DiaryClickListener(this@DiaryActivity, 2))
                // Picking a theme stores its name in the entry and repaints the diary_bg view when
                // the layout contains one.
                bgControl.setOnActionListener(object : BackgroundControlView.ActionListener {
                    override fun onThemeSelected(theme: DiaryThemeInfo) {
                        diaryEntity.bg = theme.name
                        selectedTheme = theme
                        findViewById<View>(R.id.diary_bg)?.let { background ->
                            theme.setBg(background)
                        }
                    }

                    override fun onDismiss() {
                        controlBar.visibility = View.VISIBLE
                    }
                })
                emojiControl.setOnActionListener(object : EmojiControlView.ActionListener {
                    // Inserts at the selection start of the focused EditText. When focus is not on
                    // an EditText, the emoji is dropped.
                    override fun onEmojiSelected(emoji: String) {
                        (currentFocus as? EditText)?.let { it.text.insert(it.selectionStart, emoji) }
                    }

                    // Deletion is sent as a KEYCODE_DEL key-down and key-up pair, so the EditText
                    // handles it as a normal delete key press.
                    override fun onDelete() {
                        (currentFocus as? EditText)?.let {
                            it.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                            it.onKeyUp(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                        }
                    }

                    override fun onDismiss() {
                        controlBar.visibility = View.VISIBLE
                    }
                })
                // Size, color and font changes go both to diaryEntity, to be saved with the entry,
                // and to the editor for immediate display.
                fontControl.setOnActionListener(object : FontControlView.ActionListener {
                    override fun onFontSizeChanged(sizeInPx: Int) {
                        diaryEntity.fontSize = sizeInPx
                        mdEditor.setSize(sizeInPx)
                    }

                    override fun onColorSelected(color: String) {
                        diaryEntity.fontColor = color
                        mdEditor.setColor(Color.parseColor(color))
                    }

                    override fun onFontSelected(font: String) {
                        diaryEntity.font = font
                        mdEditor.setTypeface(Navigator.loadTypeface(assets, diaryEntity.font))
                    }

                    override fun onDismiss() {
                        controlBar.visibility = View.VISIBLE
                    }
                })
                val editorText = diaryEntity.font
                val fontColor = diaryEntity.fontColor
                val fontSizeInPx = diaryEntity.fontSize
                // Positions in this list are what selectedColor refers to. An entry color not
                // found here selects index 0.
                val colors = listOf("#1b1b1b", "#980000", "#E6B8AF", "#DD7E6B", "#CC4125", "#A61D00", "#85200D", "#5B0F00", "#434343", "#FF0000", "#FF0000", "#FF9900", "#B45F06", "#783F04", "#BF9001", "#FFD300", "#FFE599", "#38761D", "#82CC00", "#00FF02", "#B6D7A8", "#1155CC", "#4A86E8", "#3D85C6", "#A4C2F4", "#1FBCD3", "#351C75", "#674EA7", "#A276A9", "#B4A7D6", "#B4A7D6", "#EE537C", "#FF7283", "#C27BA0", "#D5A6BD", "#F6B6CA")
                // Index 0 is an empty name, followed by font1.ttf through font14.ttf, 15 entries
                // in all. An entry font of "font3.ttf" selects index 3, and an unmatched one
                // selects 0.
                val list2 = ArrayList<String>().apply { add("") }
                for (i in 1 until 15) list2.add("font$i.ttf")
                // preselects the entry's size, color and font in the font panel
                val minSize = fontControl.minFontSize
                // The seek bar progress is an offset from the minimum: with a minimum of 12 and a
                // size of 18, the progress is 6. A size outside the min to max range leaves the
                // bar as it was.
                if (fontSizeInPx <= fontControl.maxFontSize && minSize <= fontSizeInPx) {
                    fontControl.binding.sizeSeekBar.progress = fontSizeInPx - minSize
                }
                fontControl.selectedColor = 0
                for (index in colors.indices) {
                    if (colors[index] == fontColor) {
                        fontControl.selectedColor = index
                        break
                    }
                }
                // Each selection is set on its adapter before the adapter's items are loaded.
                fontControl.colorAdapter.selectedIndex = fontControl.selectedColor
                fontControl.colorAdapter.setItems(colors)
                fontControl.selectedFont = 0
                for (index in list2.indices) {
                    if (list2[index] == editorText) {
                        fontControl.selectedFont = index
                        break
                    }
                }
                fontControl.fontAdapter.selectedPosition = fontControl.selectedFont
                fontControl.fontAdapter.setItems(list2)
            }
            // Observed with this activity as lifecycle owner, so updates stop once the activity is
            // destroyed.
            DiaryThemeManager.liveList.observe(this@DiaryActivity, ListObserver(this@DiaryActivity, 1))
        }
    }
}
