/*
 * Holds the views of the activity_diary layout. inflate builds the layout with no parent and hands
 * its root to bind, which wraps that root in a new binding. The constructor looks up each child
 * view by id a single time, so later code reads fields instead of searching the view tree. getRoot
 * returns the same FrameLayout the views were found in.
 */
package diary.daily.moods.secret.diary.lock.tracker.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import diary.daily.moods.diary.lock.tracker.free.ui.BackgroundControlView;
import diary.daily.moods.diary.lock.tracker.free.ui.EmojiControlView;
import diary.daily.moods.diary.lock.tracker.free.ui.FontControlView;
import diary.daily.moods.diary.lock.tracker.free.ui.PasswordView;
import diary.daily.moods.secret.diary.lock.tracker.free.R;
import xute.markdeditor.EditorControlBar;
import xute.markdeditor.MarkDEditor;

/**
 * Binding of activity_diary.
 */
public final class ActivityDiaryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView back;
    public final BackgroundControlView bgControl;
    public final EditorControlBar controlBar;
    public final TextView day;
    public final ImageView delete;
    public final EmojiControlView emojiControl;
    public final FontControlView fontControl;
    public final MarkDEditor mdEditor;
    public final TextView mmyyy;
    public final ImageView mood;
    public final PasswordView password;
    public final ImageView save;
    public final ImageView weather;

    /**
     * Each field holds whatever findViewById returns for its id, so a layout without that id
     * leaves the field null instead of failing here.
     */
    private ActivityDiaryBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.back = rootView.findViewById(R.id.back);
        this.bgControl = rootView.findViewById(R.id.bg_control);
        this.controlBar = rootView.findViewById(R.id.control_bar);
        this.day = rootView.findViewById(R.id.day);
        this.delete = rootView.findViewById(R.id.delete);
        this.emojiControl = rootView.findViewById(R.id.emoji_control);
        this.fontControl = rootView.findViewById(R.id.font_control);
        this.mdEditor = rootView.findViewById(R.id.md_editor);
        this.mmyyy = rootView.findViewById(R.id.mmyyy);
        this.mood = rootView.findViewById(R.id.mood);
        this.password = rootView.findViewById(R.id.password);
        this.save = rootView.findViewById(R.id.save);
        this.weather = rootView.findViewById(R.id.weather);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDiaryBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back unattached,
        // and its root layout parameters are not applied.
        return bind(inflater.inflate(R.layout.activity_diary, null, false));
    }

    public static ActivityDiaryBinding bind(View rootView) {
        // The cast throws ClassCastException when the view is not a FrameLayout, so bind only
        // suits views whose root is one, as activity_diary's is here.
        return new ActivityDiaryBinding((FrameLayout) rootView);
    }
}
