/*
 * Handles a tap in the font panel's colour list. The position is stored as the panel's
 * selectedColor, the ColorAdapter's selected index is moved to it and the list is redrawn. The
 * colour item at that position then goes to the panel's listener, if one is set.
 */
package controls;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ColorAdapter;
import diary.daily.moods.diary.lock.tracker.free.ui.FontControlView;

/**
 * A tapped colour becomes the selected one and is reported to the panel's listener.
 */
public final class FontColorClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    public final FontControlView fontControlView;

    public FontColorClickListener(FontControlView fontControlView) {
        this.fontControlView = fontControlView;
    }

    @Override
    public final void onItemClick(View view, int position) {
        FontControlView fontControlView = this.fontControlView;
        fontControlView.selectedColor = position;
        ColorAdapter colorAdapter = fontControlView.colorAdapter;
        colorAdapter.setSelectedIndex(position);
        // notifyDataSetChanged rebinds every visible row, not just the tapped one, so the row that
        // was selected before is drawn again as well.
        colorAdapter.notifyDataSetChanged();
        FontControlView.ActionListener listener = fontControlView.listener;
        if (listener != null) {
            listener.onColorSelected(colorAdapter.getItem(position));
        }
    }
}
