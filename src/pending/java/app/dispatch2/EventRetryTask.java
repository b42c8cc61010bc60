/*
 * Serves two unrelated jobs, chosen by constructor. The first constructor sets kind 0 and is used
 * through execute. Inside one SQLite transaction, execute bumps the attempt count of the given
 * events, records and deletes every event that has reached 16 attempts, and then stores a next
 * time of now plus the delay. The second constructor keeps a scheduler, a task, a delay and a
 * TimeUnit for resolve, which schedules the task on the scheduler's executor, wrapped with the
 * listener. Each method reads the same untyped fields under different types, so the fields hold
 * meaning only for the matching constructor.
 */
package app.dispatch2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.command.CallableCommand;
import app.concurrent.DelegatingScheduler;
import app.concurrent.FutureResolver;
import app.concurrent.ScheduledCommand;
import app.listener.AdClickListenerHolder;
import app.store.EventStore;
import app.store.SqliteEventStore;
import app.sync.CriticalSection;
import app.time.Clock;
import app.transport.EventContext;
import app.work.DropReason;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements CriticalSection, FutureResolver {
    public final int kind;
    public final Object store;
    public final Object events;
    public final Object eventTime;
    public final long delayMillis;

    // store: ConfigAccess, events: Iterable, eventTime: EventContext, delayMillis: long
    public EventRetryTask(ConfigAccess store, Iterable events, EventContext eventTime, long delayMillis) {
        this.kind = 0;
        this.store = store;
        this.events = events;
        this.eventTime = eventTime;
        this.delayMillis = delayMillis;
    }

    @Override
    public final ScheduledFuture resolve(AdClickListenerHolder listener) {
        // Kind 1 treats the task as a Runnable. Every other kind, including the 0 set by the first
        // constructor, treats it as a Callable.
        switch (this.kind) {
            case 1: {
                DelegatingScheduler scheduler = (DelegatingScheduler) this.store;
                Runnable command = (Runnable) this.events;
                TimeUnit unit = (TimeUnit) this.eventTime;
                // delayMillis is interpreted in the stored TimeUnit, not necessarily in
                // milliseconds.
                return scheduler.executor.schedule(new ScheduledCommand(scheduler, command, listener, 1),
                        delayMillis, unit);
            }
            default: {
                DelegatingScheduler scheduler = (DelegatingScheduler) this.store;
                Callable callable = (Callable) this.events;
                TimeUnit unit = (TimeUnit) this.eventTime;
                return scheduler.executor.schedule(new CallableCommand(scheduler, 1, callable, listener),
                        delayMillis, unit);
            }
        }
    }

    @Override
    public final Object execute() {
        ConfigAccess scheduler = (ConfigAccess) this.store;
        Iterable events = (Iterable) this.events;
        EventContext eventTime = (EventContext) this.eventTime;
        SqliteEventStore db = (SqliteEventStore) (EventStore) scheduler.eventStore;
        db.getClass();
        // An empty events iterable skips all SQL here, but the next-time step below still runs.
        if(events.iterator().hasNext())
        {
            String whereClause = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SqliteEventStore.toIdList(events);
            SQLiteDatabase database = db.getDatabase();
            database.beginTransaction();
            try
            {
                // The increment comes first, so an event at 15 attempts reaches 16 and is dropped
                // in the same call. One at 14 reaches 15 and stays.
                database.compileStatement(whereClause).execute();
                // This count covers all stored events at 16 or more attempts, not only the ones
                // just incremented. It is grouped so that each transport name gets one drop
                // record.
                Cursor cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                        null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        db.recordDropped(count, DropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                // The delete runs after the counting, because deleting first would leave nothing
                // to record. An exception before setTransactionSuccessful makes endTransaction
                // roll back the increment as well.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
            }
        }
        // nextTime is the clock's current time plus delayMillis. For example, 1000 plus 30000
        // gives 31000.
        long nextTime = ((Clock) scheduler.clock).getTime() + delayMillis;
        db.inTransaction(new androidx.media3.exoplayer.upstream.experimental.a_2(nextTime, eventTime));
        return null;
    }

    // store: DelegatingScheduler, events: Object (Runnable or Callable), delayMillis: long, eventTime: TimeUnit, kind: int
    public EventRetryTask(DelegatingScheduler scheduler, Object events, long delayMillis, TimeUnit unit, int kind) {
        // kind takes the caller's value here and picks the branch in resolve. execute ignores it.
        this.kind = kind;
        this.store = scheduler;
        this.events = events;
        this.delayMillis = delayMillis;
        this.eventTime = unit;
    }
}
