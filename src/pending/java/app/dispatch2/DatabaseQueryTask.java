/*
 * Runs one of two reads against the SQLite event store for a single event context, selected by
 * kind. Kind 0 answers whether any stored event belongs to the context. Any other kind runs a
 * store query inside the store's own transaction and returns it as an Iterable. Both paths cast
 * the store's eventStore to SqliteEventStore, so any other store implementation fails with
 * ClassCastException.
 */
package app.dispatch2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.store.EventStore;
import app.store.SqliteEventStore;
import app.sync.CriticalSection;
import app.transport.EventContext;

public final class DatabaseQueryTask implements CriticalSection {
    public final EventContext event;
    public final int kind;
    public final ConfigAccess store;

    public DatabaseQueryTask(ConfigAccess store, EventContext event, int kind) {
        this.kind = kind;
        this.store = store;
        this.event = event;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            // The context id lookup and the existence query share one transaction, so both see the
            // same database state.
            case 0: {
                EventContext event = this.event;
                SqliteEventStore db = (SqliteEventStore) (EventStore) this.store.eventStore;
                SQLiteDatabase database = db.getDatabase();
                database.beginTransaction();
                try {
                    Long contextId = SqliteEventStore.getContextId(database, event);
                    Boolean result;
                    // An unknown context returns FALSE without querying events. The transaction is
                    // still marked successful.
                    if (contextId == null) {
                        result = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first matching row, so moveToNext is true exactly
                        // when at least one event has this context id.
                        Cursor cursor = db.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                        new String[]{String.valueOf((long) contextId.longValue())});
                        // The cursor is closed on both the success and the exception path before
                        // the transaction ends.
                        try {
                            Boolean valueOf = Boolean.valueOf(cursor.moveToNext());
                            cursor.close();
                            result = valueOf;
                        } catch (Throwable th) {
                            cursor.close();
                            throw th;
                        }
                    }
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
            // Every kind other than 0 lands here.
            default: {
                SqliteEventStore db = (SqliteEventStore) (EventStore) this.store.eventStore;
                // This call throws NullPointerException on a null store before the query object is
                // built.
                db.getClass();
                return (Iterable) db.inTransaction(new StoreQuery(14, db, this.event));
            }
        }
    }
}
