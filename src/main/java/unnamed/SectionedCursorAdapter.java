package unnamed;

import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import midaren.ammsoft.midaren.Activities.MainActivity;

import java.util.ArrayList;

/**
 * Titled sections of component names. A click on a name searches for it.
 */
public final class SectionedCursorAdapter extends BaseAdapter {
    public MainActivity activity;
    public PinoutDataAdapter database;
    // Each row is a title or a component name; titles holds the indices of the titles.
    public final ArrayList<String> rows = new ArrayList<>();
    public final ArrayList<Integer> titles = new ArrayList<>();

    /**
     * Adds a title row, then one row per cursor row. A null or empty cursor gives the title alone.
     */
    public void addSection(Cursor cursor, String title) {
        titles.add(rows.size());
        rows.add(title);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                rows.add(cursor.getString(cursor.getColumnIndex("componentName")));
            } while (cursor.moveToNext());
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) View.inflate(activity, android.R.layout.simple_list_item_1, null);
        String text = rows.get(position);
        row.setText(text);
        if (titles.contains(position)) {
            row.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            row.setOnClickListener(v -> activity.showPinoutType(3, text));
        }
        return row;
    }
}
