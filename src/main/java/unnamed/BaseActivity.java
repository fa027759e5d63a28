/*
 * Base for the app's screens: it makes a toolbar the support action bar and gives callers a
 * wrapper for its up and home buttons.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public abstract class BaseActivity extends AppHost {

    /**
     * The toolbar becomes the support action bar.
     */
    public void setActionBarToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBarCompat getActionBarCompat() {
        // Each call wraps whatever bar is set at that moment, so setActionBarToolbar must come
        // first.
        return new ActionBarCompat(getSupportActionBar());
    }
}
