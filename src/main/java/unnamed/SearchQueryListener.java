/*
 * A submitted query starts a new MainActivity. It passes the query text and the filter spinner's
 * selected position as extras; text edits are left to the search view.
 */
package unnamed;

import android.content.Intent;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import midaren.ammsoft.midaren.Activities.MainActivity;

/**
 * A submitted query opens a new MainActivity on its results (screen 7), with the filter chosen.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final MainActivity activity;

    public SearchQueryListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("searchString", query);
        // The spinner is the action view of the filter menu item, and the selected index is
        // passed, not the item's label.
        intent.putExtra("topBarSpinnerValue",
                ((Spinner) activity.spinnerFilterItem.getActionView()).getSelectedItemPosition());
        activity.startActivity(intent);
        // Returning true marks the submit as handled, so the search view does not run its own
        // default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves each text change to the SearchView's default handling.
        return false;
    }
}
