/*
 * Click listener that hides an EmojiControlView. kind is stored, but both switch branches call
 * hide(), so every click hides the view.
 */
package app.ui.listeners2;

import android.view.View;

import diary.daily.moods.diary.lock.tracker.free.ui.EmojiControlView;

public final class EmojiControlClickListener implements View.OnClickListener {

    public final int kind;
    public final EmojiControlView emojiControlView;

    public EmojiControlClickListener(EmojiControlView emojiControlView, int kind) {
        this.kind = kind;
        this.emojiControlView = emojiControlView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.emojiControlView.hide();
                return;
            default:
                this.emojiControlView.hide();
                return;
        }
    }
}
