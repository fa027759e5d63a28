package unnamed;

import android.view.MotionEvent;
import android.view.View;

import midaren.ammsoft.midaren.Activities.MainActivity;

/**
 * Touching the list hides the soft keyboard by clearing the search view's focus; the list still
 * scrolls.
 */
public final class ListTouchListener implements View.OnTouchListener {
    public final int kind;
    public final MainActivity activity;

    public ListTouchListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.searchView.clearFocus();
        return false;
    }
}
