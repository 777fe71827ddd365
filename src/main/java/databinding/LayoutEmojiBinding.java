/*
 * Inflates or wraps the emoji panel layout and keeps its close and delete views and its emoji
 * list, each found by id once in the constructor. inflate inflates unattached, adds the root to
 * parent only when attachToParent is true, then hands the root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import diary.daily.moods.secret.diary.lock.tracker.free.R;

/**
 * Binding of layout_emoji.
 */
public final class LayoutEmojiBinding implements ViewBinding {
    private final View rootView;
    public final View close;
    public final View delete;
    public final RecyclerView emojiList;

    private LayoutEmojiBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null when the layout has no view with that id, so such a field ends
        // up null instead of failing at bind time.
        this.close = rootView.findViewById(R.id.close);
        this.delete = rootView.findViewById(R.id.delete);
        this.emojiList = rootView.findViewById(R.id.emoji_list);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutEmojiBinding bind(View rootView) {
        return new LayoutEmojiBinding(rootView);
    }
}
