package unnamed;

import android.database.MatrixCursor;

/**
 * A cursor with no rows. Its columns are those of "SELECT distinct * FROM components,pinouts"
 * in the same order (pinoutID twice, once per table), so getColumnIndex answers as it would on
 * a search result.
 */
public final class EmptyCursor extends MatrixCursor {

    public EmptyCursor() {
        super(new String[]{"componentID", "componentName", "componentNameOnlyNumbers", "pinoutID",
                "pinoutID", "pinoutType", "insulation", "numberOfPins", "pinoutDescriptions", "description",
                "information"});
    }
}
