/*
 * Displays the observation report of one observation point, a semaphore or a buoy, whose id
 * arrives in the SEMAPHORE_KEY extra. Observations are held in mListObservations, which the list
 * adapter displays. onResume calls refreshListObservations(false): it reloads stored observations
 * and, depending on the age of the point's last observation, shows a cancellable progress dialog
 * and asks WSCallerHelper for fresh data. When that request completes, onFinish calls
 * refreshListObservations(true), which reloads the list and closes the dialog without calling
 * again. Cancelling the dialog closes the activity.
 */
package com.zenvitix.marine.androidapp.activities.semaphore;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.solsafen.bkdroid.adapters.EfficientListAdapter;
import com.solsafen.bkdroid.webservices.request.Request;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.helper.ObservationsHelper;
import com.zenvitix.marine.androidapp.helper.WSCallerHelper;
import com.zenvitix.marine.androidapp.model.AbstractPrevisionsModel;
import com.zenvitix.marine.androidapp.model.ws.Observations;
import com.zenvitix.marine.androidapp.model.ws.PointObservation;
import com.zenvitix.marine.androidapp.util.XitiHelper;
import com.zenvitix.marine.androidapp.viewholder.SemaphoreReportViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This activity displays the observation report of a given semaphore or buoy
 * 
 *
 */
public class ReportActivity extends AbstractActivity implements DialogInterface.OnCancelListener {
    /**
     * key used for extra on intent building
     */
    public static final String SEMAPHORE_KEY = "com.zenvitix.marine.androidapp.activities.semaphore.ReportActivity.SemaphoreKey";

    /**
     * Page number returned by getNumPage for semaphores; buoys get the next constant.
     */
    private static final int PAGE_OBSERVATION_CONSULTATION_SEMAPHORE = 6;

    private final static int PAGE_OBSERVATION_CONSULTATION_BOUEE = 7;

    /**
     * Current semaphore for which we display the details
     */
    private PointObservation mPointObservation ;

    private static final String TAG = "ReportActivity";

    /**
     * Adapter to display the observations
     */
    private EfficientListAdapter<Observations> mEfficientListAdapter;

    /**
     * List of observations
     */
    private List<Observations> mListObservations;

    /**
     * Dialog shown while the observations are loading
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected String getPageHeaderTitle() {
        PointObservation pointObservation = getPointObservation();
        String titre = null;
        if (pointObservation != null) {
            titre = pointObservation.getName();
        } else {
            // An id with no stored point shows a toast and closes the screen, returning a null
            // title.
            Toast.makeText(this, R.string.favoriteNoDataAvailable, Toast.LENGTH_SHORT).show();
            finish();
        }
        return titre;
    }

    @Override
    protected boolean isFavoriteEnable() {
        PointObservation pointObservation = getPointObservation();
        // Favourites are offered only for a stored point that is not a buoy.
        boolean b = pointObservation != null;
        if (b) {
            b = !pointObservation.isBouee();
        }
        return b;
    }

    @Override
    protected int getNumPage() {
        int num;
        PointObservation pointObservation = getPointObservation();
        if (pointObservation != null) {
            if (pointObservation.isBouee()) {
                num = PAGE_OBSERVATION_CONSULTATION_BOUEE;
            } else {
                num = PAGE_OBSERVATION_CONSULTATION_SEMAPHORE;
            }
        } else {
            // An unknown point falls back to the parent's page number.
            num = super.getNumPage();
        }
        return num;
    }

    @Override
    protected String getNumEntities() {
        // The same string serves as database key, web service parameter and page tag part.
        return getIntent().getStringExtra(SEMAPHORE_KEY);
    }

    @Override
    protected int getTypeEntities() {
        return 40;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_semaphore_report);
        // The adapter keeps this list instance; refreshes change it with clear and addAll, so
        // assigning a new list would leave the adapter showing the old one.
        mListObservations = new ArrayList<Observations>();
        mEfficientListAdapter = new EfficientListAdapter<Observations>(ReportActivity.this, R.layout.item_semaphore_report_item, SemaphoreReportViewHolder.class, mListObservations);

        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(mEfficientListAdapter);
        listView.setOnItemClickListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isCurrentlyLaunchingSplashScreen()) {
            PointObservation pointObservation = getPointObservation();
            if (pointObservation != null) {
                String detailTypeString;
                if (pointObservation.isBouee()) {
                    detailTypeString = "bulletin_bouee";
                } else {
                    detailTypeString = "bulletin_semaphore";
                }
                XitiHelper.getInstance().tagPage(String.format("semaphore_marine::%s::%s_%s", detailTypeString, getNumEntities(), getPageHeaderTitle()));
            }
            // Passing false allows a web service call when the stored data is stale.
            refreshListObservations(false);
        }
    }

    @Override
    public void onFinish(Request r, Object result) {
        super.onFinish(r, result);
        // Only the observation request currently running counts, and only if its num_entite
        // parameter equals this point's id; results for other points are ignored, as are requests
        // with no such parameter.
        if (r.equals(WSCallerHelper.getInstance().getRequestObservationRunning())) {
            try {
                if (r.getParameters().get("num_entite").equals(getNumEntities())) {
                    // Passing true stops refreshListObservations from calling the web service
                    // again, which would otherwise repeat after every result.
                    refreshListObservations(true);
                }
            } catch (NullPointerException e) {}
        }
    }

    /**
     * Close the progress dialog if it opened
     */
    private void closeProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field lets the next refresh create a new dialog.
            mProgressDialog = null;
        }
    }

    private PointObservation getPointObservation() {
        if (mPointObservation == null) {
            // Loaded lazily; an absent point stays null and is looked up again on each call.
            mPointObservation = DatabaseHelper.get(PointObservation.class, getNumEntities());
        }
        return mPointObservation;
    }

    private void refreshListObservations(boolean forceCloseDialog) {
        boolean callWS = true;
        boolean show = true;

        // Cleared first, so when data is hidden or the lookup throws, the list ends empty.
        mListObservations.clear();
        PointObservation pointObservation = getPointObservation();

        /*
         * We check if data need to be displayed or not
         */
        if (pointObservation != null) {
            Date dateLastUpdateObservation = pointObservation.getObservationTimeStamp();
            if (dateLastUpdateObservation != null) {
                // Example: an observation 20 minutes old gives 1,200,000 ms, not under 900,000, so
                // the web service is called, and it is shown because it is under 36,000,000. An
                // 11-hour-old one is requested but hidden. A null point or timestamp keeps both
                // flags true.
                long diff = System.currentTimeMillis() - dateLastUpdateObservation.getTime();
                if (diff < ((15 * 60) * 1000L)) { //less than 15min
                    callWS = false;
                }

                if (diff > ((10 * 60) * 60) * 1000L) { //more than 10h00
                    show = false;
                }
            }
        }

        /*
         * We display the relevant data
         */
        if (show) {
            try {
                // The stored observations are keyed by an entity number built from this id and
                // type 40.
                mListObservations.addAll(ObservationsHelper.getList(AbstractPrevisionsModel.getNumEntite(getNumEntities(), getTypeEntities())));
            } catch (NullPointerException e) {}
        }

        /*
         * If we have to, we call the WS in order to update data
         * 
         * But if forceCloseDialog = true (called from onFinish), the WS is not call
         */
        if (!forceCloseDialog && callWS) {
            // An existing visible dialog is reused; the new one is indeterminate, cancellable, and
            // reports cancellation to this activity.
            if ((mProgressDialog == null) || (!mProgressDialog.isShowing())) {
                mProgressDialog = ProgressDialog.show(this, getString(R.string.loadingTitle), getString(R.string.loadingDataTitle), true, true, this);
            }
            WSCallerHelper.getInstance().callWSObservation(getNumEntities());
        } else {
            //Else, we close the dialog
            closeProgressDialog();
        }
        // Always notified, so the adapter reflects the cleared or refilled list.
        mEfficientListAdapter.notifyDataSetChanged();
    }

    /**
     * The user has canceled the loading of the semaphore
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Only cancelling the loading dialog closes the activity.
        if (dialog.equals(mProgressDialog)) {
            finish();
        }
    }
}
