/*
 * Shows one component, chosen by the componentID extra. The screen reads the component's row and
 * then the pinout row it points to, copies the pinout fields into the drawing view, and lists
 * compatible parts below it. Opening the screen records the component in the recent and most
 * searched tables. The favorite button writes it to the favorites table through the same
 * addToHistory step, which deletes any earlier row for the component and inserts a new one. The
 * components database helper is closed in onDestroy.
 */
package midaren.ammsoft.midaren.Activities;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import midaren.ammsoft.midaren.R;
import midaren.ammsoft.midaren.View.ComponentImageView;

import unnamed.BaseActivity;
import unnamed.ComponentCursorAdapter;
import unnamed.ComponentsDbHelper;
import unnamed.ListDbHelper;
import unnamed.PinoutDataAdapter;

/**
 * One component: its pinout drawing and the parts compatible with it. Opening it records it in the
 * recent and most searched history; its button adds it to the favorites.
 */
public class PinoutActivity extends BaseActivity {
    public PinoutDataAdapter componentDatabase;
    public ComponentImageView pinoutImage;
    public ListView compatibleList;
    /**
     * Without the extra, this is 0.
     */
    public int componentID;
    public String componentName;
    /**
     * Holds the drawing's height from before full screen, so the next tap can restore it.
     */
    public int normalHeight;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinout);
        setActionBarToolbar((Toolbar) findViewById(R.id.appToolbar));
        getActionBarCompat().setUpButtonEnabled(true);

        componentDatabase = new PinoutDataAdapter(this, 3);
        componentDatabase.openDatabase();
        componentDatabase.openComponentsDatabase();
        // The component query below runs on the adapter's primary slot, used here as an open
        // SQLiteDatabase.
        SQLiteDatabase database = (SQLiteDatabase) componentDatabase.primary;

        componentID = getIntent().getIntExtra("componentID", 0);
        Cursor component = database.rawQuery("SELECT * FROM components WHERE componentID = ?",
                new String[]{String.valueOf(componentID)});
        // Only the first matching row is read, and its pinoutID selects the pinout row.
        component.moveToFirst();
        componentName = component.getString(component.getColumnIndex("componentName"));
        Cursor pinout = componentDatabase.getPinout(component.getString(component.getColumnIndex("pinoutID")));
        // This cursor is closed only after both the name and the pinoutID have been read from it.
        component.close();

        ((TextView) findViewById(R.id.componentName)).setText(componentName);
        pinoutImage = findViewById(R.id.pinoutImage);
        pinoutImage.setPinoutType(pinout.getString(pinout.getColumnIndex("pinoutType")));
        pinoutImage.setInsulation(pinout.getString(pinout.getColumnIndex("insulation")));
        pinoutImage.setNumberOfPins(pinout.getInt(pinout.getColumnIndex("numberOfPins")));
        pinoutImage.setPinoutDescription(pinout.getString(pinout.getColumnIndex("pinoutDescriptions")));
        pinoutImage.setInformation(pinout.getString(pinout.getColumnIndex("information")));
        // The pinout cursor is closed once all five of its fields have been copied into the view.
        pinout.close();
        pinoutImage.setOnClickListener(v -> toggleFullScreen());

        compatibleList = findViewById(R.id.compatibleList);
        // The adapter keeps this cursor and reads from it each time a row is drawn.
        compatibleList.setAdapter(new ComponentCursorAdapter(componentDatabase.findComponentDetails(componentID), this));

        // This runs on every onCreate, so a screen that is created again counts as another view.
        recordSearch();
        Button favoriteButton = findViewById(R.id.favoriteButton);
        // Because addToHistory deletes before it inserts, repeated taps still leave a single
        // favorites row.
        favoriteButton.setOnClickListener(v -> addToHistory((ListDbHelper) MainActivity.searchHistoryDb.primary, "favorite"));
    }

    /**
     * A tap on the drawing shows it alone below the toolbar; the next tap brings the other views back.
     */
    public final void toggleFullScreen() {
        // The new state is the opposite of the view's current flag.
        boolean fullScreen = !pinoutImage.fullScreen;
        View toolbar = findViewById(R.id.appToolbar);
        ViewGroup screen = (ViewGroup) toolbar.getParent();
        // The height is saved only when entering full screen, so leaving restores the height from
        // before.
        if (fullScreen) normalHeight = pinoutImage.getLayoutParams().height;
        pinoutImage.setFullScreen(fullScreen);
        // In full screen the drawing fills its screen below the toolbar. For example, a 1800 px
        // parent with a 150 px toolbar gives 1650 px.
        pinoutImage.setHeight(fullScreen ? screen.getHeight() - toolbar.getHeight() : normalHeight);
        for (int i = 0; i < screen.getChildCount(); i++) {
            View child = screen.getChildAt(i);
            // The toolbar and the drawing's own container stay visible, and every other child of
            // the screen is hidden or shown.
            if (child != toolbar && child != pinoutImage.getParent())
                child.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * recentSearched keeps the latest five views, mostSearched counts each one.
     */
    public final void recordSearch() {
        // addToHistory makes this component the newest row, so the trim below keeps it.
        SQLiteDatabase recent = addToHistory((ListDbHelper) MainActivity.searchHistoryDb.tertiary, "recentSearched");
        // Keeps the five rows with the highest _id. With six rows, the oldest one is dropped.
        recent.execSQL("DELETE FROM recentSearched WHERE _id NOT IN"
                + " (SELECT _id FROM recentSearched ORDER BY _id DESC LIMIT 5)");
        recent.close();

        SQLiteDatabase most = ((ListDbHelper) MainActivity.searchHistoryDb.secondary).getWritableDatabase();
        String[] id = {String.valueOf(componentID)};
        // The update runs first. If no row matched, the query below finds nothing and a row is
        // inserted with a count of 1, so a second view raises it to 2.
        most.execSQL("UPDATE mostSearched SET numberOfSearches = numberOfSearches + 1 WHERE componentID = ?", id);
        Cursor counted = most.rawQuery("SELECT _id FROM mostSearched WHERE componentID = ?", id);
        if (counted.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("componentID", componentID);
            values.put("componentName", componentName);
            values.put("numberOfSearches", 1);
            most.insert("mostSearched", null, values);
        }
        counted.close();
        most.close();
    }

    /**
     * Adds the component as the newest row of table, once.
     */
    public final SQLiteDatabase addToHistory(ListDbHelper helper, String table) {
        SQLiteDatabase database = helper.getWritableDatabase();
        // Deleting first means the table never holds the component twice, and the new row comes
        // after those that are left.
        database.delete(table, "componentID = ?", new String[]{String.valueOf(componentID)});
        ContentValues values = new ContentValues();
        values.put("componentID", componentID);
        values.put("componentName", componentName);
        database.insert(table, null, values);
        return database;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow just finishes this screen, returning to whatever opened it.
        finish();
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((ComponentsDbHelper) componentDatabase.secondary).close();
    }
}
