/*
 * Two callbacks, each receiving the Fragment that was added or removed.
 */
package callbacks;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onFragmentAdded(Fragment fragment);

    void onFragmentRemoved(Fragment fragment);
}
