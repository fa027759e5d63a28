/*
 * Activities are started with their full lifecycle and a drained main looper, so their first
 * queries have already run when a test reads them. List rows are built straight from each list's
 * adapter rather than taken from laid-out children. Rows off screen are therefore read too, and
 * header views are left out, so position 0 is the first data row.
 */
package midaren.ammsoft.midaren.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import unnamed.PinoutDataAdapter;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the screens as the program does and reads and clicks their list rows.
 */
final class Screens {

    static <T extends android.app.Activity> T start(Class<T> activity, Intent intent) {
        // setup drives the activity to resumed, and visible attaches its window so views get
        // sizes. Idling then runs the work posted during startup.
        T started = Robolectric.buildActivity(activity, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    static MainActivity search(String text, int filter) {
        // These are the extras the search box sends. topBarSpinnerValue is 0 for names, 1 for
        // descriptions and 2 for compatible parts.
        return start(MainActivity.class, new Intent().putExtra("searchString", text).putExtra("topBarSpinnerValue", filter));
    }

    /** Opens the components database again with a factory that keeps each cursor a query makes. */
    static List<Cursor> cursors(PinoutDataAdapter db) {
        List<Cursor> made = new ArrayList<>();
        // Reopens the old database's path with flag 0, which is read-write. The factory builds
        // each cursor as the default would and records it; the caller keeps reading the list as
        // later queries add to it.
        db.primary = SQLiteDatabase.openDatabase(((SQLiteDatabase) db.primary).getPath(), (database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            made.add(cursor);
            return cursor;
        }, 0);
        return made;
    }

    static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // Headers live in a wrapping adapter, and unwrapping it makes position 0 the first data
        // row.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getView(position, null, list);
    }

    static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        int count = list.getAdapter().getCount() - list.getHeaderViewsCount();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            // A row that is not itself a TextView is read from its text1 child.
            names.add(((TextView) (row instanceof TextView ? row : row.findViewById(android.R.id.text1))).getText().toString());
        }
        return names;
    }
}
