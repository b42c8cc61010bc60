/*
 * Handles a successful bulletin refresh for one comparison slot, with the same routing as
 * BulletinLoadCallback. The stored index chooses the fragment's showSpot method, and
 * onRequestFinished follows each display.
 */
package app.compare2;

import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20;
import com.zenvitix.marine.androidapp.managers.SuccessCallback;

public final class BulletinRefreshCallback implements SuccessCallback {
    public final int index;
    public final CompareSpotsFragment owner;

    public BulletinRefreshCallback(CompareSpotsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Index 0 to 2 select spots one to three, and every other value selects spot four.
        // onRequestFinished runs only after the view update, and a result that is not a
        // BulletinV20 fails on the cast before either call.
        switch (index) {
            case 0:
                BulletinV20 bulletin = (BulletinV20) obj;
                CompareSpotsFragment.showSpotOne(owner, bulletin);
                CompareSpotsFragment.onRequestFinished(owner);
                return;
            case 1:
                bulletin = (BulletinV20) obj;
                CompareSpotsFragment.showSpotTwo(owner, bulletin);
                CompareSpotsFragment.onRequestFinished(owner);
                return;
            case 2:
                bulletin = (BulletinV20) obj;
                CompareSpotsFragment.showSpotThree(owner, bulletin);
                CompareSpotsFragment.onRequestFinished(owner);
                return;
            default:
                bulletin = (BulletinV20) obj;
                CompareSpotsFragment.showSpotFour(owner, bulletin);
                CompareSpotsFragment.onRequestFinished(owner);
                return;
        }
    }
}
