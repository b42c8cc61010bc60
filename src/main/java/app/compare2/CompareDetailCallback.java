/*
 * Connects a bulletin request and its cancel path to a comparison detail activity. A success fills
 * the activity's forecast days from the BulletinV20 result, and a cancel closes the activity.
 */
package app.compare2;

import app.dialog.CancelCallback;

import com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity;
import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20;
import com.zenvitix.marine.androidapp.managers.SuccessCallback;

public final class CompareDetailCallback implements SuccessCallback, CancelCallback {
    public final CompareLocationDetailActivity activity;

    public CompareDetailCallback(CompareLocationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes the result is a BulletinV20.
        CompareLocationDetailActivity.populateForecastDays(activity, (BulletinV20) obj);
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
