/*
 * Routes a finished bulletin request to one of the four comparison slots of a
 * CompareSpotsFragment. The index fixed at construction picks which showSpot method receives the
 * result, and onRequestFinished is called after each display.
 */
package app.compare2;

import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20;
import com.zenvitix.marine.androidapp.managers.SuccessCallback;

public final class BulletinLoadCallback implements SuccessCallback {
    public final int index;
    public final CompareSpotsFragment owner;

    public BulletinLoadCallback(CompareSpotsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Indexes 0, 1 and 2 map to spots one, two and three, and any other value, negatives
        // included, goes to spot four. The result is cast to BulletinV20, so any other type throws
        // ClassCastException.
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
