package controls;

import android.widget.SeekBar;

import diary.daily.moods.diary.lock.tracker.free.ui.FontControlView;

/**
 * Reports every change of the size seek bar, by the user or by the size buttons, as minFontSize
 * plus the progress.
 */
public final class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final FontControlView fontControlView;

    public FontSizeSeekBarListener(FontControlView fontControlView) {
        this.fontControlView = fontControlView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FontControlView fontControlView = this.fontControlView;
        FontControlView.ActionListener listener = fontControlView.listener;
        if (listener != null) {
            listener.onFontSizeChanged(fontControlView.getMinFontSize() + progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
