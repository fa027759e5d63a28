/*
 * Focus listener for the search view. When the view gains focus, it switches MainActivity to
 * screen 2.
 */
package unnamed;

import android.view.View;

import midaren.ammsoft.midaren.Activities.MainActivity;

/**
 * The search view gaining focus shows the search screen (2).
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final int kind;

    public SearchFocusListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing, so whatever screen is showing stays.
        if (hasFocus) {
            activity.showScreenForState(2);
        }
    }
}
