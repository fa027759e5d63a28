package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * The DELETE of one work spec's SystemIdInfo row: acquire compiles it for binding, release closes
 * it.
 */
public final class WorkStatement {

    public final WorkDatabase_Impl database;
    public final int kind;

    public WorkStatement(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public BoundStatement acquire() {
        return new BoundStatement(database.database.compileStatement("DELETE FROM SystemIdInfo WHERE work_spec_id=?"));
    }

    public void release(BoundStatement statement) {
        statement.statement.close();
    }
}
