/*
 * Handles a tap in the font panel's font list. The position is stored as the panel's selectedFont,
 * the FontAdapter's selected position is moved to it and the list is redrawn. The font item at
 * that position then goes to the panel's listener, if one is set.
 */
package controls;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.FontAdapter;
import diary.daily.moods.diary.lock.tracker.free.ui.FontControlView;

/**
 * A tapped font becomes the selected one and is reported to the panel's listener.
 */
public final class FontItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    public final FontControlView fontControlView;

    public FontItemClickListener(FontControlView fontControlView) {
        this.fontControlView = fontControlView;
    }

    @Override
    public final void onItemClick(View view, int position) {
        FontControlView fontControlView = this.fontControlView;
        fontControlView.selectedFont = position;
        FontAdapter fontAdapter = fontControlView.fontAdapter;
        fontAdapter.setSelectedPosition(position);
        fontAdapter.notifyDataSetChanged();
        // The listener is called only after selectedFont and the adapter are updated, so it
        // already sees the panel in its new state.
        FontControlView.ActionListener listener = fontControlView.listener;
        if (listener != null) {
            listener.onFontSelected(fontAdapter.getItem(position));
        }
    }
}
