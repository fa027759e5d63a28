/*
 * Inserts one SystemIdInfo row per call. It compiles the statement on the database's SQLite
 * connection, binds the work spec id (or NULL when absent) and the system id, then executes it.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * Writes SystemIdInfo rows; a row for a work spec id already stored replaces the old one.
 */
public final class InsertAdapter {

    public final WorkDatabase_Impl database;
    public final int kind;

    public InsertAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(SystemIdRecord record) {
        SQLiteStatement statement = database.database.compileStatement(
                "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)");
        try {
            if (record.workSpecId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, record.workSpecId);
            }
            statement.bindLong(2, record.systemId);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
