/*
 * Binds search_activity's six child views, the search field, result list, loading bar and
 * empty-state views among them, into non-null fields. inflate inflates the layout without a parent
 * and calls bind; bind checks back, iv_empty, list, loading, nothing and search_text in that order
 * and throws for the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import diary.daily.moods.secret.diary.lock.tracker.free.R;

/**
 * View binding of search_activity: the search field, the result list, the loading bar and the
 * empty picture and text.
 */
public final class SearchActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView nothing;

    /**
     * An EditText field: a search_text id on a plain TextView fails the cast in bind.
     */
    @NonNull
    public final EditText searchText;

    /**
     * Private; callers get instances only through inflate or bind.
     */
    private SearchActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView back, @NonNull ImageView ivEmpty,
            @NonNull RecyclerView list, @NonNull ProgressBar loading, @NonNull TextView nothing,
            @NonNull EditText searchText) {
        this.rootView = rootView;
        this.back = back;
        this.ivEmpty = ivEmpty;
        this.list = list;
        this.loading = loading;
        this.nothing = nothing;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.search_activity, null, false));
    }

    @NonNull
    public static SearchActivityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the code after the nested ifs knows which one
        // failed. Example: if loading is missing, back, iv_empty and list are found, id is
        // R.id.loading, and nothing and search_text are not looked up.
        int id = R.id.back;
        TextView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty != null) {
                id = R.id.list;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.loading;
                    ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
                    if (loading != null) {
                        id = R.id.nothing;
                        TextView nothing = ViewBindings.findChildViewById(rootView, id);
                        if (nothing != null) {
                            id = R.id.search_text;
                            EditText searchText = ViewBindings.findChildViewById(rootView, id);
                            if (searchText != null) {
                                // The root must be a FrameLayout for this cast to pass.
                                return new SearchActivityBinding((FrameLayout) rootView, back, ivEmpty, list,
                                        loading, nothing, searchText);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the missing id, from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
