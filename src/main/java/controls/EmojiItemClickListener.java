/*
 * Forwards a tap on the emoji list to the EmojiControlView's listener, passing the adapter's item
 * at the tapped position. With no listener set, the tap does nothing.
 */
package controls;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import diary.daily.moods.diary.lock.tracker.free.ui.EmojiControlView;

/**
 * A tapped emoji is reported to the panel's listener.
 */
public final class EmojiItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    public final EmojiControlView emojiControlView;

    public EmojiItemClickListener(EmojiControlView emojiControlView) {
        this.emojiControlView = emojiControlView;
    }

    @Override
    public final void onItemClick(View view, int position) {
        EmojiControlView emojiControlView = this.emojiControlView;
        // The listener is read again on each tap, so one set on the panel after this object was
        // made still receives taps.
        EmojiControlView.ActionListener listener = emojiControlView.listener;
        if (listener != null) {
            listener.onEmojiSelected(emojiControlView.adapter.getItem(position));
        }
    }
}
