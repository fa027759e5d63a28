/*
 * Lists component families from two parallel lists, types and counts, matched by index. There is
 * no constructor, so callers set the fields directly before the list is shown. A tap on a row asks
 * the main activity to show that family.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import midaren.ammsoft.midaren.Activities.MainActivity;

import java.util.ArrayList;

/**
 * One row per family: types.get(i) with counts.get(i). A click lists the family's components.
 */
public final class FamilyAdapter extends BaseAdapter {
    public ArrayList<String> types;
    public ArrayList<String> counts;
    public MainActivity activity;
    public Context context;

    @Override
    public int getCount() {
        // The count follows types only, so counts must hold at least as many entries or getView
        // fails.
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, since families carry no database id here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : View.inflate(activity, android.R.layout.simple_list_item_2, null);
        String type = types.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(type);
        ((TextView) row.findViewById(android.R.id.text2)).setText(counts.get(position));
        // The family name is captured for each row, so a recycled view gets a new listener for its
        // current family.
        row.setOnClickListener(v -> activity.showPinoutType(5, type));
        return row;
    }
}
