/*
 * Zero-argument callback tied to one map activity, where mode picks the action. Mode 0 reads the
 * EXTRA_FROM_BULLETIN_LIVE intent flag. Mode 1 checks whether the EXTRA_KEY_PARAMETERS list
 * contains 1001. Mode 2 launches the purchase flow for the forecast map placement, and any other
 * mode finishes the activity. Modes 0 and 1 return a Boolean, and the others return Unit.
 */
package app.map;

import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity;

import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;
import androidx.activity.result.ActivityResultLauncher;
import app.purchase.PurchaseSettings;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class MapActivityAction implements Function0 {
    public final int mode;
    public final InteractiveMapActivity activity;

    public MapActivityAction(InteractiveMapActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        boolean present = false;
        InteractiveMapActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = InteractiveMapActivity.$stable;
                // Gives false when the intent has no such extra.
                return activity.getIntent().getBooleanExtra("EXTRA_FROM_BULLETIN_LIVE", false);
            case 1:
                int i2 = InteractiveMapActivity.$stable;
                ArrayList<Integer> integerArrayListExtra = activity.getIntent().getIntegerArrayListExtra("EXTRA_KEY_PARAMETERS");
                // A missing list gives false, and so does a list without 1001.
                if (integerArrayListExtra != null) {
                    if (integerArrayListExtra.contains(1001)) {
                        present = true;
                    }
                }
                return present;
            case 2:
                ActivityResultLauncher launcher = activity.getMapLauncher();
                // Without a launcher nothing is launched, but Unit is still returned.
                if (launcher != null) {
                    launcher.launch(new PurchaseSettings(PurchasePlacement.FORECAST_MAP_FORECAST, false));
                }
                return unit;
            // Any mode other than 0, 1 or 2 closes the activity.
            default:
                int i3 = InteractiveMapActivity.$stable;
                activity.finish();
                return unit;
        }
    }
}
