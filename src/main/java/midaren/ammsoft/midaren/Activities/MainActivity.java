/*
 * Drives the app's main screen, a component browser built around one ListView (componentsList) and
 * one summary TextView (informationText). onCreate opens the component and history databases
 * through PinoutDataAdapter, hands each home button a NavButtonListener with its own code, and
 * draws the home state. The current screen is an int in NavigationState.screen:
 * showScreenForState, showPinoutType and searchComponents set it, and onBackPressed and the home
 * button read it before calling goBack and redrawing. Each screen runs a query on the
 * SQLiteDatabase or helper held in an adapter's primary, secondary or tertiary field, wraps the
 * Cursor in a list adapter and writes a count into informationText. Searching relies on
 * onCreateOptionsMenu having run first, because that is where spinnerFilterItem and searchView are
 * assigned.
 */
package midaren.ammsoft.midaren.Activities;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import midaren.ammsoft.midaren.R;
import midaren.ammsoft.midaren.View.GifAds;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ComponentCursorAdapter;
import unnamed.ComponentsDbHelper;
import unnamed.ListDbHelper;
import unnamed.EmptyCursor;
import unnamed.FamilyAdapter;
import unnamed.FilterSelectedListener;
import unnamed.ListTouchListener;
import unnamed.NavButtonListener;
import unnamed.NavigationState;
import unnamed.PinoutDataAdapter;
import unnamed.SearchExpandListener;
import unnamed.SearchFocusListener;
import unnamed.SearchQueryListener;
import unnamed.SectionedCursorAdapter;
import unnamed.SuggestClickListener;

public class MainActivity extends BaseActivity {
    /**
     * Opened with mode 3 in onCreate. Its primary is cast to SQLiteDatabase for raw queries, and
     * its tertiary to EmptyCursor as the fallback result when a query throws. onDestroy closes its
     * secondary as a ComponentsDbHelper.
     */
    public PinoutDataAdapter componentDatabase;
    /**
     * Static, and replaced on every onCreate. Its primary, tertiary and secondary are cast to
     * ListDbHelper and read for the favorite, recentSearched and mostSearched tables on the home
     * screen.
     */
    public static PinoutDataAdapter searchHistoryDb;

    public Menu optionsMenu;

    /**
     * Both stay null until onCreateOptionsMenu assigns them. searchComponents dereferences
     * spinnerFilterItem without a check, but showScreenForState tolerates null.
     */
    public SearchView searchView;
    public MenuItem spinnerFilterItem;

    public ListView componentsList;
    public TextView informationText;
    public LinearLayout allButtonsLayout;
    public ImageView mainPhoto;

    /**
     * Starts at screen 1, the home screen that showScreenForState(1) fills with history sections.
     */
    public final NavigationState navigationState;
    /**
     * Created in the constructor, so it is bound to the thread that builds the activity.
     */
    public final Handler handler;

    public MainActivity() {
        navigationState = new NavigationState(1);
        handler = new Handler();
    }

    @Override
    public final void onBackPressed() {
        // Screens 1 and 7 leave through the default back handling. Screen 7 is the state set when
        // another activity launches a search here. Every other screen steps back in
        // NavigationState and redraws the screen it then names.
        if (navigationState.screen == 1 || navigationState.screen == 7) {
            super.onBackPressed();
        } else {
            navigationState.goBack();
            showScreenForState(navigationState.screen);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before the findViewById calls, and both
        // databases must be open before showScreenForState(1) queries them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setActionBarToolbar((Toolbar) findViewById(R.id.appToolbar));

        AdView adView = findViewById(R.id.adView);
        // The AdView is hidden, and the GifAds banner is started in its place.
        adView.setVisibility(View.GONE);

        GifAds gifAds = findViewById(R.id.gifFixedBanner);
        gifAds.start();


        // Only componentDatabase gets explicit open calls. For the history adapter,
        // showScreenForState asks its helpers for a readable database each time and closes it
        // after the query.
        searchHistoryDb = new PinoutDataAdapter(this, 1);
        componentDatabase = new PinoutDataAdapter(this, 3);
        componentDatabase.openDatabase();
        componentDatabase.openComponentsDatabase();

        // cria a main listview
        componentsList = findViewById(R.id.componentsView);
        componentsList.setNestedScrollingEnabled(true);

        // cria o titulo da listview.
        if (componentsList.getHeaderViewsCount() == 0) {
            View header = View.inflate(this, R.layout.listview_title, null);
            // Made non-clickable so tapping the title row does not act like selecting an entry.
            header.setClickable(false);
            componentsList.addHeaderView(header);
        }
        informationText = findViewById(R.id.information);
        allButtonsLayout = findViewById(R.id.allButtonsLayout);
        mainPhoto = findViewById(R.id.main_photo);

        Button searchButton = findViewById(R.id.searchButton);
        Button familyButton = findViewById(R.id.familyButton);
        Button circuitsButton = findViewById(R.id.circuitsButton);
        Button boardsButton = findViewById(R.id.boardsButton);
        Button smdButton = findViewById(R.id.smdButton);
        Button feedbackButton = findViewById(R.id.feedbackButton);

        // Each button gets its own int code (0 to 5). NavButtonListener decides which screen or
        // action that code leads to.
        familyButton.setOnClickListener(new NavButtonListener(this, 0));
        boardsButton.setOnClickListener(new NavButtonListener(this, 1));
        circuitsButton.setOnClickListener(new NavButtonListener(this, 2));
        smdButton.setOnClickListener(new NavButtonListener(this, 3));
        searchButton.setOnClickListener(new NavButtonListener(this, 4));
        feedbackButton.setOnClickListener(new NavButtonListener(this, 5));

        // Draws the home lists, the database counts and the visible photo and buttons.
        showScreenForState(1);
    } // fim onCreate

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.main_menu_search, menu);

        final MenuItem searchMenuItem = menu.findItem(R.id.topBarSearchButton);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);


        // The spinner's entries come from R.array.searchFor. searchComponents uses its selected
        // position to pick the search mode: 1 matches pinout descriptions, 2 finds compatible
        // parts, and 0 or any other position does a plain name search.
        spinnerFilterItem = menu.findItem(R.id.topBarSpinnerFilter);

        // Assign adapter to the filter spinner
        Spinner spinnerFilter = (Spinner) spinnerFilterItem.getActionView();

        String[] values = getResources().getStringArray(R.array.searchFor);
        spinnerFilter.setAdapter(new ArrayAdapter<>(MainActivity.this, R.layout.top_bar_spinner_filter_item, values));

        // Hidden by default. showScreenForState(2) shows it, and showScreenForState(1) hides it
        // again.
        spinnerFilterItem.setVisible(false);


        searchView = null;
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager
                    .getSearchableInfo(getComponentName()));
        }

        // When another screen starts this activity with a "searchString" extra, the filter is set
        // from "topBarSpinnerValue" (default 0) and the search runs straight away.
        // showScreenForState(7) matches no case there, so it only records screen 7, and Back will
        // then finish the activity.
        String searchString = getIntent().getStringExtra("searchString");
        int topBarSpinnerValue = getIntent().getIntExtra("topBarSpinnerValue", 0);

        if (searchString != null) {
            ((Spinner) spinnerFilterItem.getActionView()).setSelection(topBarSpinnerValue);
            showScreenForState(7);
            searchComponents(searchString);
        }

        // region LISTENERS
        searchView.setOnQueryTextListener(new SearchQueryListener(6, this));
        // Each listener here receives this activity and, where given, an int code. Those codes
        // select behaviour inside the listener classes.
        spinnerFilter.setOnItemSelectedListener(new FilterSelectedListener(1, this));
        // quando a searchview ganha ou perde o foco
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, 0));
        // manipula o click no searchview menuItem
        searchMenuItem.setOnActionExpandListener(new SearchExpandListener(this));
        // endregion
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Only the components helper is closed here. The history databases are already closed
        // after each read in showScreenForState.
        super.onDestroy();
        ((ComponentsDbHelper) componentDatabase.secondary).close();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // On the home screen the up button is consumed with no action.
                if (navigationState.screen == 1) return true;

                // On screen 7, finish() is requested, and the code then still runs goBack and a
                // redraw before returning false.
                if (navigationState.screen == 7) {
                    finish();
                }

                navigationState.goBack();
                showScreenForState(navigationState.screen);
                return false;
            case R.id.feedback:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("newComponent", true);
                startActivity(intent);
                return true;
            // These entries pass a package name to openAppOrStore, which opens the installed app
            // or its store page.
            case R.id.removeAds:
                openAppOrStore("midaren.ammsoft.fullcomponentspinout");
                return true;
            case R.id.about:
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
                return true;
            case R.id.bjtFetCalculator:
                openAppOrStore("com.ammsoft.circuitcalculator");
                return true;
            case R.id.resistorColorCode:
                openAppOrStore("resistorcolorcode.ammsoft.codigodecoresderesistores");
                return true;
            case R.id.photoClass:
                openAppOrStore("ammsoft.photoClassNotebook");
                return true;
            case R.id.solveKmaps:
                openAppOrStore("karnagh.ammsoft.karnagh");
                return true;
            case R.id.bestGameEver:
                openAppOrStore("com.ammsoft.ubberTaxiRally.android");
                return true;
        }
        // Ids not listed above are also reported as handled.
        return true;
    }

    /**
     * mode is a View visibility constant. The up button and home icon are enabled whenever the
     * home photo and buttons are not VISIBLE, so GONE turns navigation on.
     */
    public final void setPhotoAndButtonsVisibility(int mode) {

        mainPhoto.setVisibility(mode);
        allButtonsLayout.setVisibility(mode);

        getActionBarCompat().setUpButtonEnabled(mode != View.VISIBLE);
        getActionBarCompat().setHomeIconEnabled(mode != View.VISIBLE);
    }

    /**
     * Runs one of three queries, chosen by the filter spinner. It shows up to 500 rows and writes
     * a result line that includes the query text and the hit count. With zero hits, it offers a
     * shortcut to suggest the missing part.
     */
    public final void searchComponents(String stringToSearch) {
        Cursor dbCursor;

        // There are two message variants. The first is used when the count reaches the 500-row
        // LIMIT, and the second otherwise. Mode 2 sets both to the same compatibility message.
        int resultsTextId = R.string.searchResultsText;
        int resultsTextId2 = R.string.searchResultsTextMore;

        PinoutDataAdapter db = componentDatabase;

        switch (((Spinner) spinnerFilterItem.getActionView()).getSelectedItemPosition()) {
            case 0:
                dbCursor = db.searchComponents(stringToSearch);
                break;

            // search in the pinout descriptions
            case 1:
                try {
                    // The query is uppercased and its spaces are removed, so "ne 555" becomes the
                    // LIKE pattern "%NE555%".
                    String upperQuery = stringToSearch.toUpperCase().replaceAll(" ", "");
                    String query = "SELECT distinct * FROM components,pinouts where pinouts.description like ?"
                            + " and components.pinoutID = pinouts.pinoutID"
                            + " ORDER BY componentName ASC LIMIT 500";
                    dbCursor = ((SQLiteDatabase) db.primary).rawQuery(query, new String[]{"%" + upperQuery + "%"});
                    if (dbCursor != null) {
                        // On a fresh cursor, moveToNext lands on row 0. When there are no rows, it
                        // moves past the end instead.
                        dbCursor.moveToNext();
                    }
                } catch (SQLException mSQLException) {
                    // A failed query falls back to the adapter's shared EmptyCursor, so the code
                    // below can still call getCount.
                    dbCursor = (EmptyCursor) db.tertiary;
                }
                break;

            // search for compatible components
            case 2: {
                Cursor emptyCursor = (EmptyCursor) db.tertiary;
                try {
                    String upperQuery = stringToSearch.toUpperCase().replaceAll(" ", "");
                    // A number in parentheses is read as a pinout id. "BC547 (123)" becomes
                    // "BC547(123)", and the substring "123" gives id 123. "()" fails to parse, and
                    // ")x(" makes substring throw. In both cases the inner catch resets the id to
                    // -1.
                    int openIndex = upperQuery.indexOf("(");
                    int closeIndex = upperQuery.indexOf(")");

                    // a number between parentheses is taken as a pinout id
                    int pinoutId = -1;
                    if (openIndex != -1 && closeIndex != -1) {
                        try {
                            pinoutId = Integer.parseInt(upperQuery.substring(openIndex + 1, closeIndex));
                            // This logs the parsed id at error level under the tag "ID:".
                            Log.e("ID:", String.valueOf(pinoutId));
                        } catch (Exception e) {
                            pinoutId = -1;
                        }
                    }

                    // Ids of 0 or below, such as "(0)", fall through to the name search.
                    if (pinoutId > 0) {
                        dbCursor = db.searchByPinoutId(pinoutId);
                    } else {
                        // The five parameters are the WHERE pattern, the exact match, the prefix,
                        // the suffix and the contains pattern. For "555", the ranks are: "555"
                        // gets 0, "555N" and "NE555" get 1, and "NE555P" gets 2. Ties are then
                        // sorted alphabetically.
                        String nameQuery = "SELECT distinct * FROM components,pinouts where componentName like ?"
                                + " and components.pinoutID = pinouts.pinoutID"
                                + " ORDER BY CASE WHEN componentName = ? THEN 0 WHEN componentName LIKE ?"
                                + " THEN 1 WHEN componentName LIKE ? THEN 1 WHEN componentName LIKE ?"
                                + " THEN 2 ELSE 3 END, componentName ASC LIMIT 500";
                        Cursor nameCursor = ((SQLiteDatabase) db.primary).rawQuery(nameQuery, new String[]{
                                "%" + upperQuery + "%", upperQuery, upperQuery + "%",
                                "%" + upperQuery, "%" + upperQuery + "%"});
                        if (nameCursor == null) {
                            dbCursor = emptyCursor;
                        } else {
                            nameCursor.moveToNext();
                            // moveToFirst puts the cursor on row 0 whatever moveToNext did, so the
                            // first-ranked match becomes the reference part.
                            nameCursor.moveToFirst();
                            if (nameCursor.getCount() <= 0) {
                                dbCursor = emptyCursor;
                            } else {
                                // look for components with the same pinout as the first match
                                String componentName = nameCursor.getString(nameCursor.getColumnIndex("componentName"));
                                // The reference's pinoutID is passed to getPinout, and three of
                                // its columns become the compatibility keys.
                                Cursor pinoutCursor = db.getPinout(nameCursor.getString(nameCursor.getColumnIndex("pinoutID")));
                                // sqlEscapeString quotes each value before it is concatenated into
                                // the query. String.valueOf turns a null column into the text
                                // 'null', which matches only rows that store that same text.
                                String pinoutDescriptions = DatabaseUtils.sqlEscapeString(String.valueOf(
                                        pinoutCursor.getString(pinoutCursor.getColumnIndex("pinoutDescriptions"))));
                                String insulation = DatabaseUtils.sqlEscapeString(String.valueOf(
                                        pinoutCursor.getString(pinoutCursor.getColumnIndex("insulation"))));
                                String pinoutType = DatabaseUtils.sqlEscapeString(String.valueOf(
                                        pinoutCursor.getString(pinoutCursor.getColumnIndex("pinoutType"))));
                                pinoutCursor.close();
                                // Compatible rows must share pinoutDescriptions, insulation and
                                // pinoutType with the reference part. They are ranked by closeness
                                // to the reference's name, not to the typed query.
                                String compatibleQuery = ("SELECT distinct * FROM components,pinouts where pinoutDescriptions = "
                                        + pinoutDescriptions).concat(" and components.pinoutID = pinouts.pinoutID")
                                        + " and insulation = " + insulation
                                        + " and pinoutType = " + pinoutType
                                        + " ORDER BY CASE WHEN componentName = '" + componentName
                                        + "' THEN 0 WHEN componentName LIKE '" + componentName
                                        + "%' THEN 1 WHEN componentName LIKE '%" + componentName
                                        + "' THEN 1 WHEN componentName LIKE '%" + componentName
                                        + "%' THEN 2 ELSE 3 END, componentName ASC LIMIT 500";
                                dbCursor = ((SQLiteDatabase) db.primary).rawQuery(compatibleQuery, null);
                                if (dbCursor != null) {
                                    dbCursor.moveToNext();
                                }
                            }
                            // The name cursor is closed once the reference values have been read.
                            // Only dbCursor is handed on to the list adapter.
                            nameCursor.close();
                        }
                    }
                } catch (SQLException mSQLException) {
                    dbCursor = emptyCursor;
                }
                resultsTextId = R.string.searchResultsByCompatible;
                resultsTextId2 = R.string.searchResultsByCompatible;
                break;
            }

            // This mirrors case 0 for any other spinner position.
            default:
                dbCursor = db.searchComponents(stringToSearch);
                break;
        }

        // create the ListViewAdapter with the CursorAdapter
        ComponentCursorAdapter componentCursorAdapter = new ComponentCursorAdapter(dbCursor, this);

        componentsList.setAdapter(componentCursorAdapter);
        componentsList.setOnTouchListener(new ListTouchListener(1, this));

        // Read after the adapter is set. The count decides both the message variant and the
        // zero-hit shortcut.
        int numberOfHits = dbCursor.getCount();

        // set information text
        informationText.setOnClickListener(null);

        // The click listener is cleared just before this, so a suggestion click left over from an
        // earlier empty search does not carry into a search that has hits.
        if (numberOfHits >= 500) {
            informationText.setText(String.format(getResources().getString(resultsTextId), stringToSearch, numberOfHits));
        } else {
            informationText.setText(String.format(getResources().getString(resultsTextId2), stringToSearch, numberOfHits));
        }

        // if no componentName is found, give a shortcut to suggest it
        if (numberOfHits == 0) {
            informationText.setText(informationText.getText() + "\n\n" + getString(R.string.click_here_to_suggest) + " " + stringToSearch);
            // With no hits, tapping the text starts a suggestion for the typed query through
            // SuggestClickListener with code 1.
            informationText.setOnClickListener(new SuggestClickListener(this, stringToSearch, 1));
        }

        // Hides the home photo and buttons, which also turns on the up navigation.
        setPhotoAndButtonsVisibility(View.GONE);
    }

    /**
     * Records the state, then draws only screens 1, 2, 4 and 6. Any other value, such as 7, just
     * sets NavigationState.screen and leaves the list and text as they were.
     */
    public final void showScreenForState(int state) {
        navigationState.screen = state;

        PinoutDataAdapter db;
        ComponentCursorAdapter componentCursorAdapter;

        Cursor dbCursor;

        switch (state) {
            case 1:
                // The home screen stacks three sections from the history database: favorites,
                // recent searches and most searched.
                final SectionedCursorAdapter sectionedCursorAdapter = new SectionedCursorAdapter();
                sectionedCursorAdapter.activity = this;
                sectionedCursorAdapter.database = componentDatabase;

                // faz uma consulta ao banco de dados do histórico e pega o cursor dos componentes favoritos
                SQLiteOpenHelper favoriteHelper = (ListDbHelper) searchHistoryDb.primary;
                // Each history read closes its database right after the query. If a read throws,
                // addSection receives a null cursor for that section.
                try {
                    SQLiteDatabase readableDatabase = favoriteHelper.getReadableDatabase();
                    dbCursor = readableDatabase.rawQuery("SELECT * FROM favorite order by _id ASC", null);
                    if (dbCursor != null) {
                        dbCursor.moveToNext();
                    }
                    readableDatabase.close();
                } catch (Exception e) {
                    dbCursor = null;
                }
                sectionedCursorAdapter.addSection(dbCursor, getResources().getString(R.string.favoriteComponents));

                // faz uma consulta ao banco de dados do histórico pegar os componentes recentemente pesquisados
                SQLiteOpenHelper recentHelper = (ListDbHelper) searchHistoryDb.tertiary;
                try {
                    SQLiteDatabase readableDatabase = recentHelper.getReadableDatabase();
                    // These are the five rows with the lowest _id values.
                    dbCursor = readableDatabase.rawQuery("SELECT * FROM recentSearched order by _id ASC LIMIT 5", null);
                    if (dbCursor != null) {
                        dbCursor.moveToNext();
                    }
                    readableDatabase.close();
                } catch (Exception e) {
                    dbCursor = null;
                }
                sectionedCursorAdapter.addSection(dbCursor, getResources().getString(R.string.recentSearchedComponents));

                // faz uma consulta ao banco de dados do histórico pegar os componentes mais pesquisados
                SQLiteOpenHelper mostSearchedHelper = (ListDbHelper) searchHistoryDb.secondary;
                try {
                    SQLiteDatabase readableDatabase = mostSearchedHelper.getReadableDatabase();
                    // These are the five rows with the highest numberOfSearches.
                    dbCursor = readableDatabase.rawQuery("SELECT * FROM mostSearched order by numberOfSearches DESC LIMIT 5", null);
                    if (dbCursor != null) {
                        dbCursor.moveToNext();
                    }
                    readableDatabase.close();
                } catch (Exception e) {
                    dbCursor = null;
                }
                sectionedCursorAdapter.addSection(dbCursor, getResources().getString(R.string.mostSearchedComponents));

                componentsList.setAdapter(sectionedCursorAdapter);

                // coloca o numero de componentes na base de dados
                String numberText = getResources().getString(R.string.numberOfComponentsInDb);
                Cursor componentsCount = ((SQLiteDatabase) componentDatabase.primary).rawQuery("SELECT COUNT(*) FROM components", null);
                if (componentsCount != null) {
                    componentsCount.moveToNext();
                }
                // a fixed 8000 is added to the displayed component count
                Integer numberOfComponents = componentsCount.getInt(componentsCount.getColumnIndex("COUNT(*)")) + 8000;
                Cursor pinoutsCount = ((SQLiteDatabase) componentDatabase.primary).rawQuery("SELECT COUNT(*) FROM pinouts", null);
                if (pinoutsCount != null) {
                    pinoutsCount.moveToNext();
                }
                // numberText receives two numbers. For example, 1200 component rows and 300
                // pinouts are shown as 9200 and 300.
                informationText.setText(String.format(numberText,
                        numberOfComponents, pinoutsCount.getInt(pinoutsCount.getColumnIndex("COUNT(*)"))));
                componentsCount.close();
                pinoutsCount.close();

                setPhotoAndButtonsVisibility(View.VISIBLE);

                // The search filter spinner is hidden on the home screen.
                if (spinnerFilterItem != null) spinnerFilterItem.setVisible(false);

                break;

            case 4:
                db = componentDatabase;

                try {
                    // Each family row supplies a pinoutType and a count column.
                    dbCursor = ((SQLiteDatabase) db.primary).rawQuery("select * from family", null);
                    if (dbCursor != null) {
                        dbCursor.moveToNext();
                    }
                } catch (SQLException mSQLException) {
                    dbCursor = (EmptyCursor) db.tertiary;
                }

                FamilyAdapter cursorAdapter = new FamilyAdapter();
                cursorAdapter.types = new ArrayList<>();
                cursorAdapter.counts = new ArrayList<>();
                cursorAdapter.activity = this;
                cursorAdapter.context = getBaseContext();

                // moveToFirst rewinds the cursor, so the loop visits every row however it was left
                // above.
                if (dbCursor.moveToFirst()) {
                    do {
                        String pinoutType = dbCursor.getString(dbCursor.getColumnIndex("pinoutType"));
                        // Rows with an empty pinoutType are skipped, so types and counts stay
                        // parallel lists of equal length. For rows "BJT", "" and "MOSFET", the
                        // message reports 2 families.
                        if (!pinoutType.equals("")) {
                            cursorAdapter.types.add(pinoutType);
                            cursorAdapter.counts.add(dbCursor.getString(dbCursor.getColumnIndex("count")));
                        }
                    } while (dbCursor.moveToNext());
                }
                // Closed here because FamilyAdapter keeps only the copied strings, not the cursor.
                dbCursor.close();

                componentsList.setAdapter(cursorAdapter);

                informationText.setText(String.format(getResources().getString(R.string.familyText), cursorAdapter.types.size()));

                setPhotoAndButtonsVisibility(View.GONE);
                break;

            case 6:
                db = componentDatabase;
                try {
                    // Circuit rows are shown through the same ComponentCursorAdapter that the
                    // component lists use.
                    dbCursor = ((SQLiteDatabase) db.primary).rawQuery("select * from circuits", null);
                    if (dbCursor != null) {
                        dbCursor.moveToNext();
                    }
                } catch (SQLException mSQLException) {
                    dbCursor = (EmptyCursor) db.tertiary;
                }

                componentCursorAdapter = new ComponentCursorAdapter(dbCursor, this);
                componentsList.setAdapter(componentCursorAdapter);

                informationText.setText(String.format(getResources().getString(R.string.circuitsText), dbCursor.getCount()));
                setPhotoAndButtonsVisibility(View.GONE);
                break;

            // Screen 2 only shows the filter and resets it to position 0. It leaves the list, the
            // text and the photo visibility unchanged.
            case 2:
                if (spinnerFilterItem != null) {
                    spinnerFilterItem.setVisible(true);

                    Spinner spinnerFilter = (Spinner) spinnerFilterItem.getActionView();

                    spinnerFilter.setSelection(0);
                }

                break;
        }
    }

    /**
     * Type 5 lists every component whose pinout type equals startReference, and type 3 runs a
     * search for it. Any other type only updates NavigationState.screen.
     */
    public final void showPinoutType(int type, String startReference) {
        navigationState.screen = type;

        PinoutDataAdapter db;
        Cursor dbCursor;

        switch (type) {
            case 5:
                db = componentDatabase;

                try {

                    // The pinout type is passed as a bound parameter. The ordering clause is
                    // appended from buildCategoryClause for the same reference.
                    String query = "SELECT * from components,pinouts where pinouts.pinoutType=?"
                            + " and components.pinoutID = pinouts.pinoutID"
                            + PinoutDataAdapter.buildCategoryClause(startReference);


                    // executa a query
                    dbCursor = ((SQLiteDatabase) db.primary).rawQuery(query, new String[]{startReference});
                    if (dbCursor != null) {
                        dbCursor.moveToNext();
                    }

                } catch (SQLException mSQLException) {
                    dbCursor = (EmptyCursor) db.tertiary;
                }
                ComponentCursorAdapter componentCursorAdapter = new ComponentCursorAdapter(dbCursor, this);
                componentsList.setAdapter(componentCursorAdapter);

                // The message gets the row count and the pinout type it was filtered by.
                informationText.setText(String.format(getResources().getString(R.string.familyComponentList),
                        dbCursor.getCount(), startReference));

                setPhotoAndButtonsVisibility(View.GONE);

                break;


            // Screen 3 is recorded first, and searchComponents leaves it unchanged.
            case 3:
                searchComponents(startReference);
                break;
        }
    }


    public final void openAppOrStore(String packageName) {

        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launchable activity.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);

        if (intent == null) {
            try {
                // The first choice is a market: link for a store app. If no activity handles it,
                // the https store page is opened instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {
            startActivity(intent);
        }
    }

}
