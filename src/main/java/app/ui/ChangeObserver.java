/*
 * Routes LiveData updates to one of several screens, with mode choosing both the handler and the
 * types that target and the emitted value are cast to. Favorite and consent updates are forwarded
 * to their activities, and spot lists rebuild the map's marker clusters. A map setting or a
 * location name updates a view or a fragment. Any mode above 6 writes the value into a Compose
 * MutableState, so composables reading it recompose. Pairing a mode with a target of another type
 * makes the first update throw ClassCastException.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import app.ads.CreateSpotFragment;
import app.ads.SemaphoreForecastFragment;
import androidx.compose.runtime.MutableState;
import com.google.maps.android.clustering.algo.Algorithm;
import pelnetro.PelneTroFragment;
import com.zenvitix.marine.InteractiveMapSettings;
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity;
import com.zenvitix.marine.data.database.model.Favorite;
import com.fenmelio.appconsentv3.ui.model.Response;
import com.fenmelio.appconsentv3.ui.ui.geolocation.GeolocationActivity;
import com.fenmelio.appconsentv3.ui.ui.introduction.IntroductionActivity;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ChangeObserver implements Observer {
    /**
     * Fixed at construction; modes 0 through 6 each expect a specific target type, and every other
     * value falls to the MutableState branch.
     */
    public final int mode;
    public final Object target;

    public ChangeObserver(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                BaseFavoriteActivity baseFavoriteActivity = (BaseFavoriteActivity) this.target;
                baseFavoriteActivity.setFavorite((Favorite) obj);
                // A null Favorite means nothing is stored, so the saved flag, the menu icon and
                // the button background are all driven from the same boolean and stay in step.
                if (obj == null) {
                    baseFavoriteActivity.setSaved(false);
                    baseFavoriteActivity.updateMenuIcon(false);
                    baseFavoriteActivity.updateButtonBackground(false);
                    break;
                } else {
                    baseFavoriteActivity.setSaved(true);
                    baseFavoriteActivity.updateMenuIcon(true);
                    baseFavoriteActivity.updateButtonBackground(true);
                    break;
                }
            case 1:
                SpotMapActivity spotMapActivity = (SpotMapActivity) this.target;
                List list = (List) obj;
                // int unused = SpotMapActivity.DEFAULT_ZOOM_CONSTANT; (an unused read of a member private to the activity's companion)
                // A null or empty list is ignored, which leaves the progress indicator and the
                // existing markers in place.
                if (list != null && !list.isEmpty()) {
                    spotMapActivity.mapProgress.setVisibility(View.GONE);
                    spotMapActivity.mapHelper.clearItems();
                    // Items are added while holding the clustering algorithm's lock, and the
                    // finally block releases it even if addItems throws, so a failed add does not
                    // leave the algorithm locked.
                    Algorithm clusterResetTask = spotMapActivity.mapHelper.getAlgorithm();
                    clusterResetTask.lock();
                    try {
                        clusterResetTask.addItems(list);
                    } finally {
                        clusterResetTask.unlock();
                    }
                    // Reclustering after the add is what puts the new items on the map.
                    spotMapActivity.mapHelper.cluster();
                }
                break;
            case 2:
                GeolocationActivity.x((GeolocationActivity) this.target, (Response) obj);
                break;
            case 3:
                IntroductionActivity.v((IntroductionActivity) this.target, (Response) obj);
                break;
            case 4:
                ((CreateSpotFragment) this.target).setLocationName((String) obj);
                break;
            case 5:
                SemaphoreForecastFragment semaphoreForecastFragment = (SemaphoreForecastFragment) this.target;
                View forecastMapLayout = semaphoreForecastFragment.forecastMapLayout;
                if (!((InteractiveMapSettings) obj).getIsEnable()) {
                    // GONE rather than INVISIBLE, so the disabled map layout also gives up its
                    // space.
                    forecastMapLayout.setVisibility(View.GONE);
                    break;
                } else {
                    forecastMapLayout.setVisibility(View.VISIBLE);
                    break;
                }
            case 6:
                PelneTroFragment pelneTroFragment = (PelneTroFragment) this.target;
                List list2 = (List) obj;
                // Same rule as mode 1: a null or empty list changes nothing, but here the items go
                // through the cluster manager directly.
                if (list2 != null && !list2.isEmpty()) {
                    pelneTroFragment.mapProgress.setVisibility(View.GONE);
                    pelneTroFragment.clusterManager.clearItems();
                    pelneTroFragment.clusterManager.addItems(list2);
                    pelneTroFragment.clusterManager.cluster();
                }
                break;
            default:
                ((MutableState) this.target).setValue(obj);
                break;
        }
    }
}
