// Stand-in for WorkManager's generated Room database: a small SQLite database holding only the
// SystemIdInfo table, with the RoomDatabase calls the kind 6 adapter makes.
package androidx.work.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import unnamed.RoomQuery;

public final class WorkDatabase_Impl {

    public final SQLiteDatabase database;

    /** Opens, or creates, the database file in the context's databases folder. */
    public WorkDatabase_Impl(Context context) {
        database = context.openOrCreateDatabase("androidx.work.workdb", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL,"
                + " `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`))");
    }

    /** Refuses the main thread, where a database call could hold up the UI. */
    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread.");
        }
    }

    /** Begins a transaction. */
    public void beginTransaction() {
        database.beginTransaction();
    }

    /** Marks the current transaction successful, so endTransaction() commits it. */
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    /**
     * Ends the current transaction: commits it if setTransactionSuccessful() was called, else
     * rolls it back.
     */
    public void endTransaction() {
        database.endTransaction();
    }

    /** Runs the query with its bound values; the caller closes the cursor. */
    public Cursor query(RoomQuery query) {
        return database.rawQueryWithFactory((db, driver, editTable, program) -> {
            for (int n = 0; n < query.args.length; n++) {
                if (query.args[n] == null) {
                    program.bindNull(n + 1);
                } else {
                    program.bindString(n + 1, query.args[n]);
                }
            }
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null);
    }
}
