package io.fenteno.google;

import io.fenteno.ext.Store;

/**
 * The Google Play store of the paywall SDK. Google Play billing is not part of this build, so this store
 * sells nothing and holds no purchase: a user of this build is never a subscriber.
 */
public final class GoogleStore implements Store {
    @Override
    public String getName() {
        return "GOOGLE_PLAY_STORE";
    }

    /**
     * The answer of a restore (app.map.MapComposeLambda kind 3): [callback] gets true only when the store answered
     * true without error.
     */
    public static kotlin.Unit c(GoogleStore store, boolean mustBeTransaction, kotlin.jvm.functions.Function1 callback, Boolean result, io.fenteno.models.PLYError error) {
        callback.invoke(error == null && Boolean.TRUE.equals(result));
        return kotlin.Unit.INSTANCE;
    }

    /** The answer of a purchase of [productId] (app.map.MapComposeLambda kind 4): a refused or failed one is logged. */
    public static kotlin.Unit b(GoogleStore store, String productId, boolean flag, Boolean result, io.fenteno.models.PLYError error) {
        if (error != null || !Boolean.TRUE.equals(result)) {
            android.util.Log.w("GoogleStore", "purchase of " + productId + " not completed: " + error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
