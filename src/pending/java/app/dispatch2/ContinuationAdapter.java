package app.dispatch2;

import android.view.View;

import androidx.media3.common.m0_2;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import app.insets.InsetsListener;
import app.insets.WindowInsetsState;
import app.media.ListenerEvent;
import app.sync.CriticalSection;
import app.transport.EventContext;

import io.fenteno.views.ExtensionsKt;
import io.fenteno.views.presentation.models.Component;

/**
 * A single holder serves three interfaces. The method called decides how owner and view are cast:
 * ConfigAccess with EventContext, an analytics EventTime, or Component with View.
 */
public final class ContinuationAdapter implements CriticalSection, ListenerEvent, InsetsListener {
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
        ConfigAccess scheduler = (ConfigAccess) this.owner;
        EventContext event = (EventContext) this.view;
        int index = this.index;
        ((CanvasDrawScope) scheduler.workScheduler).schedule(event, index + 1, false);
        return null;
    }

    @Override
    public void invoke(Object listener) {
        DefaultAnalyticsCollector.n0((AnalyticsListener.EventTime) this.owner, (m0_2) this.view, this.index, (AnalyticsListener) listener);
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        Component component = (Component) this.owner;
        View contentView = (View) this.view;
        // The index is passed through unchanged. The callback's own view and the stored
        // contentView are both handed on.
        return ExtensionsKt.b(component, this.index, contentView, view, insets);
    }

    /**
     * Unlike the other constructor, the arguments here are ordered owner, index, view.
     */
    public ContinuationAdapter(Component owner, int index, View view) {
        this.owner = owner;
        this.index = index;
        this.view = view;
    }
}
