/*
 * Builds the dialog's view from dialog_confirm, filling in message and wiring both buttons;
 * message and listener are plain fields, so they must be set before the dialog is shown and are
 * not restored if the system recreates the fragment.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.listeners.ActivityClickListener
import diary.daily.moods.secret.diary.lock.tracker.free.R

/**
 * Shows message with Cancel and OK; OK tells the listener and closes the dialog.
 */
class ConfirmDialog : DialogFragment() {

    @JvmField
    var listener: OnConfirmListener? = null

    var message: CharSequence = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)
        view.findViewById<TextView>(R.id.message).text = message
        view.findViewById<View>(R.id.ok).setOnClickListener(ActivityClickListener(this, 3))
        // Cancel only dismisses; the listener is not told.
        view.findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
        return view
    }

    fun interface OnConfirmListener {
        fun onConfirm()
    }
}
