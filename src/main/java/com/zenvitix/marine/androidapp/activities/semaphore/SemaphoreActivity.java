/*
 * Shows semaphores on a map built from the base and semaphore tile layers. onCreate sets a legend
 * view and registers this activity as the map's click listener. Whenever a finished web service
 * call returns a PointObservationEnvelope, the map reloads its semaphore list. Tapping a
 * PointObservation marker opens ReportActivity with that point's id under SEMAPHORE_KEY.
 */
package com.zenvitix.marine.androidapp.activities.semaphore;

import android.content.Intent;
import android.os.Bundle;

import com.solsafen.bkdroid.webservices.request.Request;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractMapActivity;
import com.zenvitix.marine.androidapp.model.ws.PointObservation;
import com.zenvitix.marine.androidapp.model.ws.envelope.PointObservationEnvelope;
import com.zenvitix.marine.androidapp.util.XitiHelper;
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration;
import com.zenvitix.marine.androidapp.views.MapView;

/**
 * This class display semaphores on a {@link MapView} and managed onclick on markers (bring the user to the {@link ReportActivity} when he click on a marker)
 * 
 *
 */
public class SemaphoreActivity extends AbstractMapActivity implements MapView.OnMapClickListener {
    
    /**
     * Same value ReportActivity returns for semaphores, so both screens report the same page
     * number.
     */
    private static final int PAGE_OBSERVATION_CONSULTATION_SEMAPHORE = 6;

    private static final String TAG = "SemaphoreActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The legend layout is inflated with no parent, leaving setViewLegend to attach it.
        setViewLegend(getLayoutInflater().inflate(R.layout.include_semaphore_legend, null));
        getMapView().setOnMapClickListener(SemaphoreActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isCurrentlyLaunchingSplashScreen()) {
            XitiHelper.getInstance().tagPage("semaphore_marine::carte");
        }
    }
    
    @Override
    protected TileConfiguration.TileType[] getMapDefaultTileType() {
        return new TileConfiguration.TileType[] { TileConfiguration.TileType.FOND, TileConfiguration.TileType.SEMAPHORE };
    }

    @Override
    public void onFinish(Request r, Object result) {
        super.onFinish(r, result);
        // Chosen by the result's type, not by the request, so any request returning this envelope
        // refreshes the markers.
        if (result instanceof PointObservationEnvelope) {
            this.getMapView().refreshListSemaphore();
        } 
    }

    @Override
    public void onMapClick(MapView mapView, Object model) {
        // Clicks on anything other than an observation point are ignored.
        if (model instanceof PointObservation) {
            Intent i = new Intent(this, ReportActivity.class);
            i.putExtra(ReportActivity.SEMAPHORE_KEY, ((PointObservation) model).getId());
            startActivity(i);
        }
    }
    
    @Override
    protected int getNumPage() {
        return PAGE_OBSERVATION_CONSULTATION_SEMAPHORE;
    }

}
