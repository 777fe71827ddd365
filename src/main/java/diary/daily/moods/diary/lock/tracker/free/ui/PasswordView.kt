/*
 * Shows a full-screen four-digit PIN overlay. Construction inflates the lock layout, gathers the
 * four dot views and ten digit keys, and hands this view to its listeners: one
 * PasswordKeypadListener shared by all digits, a MultiClickListener on delete and a second
 * PasswordKeypadListener on cancel. Callers use show() with a status and PinListener to display it
 * and reset() to hide it and clear its PIN state, while refreshDots() draws enteredPin into the
 * dots.
 */
package diary.daily.moods.diary.lock.tracker.free.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.listeners.MultiClickListener
import app.ui.listeners2.PasswordErrorRunnable
import app.ui.listeners2.PasswordKeypadListener

import diary.daily.moods.secret.diary.lock.tracker.free.R

class PasswordView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_STATUS = 0
    }

    @JvmField
    var listener: PinListener? = null

    /**
     * Only 1 and 2 are handled by show(); 1 hides the title, and any other value leaves the
     * description text as it was.
     */
    @JvmField
    var status = 1

    val pinDotIds = listOf(
        R.id.p1,
        R.id.p2,
        R.id.p3,
        R.id.p4
    )

    @JvmField
    val pinDots = mutableListOf<TextView>()

    @JvmField
    val keypadIds = listOf(
        R.id.num0,
        R.id.num1,
        R.id.num2,
        R.id.num3,
        R.id.num4,
        R.id.num5,
        R.id.num6,
        R.id.num7,
        R.id.num8,
        R.id.num9,
    )

    val keypadButtons = mutableListOf<View>()

    val titleView: TextView
    @JvmField
    val descriptionView: TextView
    @JvmField
    var enteredPin = ""
    @JvmField
    var pendingPin = ""

    @JvmField
    var savedPassword: String? = null

    /**
     * 10sp converted to pixels and truncated to a whole number; at a scaled density of 2.0 it
     * becomes 20f, at 1.5 it is 15f.
     */
    @JvmField
    val textSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, context.resources.displayMetrics).toInt()
            .toFloat()

    val keyClickListener = PasswordKeypadListener(this, 0)

    init {
        // With the empty default, a missing key gives "" rather than null; show() rereads it so a
        // PIN saved after construction is picked up.
        val sharedPreferences =
            context.applicationContext.getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)
        savedPassword = sharedPreferences.getString("PREF_KEY_PASSWORD", "")

        // Must run before the findViewById lookups below, which find the inflated children
        // attached to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_lock, this, true)
        pinDotIds.forEach {
            pinDots.add(findViewById(it))
        }

        keypadIds.forEach {

            val key = this.findViewById<View>(it)

            key.setOnClickListener(keyClickListener)
            keypadButtons.add(key)

        }
        titleView = findViewById(R.id.title)
        descriptionView = findViewById(R.id.des)
        val btnCancel = findViewById<View>(R.id.back)
        val btnDelete = findViewById<View>(R.id.delete)

        val multiClickListener = MultiClickListener(this, 3)

        btnDelete.setOnClickListener(multiClickListener)

        btnCancel.setOnClickListener(PasswordKeypadListener(this, 1))


        setBackgroundColor(Color.BLACK)
        // Being clickable makes this view consume touches so they do not reach views underneath
        // the overlay.
        isClickable = true
    }

    interface PinListener {
        fun onPinEntered()
        fun onPinCancelled()
    }

    fun postKeyAction(msgRes: Int, cancelled: Boolean) {
        postDelayed(PasswordErrorRunnable(this, msgRes, cancelled), 100)
    }

    fun reset() {
        visibility = GONE
        enteredPin = ""
        pendingPin = ""
        // With the listener dropped, a new one has to be supplied through show() before the view
        // is used again.
        listener = null
        refreshDots()
    }

    fun show(status: Int, listener: PinListener) {

        this.listener = listener
        this.status = status
        titleView.visibility = if (status != 1) View.VISIBLE else View.GONE

        val sharedPreferences =
            context.applicationContext.getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)
        savedPassword = sharedPreferences.getString("PREF_KEY_PASSWORD", "")

        // Status 1 always asks for the PIN; status 2 asks for a new one when none is saved yet
        when (status) {

            1 -> descriptionView.setText(R.string.enter_pin)

            2 -> {
                // isNullOrEmpty covers both a null value and the empty default.
                if (savedPassword.isNullOrEmpty()) {
                    descriptionView.setText(R.string.enter_new_pin)
                } else {
                    descriptionView.setText(R.string.enter_pin)
                }
            }
        }

        this.visibility = View.VISIBLE
    }

    /**
     * With enteredPin "47": dot 0 shows "*", dot 1 shows "7", dot 2 gets the active underline and
     * dot 3 the inactive one; an empty PIN underlines dot 0 as active.
     */
    fun refreshDots() {
        pinDots.forEachIndexed { index, tv ->

            when {
                index < enteredPin.length - 1 -> {
                    tv.text = "*"
                    tv.background = null
                }

                index == enteredPin.length - 1 -> {
                    tv.text = enteredPin[index].toString()
                    tv.background = null
                }

                index == enteredPin.length -> {
                    tv.text = ""
                    tv.setBackgroundResource(R.drawable.bg_underline_active)
                }

                else -> {
                    tv.text = ""
                    tv.setBackgroundResource(R.drawable.bg_underline_inactive)
                }
            }

        }


    }
}
