package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The components database, "components_v58.db" in the app's databases folder. createDatabase
 * builds it once from the SQL text shipped as the asset "components.sql".
 */
public final class ComponentsDbHelper extends SQLiteOpenHelper {
    /** The app's databases folder, ending in "/". */
    public static String databaseDir;
    public SQLiteDatabase database;
    public Context context;

    public ComponentsDbHelper(AppHost host) {
        super(host, "components_v58.db", null, 1);
        context = host;
        databaseDir = host.getDatabasePath("components_v58.db").getParent() + "/";
    }

    /**
     * Does nothing when the file exists. Otherwise it runs the asset's statements, which end with
     * ";" at the end of a line, in one transaction. A missing asset throws IOException before the
     * file is made.
     */
    public void createDatabase() throws IOException {
        if (new File(databaseDir + "components_v58.db").exists()) {
            return;
        }
        String sql = readAsset("components.sql");
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (String statement : sql.split(";\\s*\\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        close();
    }

    private String readAsset(String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Closes database too, when it is set. */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
