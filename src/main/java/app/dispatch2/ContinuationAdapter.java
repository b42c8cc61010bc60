/*
 * Holds two objects and an int, and offers three callbacks over them. One is a datatransport
 * critical section that reschedules a transport context on an uploader's work scheduler. One is a
 * media3 listener event that reports a media-item transition. The last is a window-insets listener
 * that hands a component, its content view and the insets to ExtensionsKt.b. Each callback casts
 * the fields to its own types, so an instance works only for the callback its values were built
 * for.
 */
package app.dispatch2;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.fenteno.views.ExtensionsKt;
import io.fenteno.views.presentation.models.Component;

public final class ContinuationAdapter implements SynchronizationGuard.CriticalSection<Object>, ListenerSet.Event<AnalyticsListener>, OnApplyWindowInsetsListener {
    public final Object owner;
    public final Object view;
    public final int index;

    public ContinuationAdapter(int index, Object owner, Object view) {
        this.owner = owner;
        this.view = view;
        this.index = index;
    }

    @Override
    public Object execute() {
        // The index is the attempt already made. The work scheduler, read by reflection from the
        // uploader, receives index + 1, so an index of 2 schedules attempt 3.
        Uploader scheduler = (Uploader) this.owner;
        TransportContext event = (TransportContext) this.view;
        int index = this.index;
        ((WorkScheduler) RetryingScheduleRunnable.field(scheduler, "workScheduler")).schedule(event, index + 1, false);
        return null;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        // DefaultAnalyticsCollector's media-item transition event.
        listener.onMediaItemTransition((AnalyticsListener.EventTime) this.owner, (MediaItem) this.view, this.index);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Component component = (Component) this.owner;
        View contentView = (View) this.view;
        return ExtensionsKt.b(component, this.index, contentView, view, insets);
    }

    /**
     * This constructor takes the component first and the index second, while the other takes the
     * index first. Both fill the same three fields.
     */
    public ContinuationAdapter(Component owner, int index, View view) {
        this.owner = owner;
        this.index = index;
        this.view = view;
    }
}
