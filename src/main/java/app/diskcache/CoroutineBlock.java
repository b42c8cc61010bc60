/*
 * One suspend lambda class carries thirteen unrelated bodies, chosen by kind, and each acts on the
 * single captured object. The coroutine runtime calls invoke, which uses create to make a fresh
 * copy bound to the new continuation and then runs invokeSuspend with Unit as the resumed value.
 * Every body first rethrows a failed resume result and then casts captured to the type its kind
 * expects, so kind and captured must be paired correctly at construction. Most bodies return Unit,
 * while kinds 8 and 10 return an object.
 */
package app.diskcache;

import app.core2.UserSession;
import app.map.fallback.MapParameterState;
import app.purchase2.BaseStateViewModel;

import account.ui.PlanPurchaseCallback;
import account.ui.SubscriptionViewModel;

import alerts.model.OpenState;

import com.zenvitix.marine.data.network.models.locations.LocationContent;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import gc.Handle;
import gc.Subscription;

import app.ui4.MapStateHolder;
import app.sync.Releasable;

import androidx.activity.result.ActivityResultLauncher;

import io.fenteno.ext.Fenteno;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import com.google.accompanist.permissions.MutableMultiplePermissionsState;
import com.google.accompanist.permissions.MutablePermissionState;



import weather.Notification2;





public final class CoroutineBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body. create maps any value outside 0 to 11 to 12, which invokeSuspend handles
     * in its default branch.
     */
    public final int kind;
    /**
     * Receiver of the chosen body. Its runtime type must match the kind, or the cast in
     * invokeSuspend throws ClassCastException.
     */
    public final Object captured;

    public CoroutineBlock(int kind, Continuation continuation, Object captured) {
        // Arity 2 matches Function2: a receiver argument plus the continuation.
        super(2, continuation);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument and keeps only the continuation. Unit is passed as the
        // resume value, and the bodies use it only for the failure check.
        return ((CoroutineBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps kind and captured so the new coroutine runs the same body. The default
        // branch yields kind 12 rather than the original value.
        switch (this.kind) {
            case 0:
                return new CoroutineBlock(0, continuation, this.captured);
            case 1:
                return new CoroutineBlock(1, continuation, this.captured);
            case 2:
                return new CoroutineBlock(2, continuation, this.captured);
            case 3:
                return new CoroutineBlock(3, continuation, this.captured);
            case 4:
                return new CoroutineBlock(4, continuation, this.captured);
            case 5:
                return new CoroutineBlock(5, continuation, this.captured);
            case 6:
                return new CoroutineBlock(6, continuation, this.captured);
            case 7:
                return new CoroutineBlock(7, continuation, this.captured);
            case 8:
                return new CoroutineBlock(8, continuation, this.captured);
            case 9:
                return new CoroutineBlock(9, continuation, this.captured);
            case 10:
                return new CoroutineBlock(10, continuation, this.captured);
            case 11:
                return new CoroutineBlock(11, continuation, this.captured);
            default:
                return new CoroutineBlock(12, continuation, this.captured);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        // Starts as null. Branches that break set it to Unit, and case 5 uses null as a marker for
        // a missing launcher.
        Unit unit = null;
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                RetryState retryState = (RetryState) this.captured;
                // Locking on the cache serializes this cleanup with the cache's other synchronized
                // work. A cache that is not yet initialized, or is already closed, is left
                // untouched.
                synchronized (retryState) {
                    if (retryState.initialized && !retryState.closed) {
                        try {
                            // processJournal() can fail with an IOException it does not declare
                            if (false) {
                                throw (IOException) null;
                            }
                            retryState.processJournal();
                        } catch (IOException unused) {
                            // The failure is recorded rather than thrown, so the rebuild check
                            // below still runs.
                            retryState.journalFailed = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // Rebuild once enough redundant operations have piled up
                            if (retryState.redundantOpCount >= 2000) {
                                retryState.rebuildJournal();
                            }
                        } catch (IOException unused2) {
                            retryState.rebuildFailed = true;
                            // After a failed rebuild the journal sink is replaced by a buffered
                            // blackhole, so later journal writes are discarded instead of failing.
                            retryState.journalSource = okio.Okio.buffer(okio.Okio.blackhole());
                        }
                    }
                }
                unit = Unit.INSTANCE;
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                BaseStateViewModel baseStateViewModel = (BaseStateViewModel) this.captured;
                // The model is marked ready before the content state is set and refresh is called.
                baseStateViewModel.ready = true;
                baseStateViewModel.contentState.setValue(OpenState.INSTANCE);
                baseStateViewModel.refresh();
                unit = Unit.INSTANCE;
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                Handle handle = (Handle) this.captured;
                Subscription subscription = handle.subscription;
                if (subscription != null) {
                    subscription.cancel();
                }
                // Clearing the field after cancel makes a second run do nothing.
                handle.subscription = null;
                unit = Unit.INSTANCE;
                break;
            case 3:
                ResultKt.throwOnFailure(obj);
                ((Releasable) ((MapStateHolder) this.captured)).release();
                unit = Unit.INSTANCE;
                break;
            case 4:
                ResultKt.throwOnFailure(obj);
                androidx.compose.runtime.MutableState mutableState = ((MapParameterState) this.captured).getTimeOffset();
                // Adds one to the stored offset, so 5 becomes 6. A new Long is set, so observers
                // of the MutableState see the change.
                mutableState.setValue(Long.valueOf(((Number) mutableState.getValue()).longValue() + 1));
                unit = Unit.INSTANCE;
                break;
            case 5:
                // unit starts as Unit and is set to null only when no launcher exists, which the
                // check below turns into an exception.
                unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                MutableMultiplePermissionsState permissionBatch = (MutableMultiplePermissionsState) this.captured;
                ActivityResultLauncher activityLauncher = permissionBatch.getLauncher$permissions_release();
                if (activityLauncher != null) {
                    Iterable iterable = permissionBatch.getPermissions();
                    // Collects each permission's name in iteration order. The capacity is the
                    // collection's size, or 10 when the iterable has no known size.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((MutablePermissionState) it.next()).getPermission());
                    }
                    // All permissions are requested in a single launch.
                    activityLauncher.launch((String[]) arrayList.toArray(new String[0]));
                } else {
                    unit = null;
                }
                if (unit == null) {
                    throw new IllegalStateException("ActivityResultLauncher cannot be null");
                }
                break;
            case 6:
                ResultKt.throwOnFailure(obj);
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.captured;
                // Loading is switched on before the restore request starts. Both callbacks receive
                // the view model, so either outcome can update it.
                subscriptionViewModel.loadingFlow.setValue(Boolean.TRUE);
                Fenteno.restoreAllProducts(new PlanPurchaseCallback(subscriptionViewModel), new account.ui.PlanPurchaseErrorCallback(subscriptionViewModel));
                unit = Unit.INSTANCE;
                break;
            case 7:
                ResultKt.throwOnFailure(obj);
                coil3.disk.DiskLruCache otherCache = (coil3.disk.DiskLruCache) this.captured;
                // coil3's DiskLruCache launchCleanup: its lock, flags, journal writer, trimToSize and
                // writeJournal are private; the public flush() trims to size under the lock once
                // initialized (a closed cache throws there, and is skipped, as below).
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    otherCache.flush();
                } catch (IOException | IllegalStateException unused) {
                }
                /* Same steps as kind 0, for a cache of type tb.e_2, locking on its field i. Its
                // rebuild threshold is also 2000.
                synchronized (otherCache.i) {
                    if (otherCache.D && !otherCache.E) {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            otherCache.l0();
                        } catch (IOException unused) {
                            otherCache.F = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            if (otherCache.o >= 2000) {
                                otherCache.n0();
                            }
                        } catch (IOException unused2) {
                            otherCache.G = true;
                            otherCache.p = okio.Okio.buffer(okio.Okio.blackhole());
                        }
                    }
                } */
                unit = Unit.INSTANCE;
                break;
            case 8:
                ResultKt.throwOnFailure(obj);
                // Returns the captured settings object itself instead of Unit.
                return (com.google.firebase.sessions.settings.SessionConfigs) this.captured;
            case 9:
                ResultKt.throwOnFailure(obj);
                ((UserSession) this.captured).getClass();
                unit = Unit.INSTANCE;
                break;
            case 10:
                ResultKt.throwOnFailure(obj);
                LocationContent locationContent = (LocationContent) this.captured;
                // Copies the location's id, name and under-name into a new Notification2, which
                // becomes the lambda's result.
                return new Notification2(locationContent.getLocation().getId(), locationContent.getLocation().getName(), locationContent.getLocation().getUnderName());
            case 11:
                ResultKt.throwOnFailure(obj);
                String tag = androidx.work.Logger.tagWithPrefix("ConstraintTrkngWrkr");
                androidx.work.impl.model.WorkSpec workSpec = (androidx.work.impl.model.WorkSpec) this.captured;
                // Only logs at debug level, and the WorkSpec is rendered through its toString.
                androidx.work.Logger.get().debug(tag, "Constraints changed for " + workSpec);
                unit = Unit.INSTANCE;
                break;
            default:
                ResultKt.throwOnFailure(obj);
                // No served class names z0.AudioConfig (a compose text-selection class under an R8 name) nor
                // d_2.g (an R8-merged static helper): the decompiled body can't be pointed at either.
                return Unit.INSTANCE; /*
                AudioConfig audioConfig = (AudioConfig) this.captured;
                // The result is stored on audioConfig and also returned.
                return audioConfig.result = androidx.media3.common.audio.d_2.g(audioConfig.first, audioConfig.second); */
        }
        // Reached only by branches that break. Case 5 arrives here holding Unit, because a null
        // marker has already thrown.
        return unit;
    }
}
