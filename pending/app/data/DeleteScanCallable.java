package app.data;

import com.belnerel.app.data.AppDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * kind 0 deletes through the BundleStore fields, and any other value deletes through
 * HistoryDatabaseHolder; in both cases the id binds to parameter 1.
 */
public final class DeleteScanCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final long id;

    public DeleteScanCallable(int kind, long id, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                BundleStore store = (BundleStore) this.owner;
                C1.u_2 db = (AppDatabase_Impl) store.prefsKey;
                C1.z_2 dao = (V1.h_2) store.host;
                H1.j_2 stmt = dao.a();
                stmt.m(1, this.id);
                // The statement is released in the outer finally even when the transaction fails.
                try {
                    db.c();
                    try {
                        stmt.b();
                        // Marks the transaction successful; if execution throws, j still ends the
                        // transaction without committing.
                        db.o();
                    } finally {
                        db.j();
                    }
                } finally {
                    dao.f(stmt);
                }
                return U3.A_2.a;
            default:
                HistoryDatabaseHolder holder = (HistoryDatabaseHolder) this.owner;
                C1.u_2 db2 = (AppDatabase_Impl) holder.database;
                C1.z_2 dao2 = (V1.h_2) holder.deleteStatement;
                H1.j_2 stmt2 = dao2.a();
                stmt2.m(1, this.id);
                try {
                    db2.c();
                    try {
                        stmt2.b();
                        db2.o();
                    } finally {
                        db2.j();
                    }
                } finally {
                    dao2.f(stmt2);
                }
                return U3.A_2.a;
        }
    }
}
