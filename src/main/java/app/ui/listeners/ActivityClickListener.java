/*
 * Routes one click to one of several screen actions chosen by the integer type. Type 0 closes the
 * lock screen, 1 closes the search screen, 2 unlocks or applies the theme selected in the theme
 * screen, 3 runs a confirm dialog's callback and then dismisses the dialog, and 4 hides the
 * background control. Any other value, negative ones included, runs the emoji control's delete
 * callback. The target is cast to the class that its type selects, so the constructor must be
 * given a matching pair or the click throws ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import app.adapter.ThemeListAdapter;
import app.dialog.ConfirmDialog;
import diary.daily.moods.diary.lock.tracker.free.LockActivity;
import diary.daily.moods.diary.lock.tracker.free.SearchActivity;
import diary.daily.moods.diary.lock.tracker.free.ThemeActivity;
import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo;
import diary.daily.moods.diary.lock.tracker.free.theme.ThemeManager;
import diary.daily.moods.diary.lock.tracker.free.ui.BackgroundControlView;
import diary.daily.moods.diary.lock.tracker.free.ui.EmojiControlView;

import java.util.Objects;

public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The type and target are fixed at construction, so one instance always performs the same
     * action.
     */
    public ActivityClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                SearchActivity searchActivity = (SearchActivity) this.target;
                searchActivity.finish();
            } else if (i != 2) {
                if (i == 3) {
                    // The callback is optional, but the dialog is dismissed either way;
                    // dismissAllowingStateLoss also works after the host state has been saved.
                    ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                    ConfirmDialog.OnConfirmListener confirmListener = confirmDialog.listener;
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                    confirmDialog.dismissAllowingStateLoss();
                } else if (i != 4) {
                    EmojiControlView emojiControlView = (EmojiControlView) this.target;
                    EmojiControlView.ActionListener actionListener = emojiControlView.listener;
                    if (actionListener != null) {
                        actionListener.onDelete();
                    }
                } else {
                    BackgroundControlView backgroundControlView = (BackgroundControlView) this.target;
                    backgroundControlView.hide();
                }
            } else {
                ThemeActivity themeActivity = (ThemeActivity) this.target;
                ThemeInfo themeInfo = themeActivity.selectedTheme;
                // With no theme selected the click does nothing.
                if (themeInfo != null) {
                    // A locked theme is only unlocked and saved through ThemeManager, and only its
                    // own item is refreshed; a second click is needed to apply it.
                    if (themeInfo.isLock()) {
                        themeInfo.setLock(false);
                        ThemeManager.INSTANCE.updateTheme(themeInfo);
                        themeActivity.adapter.notifyItemRangeChanged(themeActivity.position, 1);
                        themeActivity.refreshItem(themeActivity.position);
                    } else {
                        ThemeManager themeManager = ThemeManager.INSTANCE;
                        // Themes are compared by name, so clicking the theme that is already
                        // current does nothing.
                        if (!Objects.equals(themeManager.getCurrent().getName(), themeInfo.getName())) {
                            themeManager.setCurrent(themeActivity, themeInfo);
                            themeActivity.applyTheme();
                            ThemeListAdapter themeListAdapter = themeActivity.adapter;
                            int position = themeActivity.position;
                            // The refreshed range starts two items before the position, clamped at
                            // 0, and covers position + 2 items; for position 5 it starts at 3 and
                            // covers 7 items, and for position 1 it starts at 0 and covers 3.
                            int start = position - 2;
                            if (start <= 0) {
                                start = 0;
                            }
                            int itemCount = position + 2;
                            if (itemCount > Integer.MAX_VALUE) {
                                itemCount = Integer.MAX_VALUE;
                            }
                            themeListAdapter.notifyItemRangeChanged(start, itemCount);
                            themeActivity.refreshItem(themeActivity.position);
                        }
                    }
                }
            }
        } else {
            LockActivity lockActivity = (LockActivity) this.target;
            lockActivity.finish();
        }
    }
}
