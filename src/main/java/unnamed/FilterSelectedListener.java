package unnamed;

import android.view.View;
import android.widget.AdapterView;

import midaren.ammsoft.midaren.Activities.MainActivity;

/**
 * A new filter runs the search again on the query the search view holds, if any.
 */
public final class FilterSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final MainActivity activity;

    public FilterSelectedListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String query = activity.searchView.getQuery().toString();
        if (!query.isEmpty()) {
            activity.searchComponents(query);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
