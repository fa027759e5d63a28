package unnamed;

import android.database.Cursor;

public final class CursorColumns {

    /** The index of the named column; IllegalArgumentException when the cursor has none. */
    public static int indexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
