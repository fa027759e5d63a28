/*
 * Robolectric tests drive MainActivity through its screens by starting it the way the app does and
 * reading its information text and list rows. One path covers a search typed in the box: that
 * search starts a second MainActivity, and the test starts it from the recorded intent. Other
 * paths cover the history sections, name, description and compatible searches, the suggestion
 * offered when nothing is found, the filter spinner, failing queries, the family, circuit, board
 * and SMD lists, back and up navigation, the options menu and sending feedback. The expected names
 * and counts come from the component database the activity opens.
 */
package midaren.ammsoft.midaren.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import midaren.ammsoft.midaren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static midaren.ammsoft.midaren.Activities.Screens.rows;
import static midaren.ammsoft.midaren.Activities.Screens.search;
import static midaren.ammsoft.midaren.Activities.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String info(MainActivity activity) {
        return activity.informationText.getText().toString();
    }

    /**
     * Tests the DISPLAY_HOME_AS_UP bit of the action bar's display options. The home screen
     * expects this bit cleared, and the results screens expect it set.
     */
    private static boolean upShown(MainActivity activity) {
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Test
    public void homeScreenShowsTheCountsAndTheHistorySections() {
        // A start with a null intent opens the home screen. Before anything has been opened, its
        // list holds only the three history section headers.
        MainActivity home = start(MainActivity.class, null);
        assertEquals("8048 components and 28 pinouts in the database", info(home));
        assertEquals(Arrays.asList("Favourite components", "Recently searched", "Most searched"), rows(home.componentsList));
        assertFalse(upShown(home));
    }

    @Test
    public void nameSearchFromTheSearchBoxOpensTheResults() {
        MainActivity home = start(MainActivity.class, null);
        // Submitting the query leaves this activity unchanged and starts a new MainActivity. Its
        // intent carries the text as searchString and the spinner position as topBarSpinnerValue;
        // position 0 means a name search.
        home.searchView.setQuery("lm317", true);
        Intent submitted = shadowOf(home).getNextStartedActivity();
        assertEquals("lm317", submitted.getStringExtra("searchString"));
        assertEquals(0, submitted.getIntExtra("topBarSpinnerValue", -1));

        // Starting from the submitted intent puts the new activity on screen 7. That screen shows
        // the three hits and the up arrow.
        MainActivity results = start(MainActivity.class, submitted);
        assertEquals(7, results.navigationState.screen);
        assertEquals(Arrays.asList("LM317", "LM317LZ", "LM317T"), rows(results.componentsList));
        assertEquals("3 results for \"lm317\"", info(results));
        assertTrue(upShown(results));

        // Digits alone also match componentNameOnlyNumbers.
        assertEquals(Arrays.asList("7400", "74HC00", "74LS00"), rows(search("7400", 0).componentsList));
    }

    @Test
    public void searchWithNoHitOffersToSuggestTheComponent() {
        // A search with no hit appends a suggestion prompt to the count. Clicking the information
        // text starts FeedBackActivity through the suggest listener, and the test then starts that
        // activity from the recorded intent.
        MainActivity results = search("xyz123", 0);
        assertEquals("0 results for \"xyz123\"\n\nClick here to suggest xyz123", info(results));
        results.informationText.performClick();
        Intent suggest = shadowOf(results).getNextStartedActivity();
        assertTrue(suggest.getBooleanExtra("newComponent", false));
        FeedBackActivity feedback = start(FeedBackActivity.class, suggest);
        assertEquals("xyz123", ((TextView) feedback.findViewById(R.id.feedbackText)).getText().toString());

        // The empty first query's cursor is closed before the search with spaces kept.
        List<Cursor> made = Screens.cursors(results.componentDatabase);
        // Screens.cursors reopens the database so that every cursor made afterwards is recorded.
        // This single search for "xyz 123" is expected to make exactly two cursors.
        Cursor found = results.componentDatabase.searchComponents("xyz 123");
        assertEquals(2, made.size());
        // For each recorded cursor, being closed must equal not being the returned one. The
        // returned cursor is the only one that stays open, and the caller owns it.
        for (Cursor cursor : made) assertEquals(cursor != found, cursor.isClosed());
    }

    @Test
    public void descriptionSearchMatchesPinoutDescriptions() {
        // Filter position 1 searches pinout descriptions rather than names. "nand" is expected to
        // match six parts, listed in text order.
        MainActivity results = search("nand", 1);
        assertEquals(Arrays.asList("4011", "5400", "54LS00", "7400", "74HC00", "74LS00"), rows(results.componentsList));
    }

    @Test
    public void compatibleSearchListsPartsOfTheSamePinout() {
        // Filter position 2 lists the parts that share lm7805's pinout. The searched part comes
        // first and the other three follow.
        MainActivity results = search("lm7805", 2);
        assertEquals(Arrays.asList("LM7805", "L7805CV", "LM7812", "MC7805CT"), rows(results.componentsList));
        assertEquals("4 components compatible with \"lm7805\"", info(results));
        // A number in parentheses is a pinout id; "()" leaves the name search, which finds no "LM7805()".
        assertEquals(Arrays.asList("L7805CV", "LM7805", "MC7805CT"), rows(search("anything (12)", 2).componentsList));
        assertEquals(0, rows(search("lm7805 ()", 2).componentsList).size());
    }

    @Test
    public void filterAndSearchItemChangeTheScreen() {
        // Expanding the search action item switches to screen 2 and shows the filter spinner at
        // position 0.
        MainActivity home = start(MainActivity.class, null);
        home.optionsMenu.findItem(R.id.topBarSearchButton).expandActionView();
        assertEquals(2, home.navigationState.screen);
        assertTrue(home.spinnerFilterItem.isVisible());
        Spinner filter = (Spinner) home.spinnerFilterItem.getActionView();
        assertEquals(0, filter.getSelectedItemPosition());

        home.searchView.setQuery("nand", false);
        // After the looper idles, the test calls the listener directly with position 1, so the
        // re-search does not depend on the spinner firing it. The unsubmitted query "nand" is then
        // searched by description and finds six parts.
        filter.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        filter.getOnItemSelectedListener().onItemSelected(filter, null, 1, 1);
        assertEquals("6 results for \"nand\"", info(home));

        // Collapsing the search item returns to screen 1, the home screen.
        home.optionsMenu.findItem(R.id.topBarSearchButton).collapseActionView();
        assertEquals(1, home.navigationState.screen);
    }

    @Test
    public void failingQueriesGiveTheEmptyCursor() {
        MainActivity home = start(MainActivity.class, null);
        ((SQLiteDatabase) home.componentDatabase.primary).execSQL("ALTER TABLE pinouts RENAME TO gone");
        assertEquals(0, home.componentDatabase.searchComponents("lm317").getCount());
        home.showScreenForState(4);
        assertEquals("0 families", info(home));
    }

    @Test
    public void familiesListTheirComponentsInNumericOrder() {
        MainActivity home = start(MainActivity.class, null);
        // The family button opens screen 4 with 13 families. Clicking the TTL 74XX row opens
        // screen 5 with six parts in numeric order, so 7432 comes before 74138, which text order
        // would reverse.
        home.findViewById(R.id.familyButton).performClick();
        assertEquals(4, home.navigationState.screen);
        assertEquals("13 families", info(home));
        int ttl74 = rows(home.componentsList).indexOf("TTL 74XX");
        Screens.row(home.componentsList, ttl74).performClick();
        assertEquals(5, home.navigationState.screen);
        assertEquals(Arrays.asList("7400", "7402", "7404", "7408", "7432", "74138"), rows(home.componentsList));
        assertEquals("6 components of TTL 74XX", info(home));

        // Back goes from a family to the families, then home; home leaves.
        home.onBackPressed();
        assertEquals("13 families", info(home));
        home.onBackPressed();
        assertEquals(1, home.navigationState.screen);
        assertFalse(upShown(home));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void circuitsBoardsAndSmdButtonsListTheirParts() {
        MainActivity home = start(MainActivity.class, null);
        // Each of the three buttons replaces the list with its own parts directly, without going
        // back in between.
        home.findViewById(R.id.circuitsButton).performClick();
        assertEquals(Arrays.asList("LED with resistor"), rows(home.componentsList));
        assertEquals("1 circuits", info(home));
        home.findViewById(R.id.boardsButton).performClick();
        assertEquals(Arrays.asList("Arduino Uno R3"), rows(home.componentsList));
        home.findViewById(R.id.smdButton).performClick();
        assertEquals(Arrays.asList("BC847", "MMBT3904"), rows(home.componentsList));
        // The action bar's home steps back like back, and finishes the results screen.
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertEquals(4, home.navigationState.screen);
        MainActivity results = search("lm317", 0);
        shadowOf(results).clickMenuItem(android.R.id.home);
        assertTrue(results.isFinishing());
    }

    @Test
    public void optionsMenuOpensFeedbackAboutAndTheStore() {
        MainActivity home = start(MainActivity.class, null);
        // The feedback menu item starts FeedBackActivity with newComponent set to true. The about
        // item starts AboutActivity, which shows the app name and version. The remove-ads item
        // starts a view of a market details link.
        shadowOf(home).clickMenuItem(R.id.feedback);
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.getBooleanExtra("newComponent", false));

        shadowOf(home).clickMenuItem(R.id.about);
        AboutActivity about = start(AboutActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("Midaren\nVersion 1.0", ((TextView) about.findViewById(R.id.aboutText)).getText().toString());

        shadowOf(home).clickMenuItem(R.id.removeAds);
        assertEquals("market://details?id=midaren.ammsoft.fullcomponentspinout",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        // With the text box empty, send shows a toast and starts no activity. With text in the
        // box, send starts an ACTION_SEND intent that carries the text as EXTRA_TEXT.
        FeedBackActivity feedback = start(FeedBackActivity.class, new Intent());
        feedback.findViewById(R.id.sendButton).performClick();
        assertEquals("Please write your message first.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(feedback).getNextStartedActivity());

        ((TextView) feedback.findViewById(R.id.feedbackText)).setText("Please add LM386");
        feedback.findViewById(R.id.sendButton).performClick();
        Intent send = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Please add LM386", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
