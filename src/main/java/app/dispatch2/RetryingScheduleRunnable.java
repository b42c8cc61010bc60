/*
 * Runs one upload attempt for a transport context on behalf of a datatransport Uploader, reading
 * the uploader's private guard, event store, context and work scheduler by reflection. It first
 * runs a critical section over the event store. If the active network is connected, it uploads
 * through logAndUpdateState. If not, or if the guard throws SynchronizationException, it
 * reschedules the context at the next attempt number. The completion runnable runs last in every
 * case, even when an exception escapes.
 */
package app.dispatch2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.adapter.CallbackAdapter;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class RetryingScheduleRunnable implements Runnable {
    public final TransportContext event;
    public final int attempt;
    public final Runnable onComplete;
    public final Uploader scheduler;

    public RetryingScheduleRunnable(Uploader scheduler, TransportContext event, int attempt, Runnable onComplete) {
        this.scheduler = scheduler;
        this.event = event;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        TransportContext event = this.event;
        int attempt = this.attempt;
        // onComplete is run in the finally block without a null check, so it must be non-null.
        Runnable runnable = this.onComplete;
        Uploader scheduler = this.scheduler;
        SynchronizationGuard guard = (SynchronizationGuard) field(scheduler, "guard");
        try {
            EventStore eventStore = (EventStore) field(scheduler, "eventStore");
            // A null event store fails here, before any critical section runs, but the finally
            // block still runs onComplete.
            Objects.requireNonNull(eventStore);
            guard.runCriticalSection(new CallbackAdapter(eventStore, 3));
            // Only an active network that reports isConnected counts. A null NetworkInfo, as with
            // no network, takes the reschedule branch.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) field(scheduler, "context")).getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                scheduler.logAndUpdateState(event, attempt);
            } else {
                guard.runCriticalSection(new ContinuationAdapter(attempt, scheduler, event));
            }
        } catch (SynchronizationException unused) {
            ((WorkScheduler) field(scheduler, "workScheduler")).schedule(event, attempt + 1, false);
        } finally {
            runnable.run();
        }
    }

    /** A private field of the library's Uploader (this runnable is its upload step, which R8 copied out). */
    static Object field(Object owner, String name) {
        // getDeclaredField searches only the owner's runtime class and not its superclasses. Any
        // lookup or access failure becomes an unchecked IllegalStateException.
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
