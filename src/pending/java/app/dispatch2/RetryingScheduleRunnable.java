package app.dispatch2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.adapter.CallbackAdapter;
import app.store.EventStore;
import app.store.SqliteEventStore;
import app.sync.SyncGuard;
import app.transport.EventContext;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

/**
 * Uploads the event now when a connection exists. Otherwise it reschedules the event with attempt
 * + 1.
 */
public final class RetryingScheduleRunnable implements Runnable {
    public final EventContext event;
    public final int attempt;
    public final Runnable onComplete;
    public final ConfigAccess scheduler;

    public RetryingScheduleRunnable(ConfigAccess scheduler, EventContext event, int attempt, Runnable onComplete) {
        this.scheduler = scheduler;
        this.event = event;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        EventContext event = this.event;
        int attempt = this.attempt;
        Runnable runnable = this.onComplete;
        ConfigAccess scheduler = this.scheduler;
        SyncGuard guard = (SyncGuard) scheduler.guard;
        try {
            EventStore eventStore = (EventStore) scheduler.eventStore;
            Objects.requireNonNull(eventStore);
            ((SqliteEventStore) guard).runGuarded(new CallbackAdapter(eventStore, 3));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) scheduler.context).getSystemService("connectivity")).getActiveNetworkInfo();
            // With no active or connected network, the reschedule is recorded inside the guarded
            // section instead of uploading.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                scheduler.upload(event, attempt);
            } else {
                ((SqliteEventStore) guard).runGuarded(new ContinuationAdapter(attempt, scheduler, event));
            }
        } catch (SynchronizationException unused) {
            ((CanvasDrawScope) scheduler.workScheduler).schedule(event, attempt + 1, false);
        } finally {
            // onComplete runs on every path, including when an exception propagates, so the caller
            // is always notified.
            runnable.run();
        }
    }
}
