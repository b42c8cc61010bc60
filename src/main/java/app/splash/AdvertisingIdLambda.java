/*
 * Coroutine body that reads the device advertising ID for the splash activity, saves it to shared
 * preferences and logs the outcome to Crashlytics. invoke builds a fresh instance through create
 * and runs it at once. The body has no suspension point, so it finishes in one pass.
 */
package app.splash;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zenvitix.advertisingmanager.helper.SharedPreferencesHelper;
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdvertisingIdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreenActivity $activity;

    public AdvertisingIdLambda(SplashScreenActivity $activity2, Continuation continuation) {
        super(2, continuation);
        this.$activity = $activity2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdvertisingIdLambda(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdvertisingIdLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, so no lookup is attempted.
        ResultKt.throwOnFailure($result);
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(this.$activity).getId();
            // When the ID is null, nothing is saved or logged.
            if (id != null) {
                SharedPreferencesHelper.Companion.saveAdvertisingIdClient(this.$activity, id);
                FirebaseCrashlytics.getInstance().log("AdvertisingIdInfo OK");
                return unit;
            }
            return null;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("AdvertisingIdInfo KO : " + e.getMessage());
            return unit;
        }
    }
}
