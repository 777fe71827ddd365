/*
 * Holds the views of a month header row: the root ConstraintLayout, the container layout and the
 * title TextView. The caller passes all three in; nothing is looked up by id, so the caller
 * decides which views they are.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_month: the month header row and its title.
 */
public final class ItemMonthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    public ItemMonthBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
