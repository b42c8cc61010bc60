// Stand-in for Prebid's org.prebid.mobile.rendering.utils.helpers.AdIdManager (the SDK is served by no registry): only
// the advertising-id fetch task its callers name. The stand-in fetches no id.
package org.prebid.mobile.rendering.utils.helpers;

import android.os.AsyncTask;

public class AdIdManager {
    /** The background fetch of the advertising id: the stand-in reads none. */
    public static class FetchAdIdInfoTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }
}
