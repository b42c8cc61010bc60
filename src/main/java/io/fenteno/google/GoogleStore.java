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
}
