/*
 * Runs MainActivity under Robolectric with native graphics, so the saved image is really drawn. An
 * absent or empty searchText property adds no extra, and the activity then opens on the home
 * screen. Once the lifecycle and looper have settled, the run prints each data row flattened to
 * its texts, then draws the decor view into a bitmap of the window's size and saves it as a PNG.
 */
package midaren.ammsoft.midaren;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import midaren.ammsoft.midaren.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MainActivity in Robolectric, as the README's start command: with -DsearchText=TEXT it opens
 * on the results for TEXT. Prints the information text and the list's rows, and writes the window
 * to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        String searchText = System.getProperty("searchText", "");
        if (!searchText.isEmpty()) {
            intent.putExtra("searchString", searchText);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder screen = new StringBuilder(activity.informationText.getText()).append('\n');
        ListView list = activity.componentsList;
        ListAdapter adapter = list.getAdapter();
        // Starting at the header count skips the headers. The adapter is read unwrapped, so
        // positions are the list's own and data rows begin after the headers.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            screen.append("  ").append(texts(adapter.getView(i, null, list))).append('\n');
        }
        System.out.println(screen);

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If the target folder does not exist, the
        // FileOutputStream constructor throws.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Flattens a row depth-first: a text view gives its text, a group joins its children's texts
     * with " | ", and any other view gives an empty string. For example, a row with child texts
     * "LM317" and "TO-220" prints "LM317 | TO-220".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder joined = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            joined.append(i > 0 ? " | " : "").append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return joined.toString();
    }
}
