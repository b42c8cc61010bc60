/*
 * Alert screen with two panes in a ViewSwitcher: a tiled map of alerts and a list of the user's
 * stored Notification entries. The current pane is tracked only by the enabled state of the two
 * tab buttons. The disabled button marks the pane that is shown, and both buttons enabled means no
 * pane has been chosen yet. onResume turns map drawing back on, reloads the list from
 * DatabaseHelper, and either opens the map pane or sends the page tag again; onPause stops
 * drawing. Map taps open an alert, while list taps and long presses configure or delete entries.
 */
package com.zenvitix.marine.androidapp.activities.alert;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.helper.WSCallerHelper;
import com.zenvitix.marine.androidapp.model.local.Notification;
import com.zenvitix.marine.androidapp.model.ws.Alerte;
import com.zenvitix.marine.core.model.previous.ws.Map;
import com.zenvitix.marine.androidapp.util.XitiHelper;
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration;
import com.zenvitix.marine.androidapp.views.MapView;

import java.util.ArrayList;
import java.util.List;

public class AlertActivity extends AbstractActivity implements MapView.OnMapLoadingListener,
        MapView.OnMapClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private static final String TAG = "AlertActivity";

    /**
     * These are 840000 ms and 900000 ms, both passed to the map cache. The 15-minute value also
     * bounds the alert web-service check in onMapClick, so the map and the tap check use the same
     * window.
     */
    private static final int TIME_CACHE_BEFORE_RELOAD = 14 * 60 * 1000;
    private static final int TIME_CACHE_BEFORE_EXPIRED = 15 * 60 * 1000;


    /**
     * Backing list shared with mArrayAdapter. It is cleared and refilled in place, never replaced,
     * so the adapter always sees the current entries.
     */
    private List<Notification> mListNotification;
    private ArrayAdapter<Notification> mArrayAdapter;

    private MapView mMapView;
    private View mProgressBarMap;
    private Button mButtonMap;
    /**
     * Header add button, created on the first switch to the list pane and reused afterwards.
     */
    private ImageView mImageViewAddAlert;
    private Button mButtonMyAlert;
    private ViewSwitcher mViewSwitcherAlert;
    private ListView mListViewMyAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_alert);

        // Init the view
        mListNotification = new ArrayList<Notification>();

        mButtonMap = (Button) findViewById(R.id.buttonMap);
        mButtonMyAlert = (Button) findViewById(R.id.buttonMyAlert);
        mProgressBarMap = findViewById(R.id.progressBarMap);
        mViewSwitcherAlert = (ViewSwitcher) findViewById(R.id.viewSwitcherAlert);
        mListViewMyAlert = (ListView) findViewById(R.id.listViewMyAlert);
        // The empty view appears when the list holds no notifications.
        mListViewMyAlert.setEmptyView(findViewById(R.id.textViewEmpty));

        mArrayAdapter = new ArrayAdapter<Notification>(this, R.layout.item_listview,
                R.id.textViewItem, mListNotification);
        mListViewMyAlert.setAdapter(mArrayAdapter);
        mListViewMyAlert.setOnItemClickListener(this);
        mListViewMyAlert.setOnItemLongClickListener(this);

        mMapView = (MapView) findViewById(R.id.mapView);
        mMapView.setCacheDuration(TIME_CACHE_BEFORE_RELOAD, TIME_CACHE_BEFORE_EXPIRED);
        mMapView.setTileType(
                TileConfiguration.TileType.FOND,
                TileConfiguration.TileType.ALERT);
        mMapView.setZoomLevelMax(TileConfiguration.Zoom.Z500.getZoomLevel());
        mMapView.setZoomLevel(TileConfiguration.Zoom.Z250);
        mMapView.setOnMapLoadingListener(this);
        mMapView.setOnMapClickListener(this);

    }

    @Override
    protected String getPageHeaderTitle() {
        return null;
    }

    @Override
    protected boolean isAdEnable() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Nothing is refreshed while AbstractActivity reports that the splash screen is launching.
        if (!isCurrentlyLaunchingSplashScreen()) {
            mMapView.setDrawingEnable(true);
            refreshListNotification();
            // Both buttons are enabled before any tab has been chosen, as on the first resume, so
            // the map pane opens. Otherwise the current pane is kept and only its page tag is sent
            // again.
            if (mButtonMap.isEnabled() && mButtonMyAlert.isEnabled()) {
                onClickMap(null);
            } else {
                sendXiti();
            }
        }
    }

    private void sendXiti() {
        // Tags only when exactly one button is disabled. For example, map enabled and list
        // disabled means the list pane is shown, so mes_alertes is tagged.
        if (mButtonMap.isEnabled() && !mButtonMyAlert.isEnabled()) {
            XitiHelper.getInstance().tagPage("alerte_marine::mes_alertes::index");
        } else if (!mButtonMap.isEnabled() && mButtonMyAlert.isEnabled()) {
            XitiHelper.getInstance().tagPage("alerte_marine::communique::carte");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.setDrawingEnable(false);
    }

    private void refreshListNotification() {
        // Clearing first means a null result from DatabaseHelper leaves an empty list rather than
        // stale entries.
        mListNotification.clear();

        List<Notification> listNotif = DatabaseHelper.getList(Notification.class);
        if (listNotif != null) {
            mListNotification.addAll(listNotif);
        }

        mArrayAdapter.notifyDataSetChanged();
    }

    /**
     * The view argument is unused, so onResume passes null. Shows child 0, the map, and removes
     * the header add button.
     */
    public void onClickMap(View view) {
        mButtonMap.setEnabled(false);
        mButtonMyAlert.setEnabled(true);
        mViewSwitcherAlert.setDisplayedChild(0);
        setHeaderView(null);

        sendXiti();
    }

    /**
     * Shows child 1, the list, and puts the add button in the header.
     */
    public void onClickMyAlert(View view) {
        mButtonMap.setEnabled(true);
        mButtonMyAlert.setEnabled(false);
        mViewSwitcherAlert.setDisplayedChild(1);

        if (mImageViewAddAlert == null) {
            mImageViewAddAlert = new ImageView(this);
            mImageViewAddAlert.setImageResource(R.drawable.ico_add_header);
            mImageViewAddAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At most three notifications can exist. With three stored, a tap only shows a
                    // toast; with two, the configure screen opens for a new one.
                    if (mListNotification.size() >= 3) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                getString(R.string.alertNumberMaxOfNotification),
                                Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        onClickConfigureAlert(null);
                    }
                }
            });
        }

        setHeaderView(mImageViewAddAlert);

        sendXiti();
    }

    /**
     * A null notification opens the configure screen with no extra. Otherwise the entry's id is
     * passed under the zoneCotiereId key.
     */
    private void onClickConfigureAlert(Notification notification) {
        Intent i = new Intent(AlertActivity.this, NotificationConfigureActivity.class);
        if (notification != null) {
            i.putExtra("com.zenvitix.marine.androidapp.activities.alert."
                    + "AlertConfigureActivity.zoneCotiereId", notification.getId());
        }
        startActivity(i);
    }

    private void onClickDeleteAlert(Notification notification) {
        // Tags the deletion before removing the row, while the notification is still intact, then
        // reloads the list so the adapter drops the row.
        XitiHelper.callXitiTagAlertes(notification.getId(), notification.toString(), true);

        DatabaseHelper.delete(notification.getId(), Notification.class);
        refreshListNotification();
    }

    @Override
    public void onMapLoad(MapView map) {
        // Visibility changes only when it differs, so repeated load callbacks do nothing.
        if (mProgressBarMap.getVisibility() != View.VISIBLE) {
            mProgressBarMap.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMapLoadFinished(MapView map) {
        if (mProgressBarMap.getVisibility() != View.GONE) {
            mProgressBarMap.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapClick(MapView map, Object objectClick) {
        // Only Map objects react, and only while the last alert web-service call is within
        // TIME_CACHE_BEFORE_EXPIRED. The Alerte is looked up by the map object's id and is ignored
        // when it is absent or its level is 0 or below.
        if (objectClick instanceof Map) {
            if (!WSCallerHelper.getInstance().isWSExpired(
                    R.string.prefWSLastCallAlerte, TIME_CACHE_BEFORE_EXPIRED)) {
                Alerte alerte = DatabaseHelper.get(Alerte.class, ((Map) objectClick).getId());
                if ((alerte != null) && (alerte.getLevel() > 0)) {
                    XitiHelper.getInstance().tagPage(String.format(
                            "alerte_marine::communique::%s_%s", alerte.getId(),
                            alerte.getZoneName()));

                    // Tags the page with the alert id and zone name, then hands the tap to the
                    // alert itself.
                    alerte.onClickHandler(this);
                }
            }
        }
        DatabaseHelper.getList(Alerte.class);
    }

    @Override
    public void onMapMovedAfterTrigger(MapView map) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onClickConfigureAlert((Notification) parent.getItemAtPosition(position));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Final so the dialog listener can use it. In the dialog, item 0 opens the configure
        // screen and item 1 deletes the entry.
        final Notification notif = (Notification) parent.getItemAtPosition(position);
        final CharSequence[] items = {
                getString(R.string.alertShowAlert), getString(R.string.alertDeleteAlert)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(null);
        builder.setCancelable(true);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
                switch (item) {
                    case 0:
                        onClickConfigureAlert(notif);
                        break;

                    case 1:
                        onClickDeleteAlert(notif);
                    default:
                        break;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

        // Returning true consumes the long press, so onItemClick does not also run for it.
        return true;
    }
}
