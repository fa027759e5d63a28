/*
 * Adapts a cursor over component rows for a ListView. The row count comes straight from the
 * cursor. Each lookup moves the cursor to the requested position before it reads a column, so
 * every method depends on where the cursor was left. Rows reuse convertView when one is given and
 * otherwise inflate the platform's two-line layout.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import midaren.ammsoft.midaren.Activities.PinoutActivity;

/**
 * List rows from a components and pinouts cursor: the name, then the package and type. A click
 * opens the component's pinout screen.
 */
public final class ComponentCursorAdapter extends BaseAdapter {
    public final Cursor cursor;
    public final BaseActivity activity;

    public ComponentCursorAdapter(Cursor cursor, BaseActivity activity) {
        this.cursor = cursor;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        cursor.moveToPosition(position);
        return cursor.getString(cursor.getColumnIndex("componentName"));
    }

    @Override
    public long getItemId(int position) {
        cursor.moveToPosition(position);
        // The id is the row's componentID, not its position in the list.
        return cursor.getInt(cursor.getColumnIndex("componentID"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : View.inflate(activity, android.R.layout.simple_list_item_2, null);
        // The cursor is shared by getItem and getItemId, so it has to be moved back to this row
        // before any column is read.
        cursor.moveToPosition(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(cursor.getString(cursor.getColumnIndex("componentName")));
        ((TextView) row.findViewById(android.R.id.text2)).setText(cursor.getString(cursor.getColumnIndex("insulation"))
                + " · " + cursor.getString(cursor.getColumnIndex("pinoutType")));
        // Copied into a local, so a click opens this row's component even after the cursor has
        // moved to another row.
        int componentID = cursor.getInt(cursor.getColumnIndex("componentID"));
        // The new screen gets the id as its componentID extra, which is the extra PinoutActivity
        // reads.
        row.setOnClickListener(v -> activity.startActivity(
                new Intent(activity, PinoutActivity.class).putExtra("componentID", componentID)));
        return row;
    }
}
