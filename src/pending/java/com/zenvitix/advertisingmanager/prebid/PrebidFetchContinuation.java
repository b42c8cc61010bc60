package com.zenvitix.advertisingmanager.prebid;

import app.dispatch2.ActivityResultHandler;

import androidx.lifecycle.q0_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.advertisingmanager.type.AdvertisingType;

import app.ads.TaskListener;

import i4.i_2;
import i4.j_2;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import app.helpers.ContentSlot;
import app.helpers.DrawCache;

import nj.c_2;
import nj.d_2;
import nj.f_2;
import nj.g_2;
import nj.h_2;

import yt.j0_2;

import ri.a_2;

// Shared holder for several small callbacks; the meaning of each slot depends on the constructor used.
public final class PrebidFetchContinuation implements j_2, Continuation {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public PrebidFetchContinuation(String first, AdvertisingSpaceId third, AdvertisingType fourth, String second, Prebid.Callback fifth) {
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
    }

    /**
     * Only instances built here work with g, which casts second, third, first, fourth and fifth to
     * these types; objects from the other constructors make it throw ClassCastException.
     */
    public PrebidFetchContinuation(Executor second, DrawCache third, String first, Function0 fourth, q0_2 fifth) {
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Supplies the values then reads. An unfinished Task reports not successful, so then turns it
     * into a failed result instead of waiting.
     */
    public PrebidFetchContinuation(h_2 first, Task second, Task third, Date fourth, HashMap fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public Object g(i_2 page) {
        ((Executor) this.second).execute(new ContentSlot((DrawCache) this.third, (String) this.first, (Function0) this.fourth, (q0_2) this.fifth, page));
        // The ContentSlot work runs later on the executor; the return value does not wait for it.
        return j0_2.a;
    }

    @Override
    public Object then(Task task) {
        Task installationIdTask = (Task) this.second;
        Task installationTokenTask = (Task) this.third;
        // The ID task is checked first, so when both tasks failed only the ID error is reported.
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        } else if (!installationTokenTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationTokenTask.getException()));
        } else {
            String result = (String) installationIdTask.getResult();
            String token = ((a_2) installationTokenTask.getResult()).a;
            h_2 peerHandle = (h_2) this.first;
            try {
                g_2 response = peerHandle.a(result, token, (Date) this.fourth, (HashMap) this.fifth);
                // A non-zero a field returns the response as it is, skipping the chained steps
                // below.
                if (response.a != 0) {
                    return Tasks.forResult(response);
                }
                d_2 store = peerHandle.f;
                f_2 requestQueueManager = response.b;
                Executor executor = store.a;
                return Tasks.call(executor, new c_2(0, store, requestQueueManager)).onSuccessTask(executor, new ActivityResultHandler(24, store, requestQueueManager)).onSuccessTask(peerHandle.c, new TaskListener(response, 11));
            } catch (FirebaseRemoteConfigException exception) {
                return Tasks.forException(exception);
            }
        }
    }
}
