/*
 * List screen for the coastal zones passed in the arguments. It supplies its list and adapter to
 * the base fragment, and on a tap it records the position and starts a purchase flow through a
 * result launcher.
 */
package app.ads;

import app.ui.LaunchContract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity;

import androidx.activity.result.ActivityResultLauncher;
import app.adapter.CallbackAdapter;
import app.brinevo.CoastalZoneAdapter;
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;
import app.purchase.PurchaseSettings;

import java.util.ArrayList;

public class CoastalZoneStatesFragment extends BrineVoBaseFragment {

    /**
     * Stays -1 until an item is tapped; after that it holds the adapter position of the last tap.
     */
    public int selectedIndex = -1;
    public ArrayList brineVo;
    public CoastalZoneAdapter adapter;
    public ActivityResultLauncher resultLauncher;

    @Override
    public CoastalZoneAdapter getAdapter() {
        return adapter;
    }

    @Override
    public ArrayList getItems() {
        return brineVo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate because a result launcher must be registered before the
        // fragment is started.
        resultLauncher = this.registerForActivityResult(
                new LaunchContract(2),
                new CallbackAdapter(this, 29));
        if (getArguments() != null) {
            // Without arguments the list stays null; the key must match the one used when the
            // arguments were built.
            this.brineVo =
                    (ArrayList) getArguments().getSerializable("coastal_zones");
        }
    }

    @Override
    public CoastalZoneAdapter createAdapter(View header, View footer) {
        adapter = new CoastalZoneAdapter(getActivity(), header, footer, brineVo, this, 0);
        return adapter;
    }

    @Override
    public boolean isHeaderEnabled() {
        return true;
    }

    @Override
    public void onItemClick(int position) {
        // The position is stored before launching because the launch input carries only the
        // purchase placement and a flag.
        this.selectedIndex = position;
        resultLauncher.launch(
                new PurchaseSettings(PurchasePlacement.COASTAL_FORECAST_COASTAL_LIST, false));
    }

    @Override
    public void openMap() {
        Intent intent = new Intent(getActivity(), CoastalZoneMapActivity.class);
        startActivity(intent);
    }
}
