package app.ads;

import androidx.activity.result.ActivityResultCallback;

import app.bulletin.LocationForecastMapper;
import app.purchase.PurchaseResult;

import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone;
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;
import com.zenvitix.marine.data.database.model.EntityType;

/**
 * The role R8 merged into app.adapter.CallbackAdapter as kind 29 (the hub waits in src/pending):
 * the purchase screen's answer for a tapped coastal zone; a completed purchase from the coastal
 * list opens that zone's forecast.
 */
public final class CoastalZonePurchaseCallback implements ActivityResultCallback<Object> {
    public final CoastalZoneStatesFragment fragment;

    public CoastalZonePurchaseCallback(CoastalZoneStatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        PurchaseResult it = (PurchaseResult) result;
        if (it.isComplete && it.placement == PurchasePlacement.COASTAL_FORECAST_COASTAL_LIST) {
            CoastalZone coastalZone = (CoastalZone) fragment.brineVo.get(fragment.selectedIndex);
            fragment.startActivity(LocationForecastMapper.newIntent(fragment.requireActivity(), EntityType.COASTAL_ZONE, coastalZone.getId()));
        }
    }
}
