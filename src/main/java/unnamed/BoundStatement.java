package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement whose ? values are bound by position, the first being 1.
 */
public final class BoundStatement {

    public final SQLiteStatement statement;

    public BoundStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /** Returns the number of rows changed. */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
