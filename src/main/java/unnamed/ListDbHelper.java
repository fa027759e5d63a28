/*
 * Opens a SQLite database through SQLiteOpenHelper. When the database is created, it makes the one
 * table that which selects. All three tables share an autoincrement _id, a componentID and a
 * componentName.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One history list of the app. which picks the table onCreate makes: 0 favorite, 1 mostSearched
 * (with a count of searches), 2 recentSearched.
 */
public final class ListDbHelper extends SQLiteOpenHelper {
    /**
     * which is not final, but onCreate reads it only when the database is first created, so
     * changing it later alters nothing for a database that already exists.
     */
    public int which;

    public ListDbHelper(AppHost host, String name, SQLiteDatabase.CursorFactory factory, int version, int which) {
        super(host, name, factory, version);
        this.which = which;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        switch (which) {
            case 0:
                db.execSQL("CREATE TABLE favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " componentID INTEGER, componentName TEXT)");
                return;
            case 1:
                db.execSQL("CREATE TABLE mostSearched (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " componentID INTEGER, componentName TEXT, numberOfSearches INTEGER)");
                return;
            // Any value of which other than 0 or 1, negatives included, lands here and creates
            // recentSearched.
            default:
                db.execSQL("CREATE TABLE recentSearched (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " componentID INTEGER, componentName TEXT)");
                return;
        }
    }

    /**
     * onUpgrade is empty, so raising the version leaves the existing tables and rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
