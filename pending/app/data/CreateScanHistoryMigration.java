package app.data;

/**
 * Creates scan_history, moving the schema from version 1 to 2.
 */
public final class CreateScanHistoryMigration extends D1.a {
    @Override
    public final void a(H1.c_2 db) {
        // IF NOT EXISTS lets the migration run again on a database that already has the table
        // without failing.
        db.g(
                "CREATE TABLE IF NOT EXISTS scan_history (id INTEGER PRIMARY KEY AUTOINCREMENT "
                        + "NOT NULL, timestamp INTEGER NOT NULL, appsScanned INTEGER NOT NULL, "
                        + "scanDurationMs INTEGER NOT NULL, isClean INTEGER NOT NULL, findingsJson "
                        + "TEXT NOT NULL)");
    }

    public CreateScanHistoryMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
