package unnamed;

import android.view.MenuItem;

import midaren.ammsoft.midaren.Activities.MainActivity;

/**
 * Expanding the search item shows the search screen (2), collapsing it the home screen (1).
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final MainActivity activity;

    public SearchExpandListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        activity.showScreenForState(2);
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        activity.showScreenForState(1);
        return true;
    }
}
