package unnamed;

import java.util.Arrays;

/**
 * A query's SQL and the values bound to its ? by position; WorkDatabase_Impl.query runs it.
 */
public final class RoomQuery {

    public final String sql;
    /** The value of ? number n is at n - 1; null binds SQL NULL. */
    public final String[] args;

    private RoomQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static RoomQuery acquire(int argCount, String sql) {
        return new RoomQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /** Drops the bound values; queries are not pooled. */
    public void release() {
        Arrays.fill(args, null);
    }
}
