/*
 * PIN callback for a diary screen: cancelling the PIN finishes the activity, while entering one
 * does nothing here.
 */
package app.ui.listeners

import diary.daily.moods.diary.lock.tracker.free.DiaryActivity
import diary.daily.moods.diary.lock.tracker.free.ui.PasswordView

class PasswordFinisher(val activity: DiaryActivity) : PasswordView.PinListener {
    override fun onPinEntered() {
    }

    override fun onPinCancelled() {
        activity.finish()
    }
}
