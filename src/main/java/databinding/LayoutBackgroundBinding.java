/*
 * Inflates or wraps the background picker layout and keeps its close and done views, its list and
 * its loading ProgressBar, each found by id once when bound. inflate always inflates without
 * attaching. It adds the root to parent itself only when asked, and both inflate and bind end in
 * the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import diary.daily.moods.secret.diary.lock.tracker.free.R;

/**
 * Binding of layout_background.
 */
public final class LayoutBackgroundBinding implements ViewBinding {
    private final View rootView;
    public final View close;
    public final View done;
    public final RecyclerView list;
    public final ProgressBar loading;

    private LayoutBackgroundBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so such a field would stay null
        // rather than fail here.
        this.close = rootView.findViewById(R.id.close);
        this.done = rootView.findViewById(R.id.done);
        this.list = rootView.findViewById(R.id.list);
        this.loading = rootView.findViewById(R.id.loading);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. With attachToParent true, parent must
        // not be null, or addView throws.
        View root = inflater.inflate(R.layout.layout_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBackgroundBinding bind(View rootView) {
        return new LayoutBackgroundBinding(rootView);
    }
}
