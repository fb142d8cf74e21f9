/*
 * Deletes one row by id inside a transaction, taking the database and a shared delete statement
 * from the owner object. Both branches follow the same order: acquire the statement, bind the id,
 * execute between beginTransaction and endTransaction, release the statement, then return Unit.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belnerel.app.data.AppDatabase_Impl;

import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * kind 0 deletes through the BundleStore fields, and any other value deletes through
 * ScanHistoryDao; in both cases the id binds to parameter 1.
 */
public final class DeleteByIdCallable implements Callable {
    /**
     * Any value other than 0 takes the ScanHistoryDao branch. The owner must match the kind, or
     * the cast in call throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final long id;

    public DeleteByIdCallable(int kind, long id, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                BundleStore store = (BundleStore) this.owner;
                RoomDatabase db = (AppDatabase_Impl) store.name;
                SharedSQLiteStatement dao = (RowIdStatement) store.insertStatement;
                // The statement is shared across calls, so the outer finally hands it back even
                // when the delete throws.
                SupportSQLiteStatement stmt = dao.acquire();
                stmt.bindLong(1, this.id);
                try {
                    db.beginTransaction();
                    try {
                        // The count of deleted rows is ignored, so an id with no matching row
                        // still returns Unit.
                        stmt.executeUpdateDelete();
                        // Marks the transaction successful; if execution throws, endTransaction still ends the
                        // transaction without committing.
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    dao.release(stmt);
                }
                return Unit.INSTANCE;
            default:
                // Same sequence as kind 0, but against the dao's own database and deleteStatement
                // fields.
                ScanHistoryDao holder = (ScanHistoryDao) this.owner;
                RoomDatabase db2 = holder.database;
                SharedSQLiteStatement dao2 = holder.deleteStatement;
                SupportSQLiteStatement stmt2 = dao2.acquire();
                stmt2.bindLong(1, this.id);
                try {
                    db2.beginTransaction();
                    try {
                        stmt2.executeUpdateDelete();
                        db2.setTransactionSuccessful();
                    } finally {
                        db2.endTransaction();
                    }
                } finally {
                    dao2.release(stmt2);
                }
                return Unit.INSTANCE;
        }
    }
}
