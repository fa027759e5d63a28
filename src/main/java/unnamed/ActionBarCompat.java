package unnamed;

import androidx.appcompat.app.ActionBar;

/**
 * Switches the support action bar's up arrow and home button.
 */
public final class ActionBarCompat {
    public final ActionBar actionBar;

    public ActionBarCompat(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setUpButtonEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setHomeIconEnabled(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }
}
