/*
 * Click listener for a FontControlView. Kind 0 hides the view; any other kind raises the size seek
 * bar by one step.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.SeekBar;

import diary.daily.moods.diary.lock.tracker.free.ui.FontControlView;

public final class FontIncreaseListener implements View.OnClickListener {

    public final int kind;
    public final FontControlView fontControlView;

    public FontIncreaseListener(FontControlView fontControlView, int kind) {
        this.kind = kind;
        this.fontControlView = fontControlView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FontControlView fontControlView = this.fontControlView;
                fontControlView.hide();
                return;
            default:
                FontControlView fontControlView2 = this.fontControlView;
                // Progress stops at getMax(): with max 10, progress 9 becomes 10, and at 10 the
                // click does nothing.
                if (fontControlView2.binding.sizeSeekBar.getProgress() < fontControlView2.binding.sizeSeekBar.getMax()) {
                    SeekBar seekBar = fontControlView2.binding.sizeSeekBar;
                    seekBar.setProgress(seekBar.getProgress() + 1);
                    return;
                }
                return;
        }
    }
}
