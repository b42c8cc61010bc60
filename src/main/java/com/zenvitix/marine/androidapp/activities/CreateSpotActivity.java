/*
 * Last step of spot creation. It holds the form fragment plus the coordinates and calling activity
 * from the intent, sends a new spot through DataManager and handles the answer. A success stores
 * the CreateSpotResult, closes the loading dialog and adds a favourite. It then either starts
 * HomeActivity with the result, when no caller name was given, or returns the result with
 * RESULT_OK. Failures close the dialog and show a snackbar whose text depends on the kind of
 * error.
 */
package com.zenvitix.marine.androidapp.activities;

import app.ui.BaseMeteoActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.c_2;
import com.google.android.gms.maps.model.LatLng;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult;
import com.zenvitix.marine.androidapp.managers.FailureCallback;
import com.zenvitix.marine.androidapp.managers.SuccessCallback;

import app.ads.CreateSpotFragment;

import app.dialog.ProgressDialogFragment;

public class CreateSpotActivity extends BaseMeteoActivity implements FailureCallback, SuccessCallback {

    /**
     * Read from the "coordinates" extra; sendNewSpot reads its latitude and longitude, so it must
     * be set before a send.
     */
    public LatLng coordinates;
    /**
     * Class name from the "calling_activity" extra, or null; CreateSpotMapActivity puts null there
     * when it was not itself started for a result.
     */
    public String callingActivity;
    public CreateSpotFragment createSpotFragment;
    /**
     * The last successful answer, stored by onSuccess after its cast.
     */
    public CreateSpotResult result;

    @Override
    public final void onSuccess(Object result) {
        this.result = (CreateSpotResult) result;
        String.valueOf(this.result.getId());
        String.valueOf(this.result.getEntityType().getId());
        // The loading dialog shown by sendNewSpot is dismissed in each of the three callbacks,
        // whatever the outcome.
        this.getLoadingDialog().dismiss();
        // The favourite is built by c_2.E from the result and added before the screen is left, in
        // both branches below.
        this.viewModel.addFavorite(c_2.E(this.result));
        // With no caller name, the result is carried to HomeActivity in the "create_spot_result"
        // extra instead of being returned.
        if (this.callingActivity == null) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            Bundle homeExtras = new Bundle();
            homeExtras.putParcelable("create_spot_result", this.result);
            homeIntent.putExtras(homeExtras);
            // Home opens in a fresh task with the old back stack cleared.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(homeIntent);
            this.finish();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("create_spot_result", this.result);
            intent.putExtras(bundle);
            // CreateSpotMapActivity checks RESULT_OK before relaying the result and closing.
            this.setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    @Override
    public final void onEmptyResult() {
        this.getLoadingDialog().dismiss();
        this.showErrorSnackbar(this.getString(R.string.error_data_load));
    }

    @Override
    public final void onError(VolleyError error) {
        this.getLoadingDialog().dismiss();
        // Network, no-connection and timeout failures get the no-connection title; every other
        // error gets the generic load-error text.
        if ((error instanceof NetworkError) || (error instanceof NoConnectionError) || (error instanceof TimeoutError)) {
            this.showErrorSnackbar(this.getString(R.string.no_connexion_title));
        } else {
            this.showErrorSnackbar(this.getString(R.string.error_data_load));
        }
    }

    /**
     * The send button of the older create-spot form (fragments.CreateSpotFragment, when it is this screen's form): its
     * values are sent as the built form sends its own, at this screen's coordinates; the answer comes back here.
     */
    public final void sendNewSpot() {
        // The form is looked up at send time; if the container does not hold the older form,
        // nothing is sent and no dialog appears.
        androidx.fragment.app.Fragment form = getSupportFragmentManager().findFragmentById(R.id.container);
        if (!(form instanceof com.zenvitix.marine.androidapp.fragments.CreateSpotFragment)) return;
        com.zenvitix.marine.androidapp.fragments.CreateSpotFragment olderForm = (com.zenvitix.marine.androidapp.fragments.CreateSpotFragment) form;
        // Shown before the request; each of the three callbacks dismisses it.
        showDialog(getLoadingDialog());
        // The spot type goes as its id; coordinates must be non-null here because latitude and
        // longitude are read from it.
        com.zenvitix.marine.androidapp.managers.DataManager.getInstance().createSpot(olderForm.isSpotPublic(), olderForm.getSpotDescription(), olderForm.getEmailAddress(),
                coordinates.latitude, coordinates.longitude, olderForm.getSpotName(), olderForm.getSpotType().getId(), this, this);
    }

    public final void onAdClosed() {
        this.finish();
        this.finish();
        // The 0 gives the screen underneath no enter animation, while this one slides out to the
        // bottom.
        this.overridePendingTransition(0, R.anim.transition_bottom_out);
    }

    @Override
    public final void onBackPressed() {
        this.finish();
        // Back skips super.onBackPressed and uses the same bottom slide-out as onAdClosed.
        this.overridePendingTransition(0, R.anim.transition_bottom_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base_container);
        // After recreation createSpotFragment stays null here; onResume takes up the form
        // restored in R.id.container, or creates a new CreateSpotFragment if there is none.
        if (savedInstanceState == null) {
            this.createSpotFragment = new CreateSpotFragment();
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, this.createSpotFragment, null);
            transaction.commit();
        }

        // coordinates and callingActivity stay null when the intent has no extras.
        if (this.getIntent().getExtras() != null) {
            this.coordinates = (LatLng) this.getIntent().getExtras().getParcelable("coordinates");
            this.callingActivity = this.getIntent().getStringExtra("calling_activity");
        }

        // Created once here, so sendNewSpot and the callbacks can all reach it through
        // getLoadingDialog.
        this.setLoadingDialog(ProgressDialogFragment.newInstance(this.getString(R.string.bulletin_loading)));
        this.setupToolbar(this.getString(R.string.create_spot_title));
        // The navigation icon is swapped for a clear icon after setupToolbar has built the
        // toolbar.
        this.getToolbar().setNavigationIcon(R.drawable.ic_clear_white_24dp);
    }

    @Override
    public final void onResume() {
        super.onResume();
        androidx.fragment.app.Fragment restoredForm = this.getSupportFragmentManager().findFragmentById(R.id.container);
        // Only an app.ads.CreateSpotFragment is taken up. If the container holds the older form,
        // the field stays null and no new form is added, because the container is not empty.
        if (this.createSpotFragment == null && restoredForm instanceof CreateSpotFragment) {
            this.createSpotFragment = (CreateSpotFragment) restoredForm;
        }
        if (this.createSpotFragment == null && restoredForm == null) {
            this.createSpotFragment = new CreateSpotFragment();
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace clears whatever is in the container before the new form is added.
            transaction.replace(R.id.container, this.createSpotFragment, null);
            transaction.commit();
        }
    }
}
