/*
 * Inflates or wraps the font panel layout and holds eight of its views, each looked up by id once
 * when bound: close and done, the colour and font lists, the content area, the fontBig and
 * fontSmall views, and the size seek bar. inflate inflates without attaching, adds the root itself
 * when attachToParent is true and then calls bind, so both routes build the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import diary.daily.moods.secret.diary.lock.tracker.free.R;

/**
 * Binding of layout_font.
 */
public final class LayoutFontBinding implements ViewBinding {
    private final View rootView;
    public final View close;
    public final RecyclerView colorList;
    public final View content;
    public final View done;
    public final View fontBig;
    public final RecyclerView fontList;
    public final View fontSmall;
    public final SeekBar sizeSeekBar;

    private LayoutFontBinding(View rootView) {
        this.rootView = rootView;
        this.close = rootView.findViewById(R.id.close);
        this.colorList = rootView.findViewById(R.id.color_list);
        this.content = rootView.findViewById(R.id.content);
        this.done = rootView.findViewById(R.id.done);
        this.fontBig = rootView.findViewById(R.id.font_big);
        this.fontList = rootView.findViewById(R.id.font_list);
        this.fontSmall = rootView.findViewById(R.id.font_small);
        this.sizeSeekBar = rootView.findViewById(R.id.size_seek_bar);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutFontBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false here, parent may be null; with attachToParent true and a null parent, addView
        // throws.
        View root = inflater.inflate(R.layout.layout_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFontBinding bind(View rootView) {
        return new LayoutFontBinding(rootView);
    }
}
