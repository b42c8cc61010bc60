// Stand-in for the IMA SDK's internal ads loader com.google.ads.interactivemedia.v3.impl.f0_2 (an R8 name; the SDK is
// served by no registry): the fields and member that app.ui.DispatchRunnable (kind 10, the loader's start once the SDK's
// configuration is there) reads. The SDK's own parts it holds are the nested classes, with only what that kind calls.
package com.google.ads.interactivemedia.v3.impl;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.impl.data.zzbh;
import com.google.ads.interactivemedia.v3.impl.data.zzbu;
import com.google.ads.interactivemedia.v3.internal.zzei;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;

public class f0_2 {
    public Context a;
    public ConfigListener b;
    public Bridge c;
    public ErrorDispatcher e;
    public FrameworkState i;
    public u_2 j;
    public ObstructionHolder l;
    public SignalCollector m;
    public EspCollector n;
    public Executor p;
    public Instrumentation q;
    public zzei s;

    /** The SDK configuration that the bridge's state holds, or null when none arrived. */
    public static Object a(Object bridgeState) {
        return bridgeState instanceof zzbu ? bridgeState : null;
    }

    /** The JavaScript bridge: its configuration state (e) and its WebView holder (b). */
    public static class Bridge {
        public Object e;
        public WebViewHolder b = new WebViewHolder();
    }

    public static class WebViewHolder {
        public Object a;
    }

    /** Hands an error to the loader's error listeners. */
    public static class ErrorDispatcher {
        public final List<AdErrorEvent.AdErrorListener> listeners = new ArrayList<>();

        public void dispatchError(AdErrorEvent event) {
            for (AdErrorEvent.AdErrorListener listener : listeners) {
                listener.onAdError(event);
            }
        }
    }

    /** The OMID JavaScript session (c), when the ad's page made one. */
    public static class FrameworkState {
        public Object c;
    }

    /** The ad container (a) and the friendly obstructions registered on it (c). */
    public static class ObstructionHolder {
        public Object a;
        public Set<zzbh> c = new HashSet<>();
    }

    /** The platform signals: context (a), executor (b), collector (c; none here) and result (e). */
    public static class SignalCollector {
        public Context a;
        public Executor b;
        public Object c;
        public TaskCompletionSource<Map<String, String>> e = new TaskCompletionSource<>();
    }

    /** The extended signal providers: started adapters' results (b), the mapped result (c), executor (d). */
    public static class EspCollector {
        public TaskCompletionSource<Object> b = new TaskCompletionSource<>();
        public TaskCompletionSource<Object> c = new TaskCompletionSource<>();
        public Executor d;

        /** Starts [adapters] with [timeoutMs]: no adapter is here, so the result is an empty list at once. */
        public void a(List<?> adapters, int timeoutMs) {
            b.trySetResult(new ArrayList<>());
        }
    }

    /** Events queued before the configuration (a), their sink (b), the timings (c) and the state (d). */
    public static class Instrumentation {
        public Queue<Object> a = new ArrayDeque<>();
        public EventSink b = new EventSink();
        public Timing c = new Timing();
        public int d;
    }

    public static class EventSink {
        public final List<b_2> sent = new ArrayList<>();

        public void c(b_2 event) {
            sent.add(event);
        }
    }

    public static class Timing {
        public TimingBuilder e = new TimingBuilder();
    }

    /** The loader's timing record (b) being built; i() makes it editable. */
    public static class TimingBuilder {
        public Object b;

        public void i() {
        }
    }

    /** Told the configuration once the loader has started. */
    public static class ConfigListener {
        public void e(zzbu config) {
        }
    }
}
