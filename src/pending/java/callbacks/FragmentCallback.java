package callbacks;

import androidx.fragment.app.y_2;

/**
 * Called with the fragment on every add and on every removal.
 */
public interface FragmentCallback {
    void onFragmentAdded(y_2 fragment);

    void onFragmentRemoved(y_2 fragment);
}
