/*
 * Checks that the two-argument PinoutDataAdapter constructor, given a themed context and kind 2,
 * reads three calendar item styles from the theme into its primary, secondary and tertiary fields.
 * It also checks that a theme without them is refused with an IllegalArgumentException whose
 * message names CalendarPicker.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

import midaren.ammsoft.midaren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CalendarStylesTest {

    @Test
    public void calendarStylesComeFromTheAppTheme() {
        Context app = RuntimeEnvironment.getApplication();
        // The ContextThemeWrapper applies AppTheme, so the adapter resolves its style attributes
        // against that theme.
        PinoutDataAdapter calendar = new PinoutDataAdapter((Context) new ContextThemeWrapper(app, R.style.AppTheme), 2);
        // dayStyle, yearStyle and yearTodayStyle.
        assertEquals(0xFF212121, ((CalendarItemStyle) calendar.primary).textColor.getDefaultColor());
        assertEquals(0xFFFFFFFF, ((CalendarItemStyle) calendar.secondary).fillColor.getDefaultColor());
        assertEquals(0xFF1565C0, ((CalendarItemStyle) calendar.tertiary).textColor.getDefaultColor());

        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> new PinoutDataAdapter((Context) new ContextThemeWrapper(app, android.R.style.Theme), 2));
        // Only the prefix up to "requires" is compared; the rest of the message is not checked.
        assertTrue(refused.getMessage().startsWith(CalendarPicker.class.getCanonicalName() + " requires"));
    }
}
