/*
 * Room migration that creates the scan_history table. The version pair given to the constructor
 * decides which upgrade step runs it.
 */
package app.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CreateScanHistoryMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this step run on a database that already has the table without
        // throwing. Every column is NOT NULL.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS scan_history (id INTEGER PRIMARY KEY AUTOINCREMENT "
                        + "NOT NULL, timestamp INTEGER NOT NULL, appsScanned INTEGER NOT NULL, "
                        + "scanDurationMs INTEGER NOT NULL, isClean INTEGER NOT NULL, findingsJson "
                        + "TEXT NOT NULL)");
    }

    public CreateScanHistoryMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
