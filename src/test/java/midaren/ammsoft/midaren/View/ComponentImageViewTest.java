/*
 * Checks ComponentImageView's measuring, drawing and touch handling on the legacy graphics shadow.
 * That shadow keeps the drawn texts with their positions and a text description of each drawable
 * placed. Each view sits in a 600 by 400 slot, is measured against an exact 600 by 900 spec and is
 * drawn onto a 600 by 900 bitmap. The tests then read back the text order, how many times each
 * drawable was drawn, and its coordinates.
 */
package midaren.ammsoft.midaren.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowCanvas.TextHistoryEvent;

/** The view set up as the pinout screen does; the legacy canvas records the drawing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ComponentImageViewTest {

    /**
     * Calls the setters in the order the pinout screen does. Labels come as one
     * semicolon-separated string, and the tests put a "hidden: n" line in the information text for
     * a pin drawn as absent.
     */
    private static ComponentImageView view(String insulation, int pins, String labels, String info) {
        Context c = RuntimeEnvironment.getApplication();
        ComponentImageView view = new ComponentImageView(c, null);
        new RelativeLayout(c).addView(view, new RelativeLayout.LayoutParams(600, 400));
        view.setPinoutType("component");
        view.setInsulation(insulation);
        view.setNumberOfPins(pins);
        view.setPinoutDescription(labels);
        view.setInformation(info);
        return view;
    }

    /**
     * Returns the height written into the layout params, not the measured height. Full screen is
     * set first because it changes that height.
     */
    private static int measure(ComponentImageView view, boolean fullScreen) {
        view.setFullScreen(fullScreen);
        view.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(900, MeasureSpec.EXACTLY));
        return view.getLayoutParams().height;
    }

    private static ShadowCanvas draw(ComponentImageView view) {
        measure(view, false);
        // A bitmap gives the canvas the clip bounds StaticLayout needs to draw the labels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888));
        view.onDraw(canvas);
        return Shadows.shadowOf(canvas);
    }

    private static List<String> texts(ShadowCanvas canvas) {
        List<String> drawn = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++)
            drawn.add(canvas.getDrawnTextEvent(i).text);
        return drawn;
    }

    private static long drawn(ShadowCanvas canvas, String drawable) {
        // Matches the drawable name followed by " at", so middle_qfp_right and
        // middle_qfp_right_missing are counted separately.
        return Arrays.stream(canvas.getDescription().split("\n"))
                .filter(line -> line.contains("drawable/" + drawable + " at")).count();
    }

    @Test
    public void dipLabelsNumbersAndAbsentPin() {
        // Labels are uppercased and each comes before its pin number. Hidden pin 4 gives only an
        // empty string and no number, and pin 8, past the seven labels, shows "?".
        ShadowCanvas canvas = draw(view("DIP", 8, "Vcc;In;Out;NC;GND;A;B", "Note\nHidden: 4"));
        assertEquals(Arrays.asList("VCC", "1", "IN", "2", "OUT", "3", "", "GND", "5", "A", "6", "B", "7", "?", "8"),
                texts(canvas));
        // Left pins 1-3 and right pins 8-5: the bottom row holds pin 5 but no pin 4.
        assertEquals(3, drawn(canvas, "dip_pin_left"));
        assertEquals(4, drawn(canvas, "dip_pin_right"));
        assertTrue(canvas.getDescription().contains("dip_pin_right at (400,180)"));
    }

    @Test
    public void qfpGoesRoundAndCutsLongLabels() {
        StringBuilder labels = new StringBuilder();
        // Pin 9 gets a 22-character label so the test can check that long labels are cut.
        for (int pin = 1; pin <= 32; pin++)
            labels.append(pin == 9 ? "A very long label name;" : "P" + pin + ";");
        ShadowCanvas canvas = draw(view("QFP", 32, labels.toString(), ""));
        for (String side : new String[] {"left", "bottom", "right", "top"})
            assertEquals(8, drawn(canvas, "middle_qfp_" + side));
        // Each pin draws its label and then its number, so pin n's label is event 2n-2 and its
        // number is event 2n-1. Pin 9's label is therefore event 16, cut to 15 characters plus
        // "...".
        assertEquals("A VERY LONG LAB...", canvas.getDrawnTextEvent(16).text);
        // Down the left side, right along the bottom, up the right side, left along the top.
        int[] dx = {0, 1, 0, -1}, dy = {1, 0, -1, 0};
        // pin / 8 picks the side for the step from pin to pin+1. Pins 8, 16 and 24 are skipped
        // because the next pin turns a corner.
        for (int pin = 1; pin < 32; pin++) {
            TextHistoryEvent a = canvas.getDrawnTextEvent(2 * pin - 1), b = canvas.getDrawnTextEvent(2 * pin + 1);
            assertEquals(String.valueOf(pin), a.text);
            if (pin % 8 == 0)
                continue;
            assertEquals(dx[pin / 8], Math.signum(b.x - a.x), 0f);
            assertEquals(dy[pin / 8], Math.signum(b.y - a.y), 0f);
        }
        // Trailing empty labels are dropped, so the last pins have none and show "?".
        assertEquals(Arrays.asList("A", "1", "B", "2", "?", "3", "?", "4", "?", "5", "?", "6", "?", "7", "?", "8"),
                texts(draw(view("QFP", 8, "A;B;;", ""))));
    }

    @Test
    public void silListsPinsTopDownWithMissingPinImage() {
        // SIL pins are listed from 9 down to 1, each number before its label. Hidden pin 3 adds no
        // text, and pin 9, past the eight labels, shows "?".
        ShadowCanvas canvas = draw(view("SIL", 9, "A;B;C;D;E;F;G;H", "hidden: 3"));
        assertEquals(Arrays.asList("9", "?", "8", "H", "7", "G", "6", "F", "5", "E", "4", "D", "2", "B", "1", "A"),
                texts(canvas));
        // The eight visible pins use the normal image, and hidden pin 3 uses the missing image at
        // (300,210).
        assertEquals(8, drawn(canvas, "middle_qfp_right"));
        assertEquals(1, drawn(canvas, "middle_qfp_right_missing"));
        assertTrue(canvas.getDescription().contains("middle_qfp_right_missing at (300,210)"));
    }

    @Test
    public void otherPackagesPlaceLabelsFromPackageLayouts() {
        ComponentImageView to220 = view("TO-220", 3, "Gate;Drain", "");
        assertTrue(to220.hasInsulationImage() && to220.hasPinoutLabels());
        ShadowCanvas canvas = draw(to220);
        // TO-220 draws labels only, with no pin numbers; the third pin has no label and shows "?".
        // Positions are fractions of the view size, so the first label sits at 0.615 × 600 = 369
        // and 0.925 × 400 = 370.
        assertEquals(Arrays.asList("GATE", "DRAIN", "?"), texts(canvas));
        assertEquals(0.615f * 600, canvas.getDrawnTextEvent(0).x, 0.01f);
        assertEquals(0.925f * 400, canvas.getDrawnTextEvent(0).y, 0.01f);

        // "do4x" is not registered, so its first three letters "do4" are used.
        ComponentImageView fallback = view("DO4X", 2, "K;A", "");
        assertTrue(!fallback.hasInsulationImage() && fallback.hasPinoutLabels());
        // Event 1 is the second label, expected at 0.17 × 600 = 102.
        assertEquals(0.17f * 600, draw(fallback).getDrawnTextEvent(1).x, 0.01f);

        ComponentImageView unknown = view("XYZ-9", 2, "K;A", "");
        // With neither a package image nor a label layout, nothing is drawn.
        assertFalse(unknown.hasInsulationImage() || unknown.hasPinoutLabels());
        assertEquals(0, draw(unknown).getTextHistoryCount());
    }

    @Test
    public void pinoutDescriptionShortensLabels() {
        ComponentImageView view = view("DIP", 8,
                "Input In; OUTPUT ;Power GND Ground;(Reference*);  a  b ;" + "x".repeat(40) + ";;", "");
        // Each label is trimmed, uppercased and has runs of spaces collapsed. The expected short
        // forms are Input In to IN, OUTPUT to OUT, Power GND Ground to GND and (Reference*) to
        // REF. A 40-character label keeps 32 characters plus "...", and the trailing empty entries
        // are dropped.
        assertEquals(Arrays.asList("IN", "OUT", "GND", "REF", "A B", "X".repeat(32) + "..."), view.pinoutLabels);
    }

    @Test
    public void measureSetsHeightPerPackage() {
        ComponentImageView dip = view("DIP", 8, "", "");
        assertEquals(270, measure(dip, false));
        assertEquals(900, measure(dip, true));
        dip.scale = 1.5f;
        // Scale multiplies the normal height: 270 × 1.5 = 405. Full screen instead takes the whole
        // 900 of the spec.
        assertEquals(405, measure(dip, false));
        assertEquals(600, measure(view("QFP", 32, "", ""), false));
        assertEquals(360, measure(view("SIL", 10, "", ""), false));
        ComponentImageView to220 = view("TO-220", 3, "", "");
        assertEquals(400, measure(to220, false));
        assertEquals(400, measure(to220, true));
        // TO-220 stays 400 high in both modes, and offsetY is expected at half that height.
        assertEquals(200f, to220.offsetY, 0f);
        // A board takes the 4:3 aspect of its image.
        ComponentImageView board = view("uno", 0, "", "");
        board.setPinoutType("board");
        // A board 600 wide at 4:3 gives 450, and offsetY is again half the height.
        assertEquals(450, measure(board, false));
        assertEquals(225f, board.offsetY, 0f);
    }

    /**
     * Builds a MotionEvent with one pointer per x,y pair and pointer ids 0, 1 and so on. Four
     * numbers therefore make a two-finger event.
     */
    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void touchPinchesDragsAndClicks() {
        ComponentImageView view = view("DIP", 8, "", "");
        int[] clicks = {0};
        view.setOnClickListener(v -> clicks[0]++);
        view.onTouch(view, touch(MotionEvent.ACTION_POINTER_DOWN, 0, 0, 100, 0));
        // Only the expected results define the scale rule here. Starting from a finger gap of 100,
        // gaps of 300 and 10 yield 1.8 and 0.5, and in full screen a gap of 40 yields 2.
        view.onTouch(view, touch(MotionEvent.ACTION_MOVE, 0, 0, 300, 0));
        assertEquals(1.8f, view.scale, 0.001f);
        view.onTouch(view, touch(MotionEvent.ACTION_MOVE, 0, 0, 10, 0));
        assertEquals(0.5f, view.scale, 0.001f);
        view.setFullScreen(true);
        view.onTouch(view, touch(MotionEvent.ACTION_MOVE, 0, 0, 40, 0));
        assertEquals(2f, view.scale, 0.001f);

        view.onTouch(view, touch(MotionEvent.ACTION_DOWN, 100, 100));
        float x = view.offsetX, y = view.offsetY;
        // Both offsets move against the finger: a move of +10 in x and -5 in y gives -10 and +5.
        view.onTouch(view, touch(MotionEvent.ACTION_MOVE, 110, 95));
        assertEquals(x - 10, view.offsetX, 0f);
        assertEquals(y + 5, view.offsetY, 0f);
        view.onTouch(view, touch(MotionEvent.ACTION_UP, 110, 95));
        assertEquals(1, clicks[0]);
        // Moving lastTapTime a second earlier makes the next up not count as a click, so the count
        // stays at 1.
        view.lastTapTime -= 1000;
        view.onTouch(view, touch(MotionEvent.ACTION_UP, 110, 95));
        assertEquals(1, clicks[0]);
    }
}
