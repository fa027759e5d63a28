/*
 * Robolectric tests reach PinoutActivity the way a user does: a name search, a click on the first
 * result, and then a start from the intent that click recorded. They check the drawing's type,
 * package, pin count and labels, and the compatible list and what its clicks start. They also
 * check which lookup cursors stay open, how opened components fill the home screen's favourite,
 * recent and most searched sections, and how a tap switches the drawing into and out of full
 * screen.
 */
package midaren.ammsoft.midaren.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import midaren.ammsoft.midaren.R;
import midaren.ammsoft.midaren.View.ComponentImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static midaren.ammsoft.midaren.Activities.Screens.row;
import static midaren.ammsoft.midaren.Activities.Screens.rows;
import static midaren.ammsoft.midaren.Activities.Screens.search;
import static midaren.ammsoft.midaren.Activities.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PinoutActivityTest {

    /**
     * Opens the first hit of a name search, so the name must sort the wanted part first. Each call
     * adds that part to the search history that the home screen later reads.
     */
    private static PinoutActivity open(String name) {
        MainActivity results = search(name, 0);
        row(results.componentsList, 0).performClick();
        return start(PinoutActivity.class, shadowOf(results).getNextStartedActivity());
    }

    @Test
    public void aClickedComponentShowsItsPinoutAndCompatibleParts() {
        PinoutActivity pinout = open("lm7805");
        assertEquals("LM7805", ((TextView) pinout.findViewById(R.id.componentName)).getText().toString());
        assertEquals("voltage regulator", pinout.pinoutImage.pinoutType);
        assertEquals("to-220", pinout.pinoutImage.insulation);
        assertEquals(3, pinout.pinoutImage.pinCount);
        assertEquals(Arrays.asList("IN", "GND", "OUT"), pinout.pinoutImage.pinoutLabels);
        assertEquals(Arrays.asList("L7805CV", "LM7812", "MC7805CT"), rows(pinout.compatibleList));

        // Clicking a compatible row starts another pinout screen for that part. L7805CV is
        // expected to have id 23.
        row(pinout.compatibleList, 0).performClick();
        Intent next = shadowOf(pinout).getNextStartedActivity();
        assertEquals(23, next.getIntExtra("componentID", 0));

        // Only the list's cursor stays open, for this component and for a missing one.
        List<Cursor> made = Screens.cursors(pinout.componentDatabase);
        // Two lookups make four recorded cursors. Only the cursor returned for this component
        // stays open; every cursor from the lookup for the missing id -1 is expected closed.
        Cursor compatible = pinout.componentDatabase.findComponentDetails(pinout.componentID);
        pinout.componentDatabase.findComponentDetails(-1);
        assertEquals(4, made.size());
        for (Cursor cursor : made) assertEquals(cursor != compatible, cursor.isClosed());
    }

    @Test
    public void openedComponentsFillTheHomeSections() {
        // 7432 is opened twice, so it moves to the end of the recent list and leads the most
        // searched list. 7400 and 7402 drop out of the recent list, which is expected to keep the
        // last five names in order of their latest opening.
        for (String name : new String[]{"7400", "7402", "7404", "7408", "7432", "74138", "7432"}) {
            open(name);
        }
        open("lm317").findViewById(R.id.favoriteButton).performClick();

        MainActivity home = start(MainActivity.class, null);
        List<String> sections = rows(home.componentsList);
        assertEquals(Arrays.asList("Favourite components", "LM317", "Recently searched",
                "7404", "7408", "74138", "7432", "LM317", "Most searched", "7432"), sections.subList(0, 10));
        // Fourteen rows in total: the favourite header with LM317, the recent header with five
        // names, and the most searched header with five names.
        assertEquals(14, sections.size());

        // A click on a history row searches for that name.
        row(home.componentsList, 1).performClick();
        assertEquals(3, home.navigationState.screen);
        assertEquals("LM317", rows(home.componentsList).get(0));
    }

    @Test
    public void aComponentWithoutCompatiblePartsShowsAnEmptyList() {
        assertEquals(0, rows(open("4518").compatibleList).size());
    }

    /**
     * Sends a down and an up at (10, 10), then idles the main looper so that anything the tap
     * posted runs before the asserts.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTapOnTheDrawingTogglesFullScreen() {
        PinoutActivity pinout = open("7400");
        ComponentImageView image = pinout.pinoutImage;
        int normal = image.getHeight();
        // The list's parent stands for the whole screen. In full screen, the drawing should fill
        // that screen's height minus the toolbar's height.
        View screen = (View) pinout.compatibleList.getParent();
        // onDraw attaches the touch handling.
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), normal, Bitmap.Config.ARGB_8888)));

        tap(image);
        assertTrue(image.fullScreen);
        // Full screen gives the drawing the screen height minus the toolbar and hides the
        // compatible list. A second tap restores the measured height and shows the list again.
        assertEquals(screen.getHeight() - pinout.findViewById(R.id.appToolbar).getHeight(), image.getHeight());
        assertEquals(View.GONE, pinout.compatibleList.getVisibility());

        tap(image);
        assertFalse(image.fullScreen);
        assertEquals(normal, image.getHeight());
        assertEquals(View.VISIBLE, pinout.compatibleList.getVisibility());
    }
}
