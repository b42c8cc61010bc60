/*
 * Home screen for one coastal zone, identified by the string in the MAP_KEY extra. On creation it
 * shows each pie segment as enabled or greyed, depending on whether the zone has a coast map,
 * water areas or spots, and adds a header button for alert setup. Each resume tags the page, draws
 * today's notice corner from stored data and requests fresh notices; when that request returns a
 * result, the corner is redrawn. A notice whose id differs from the last one recorded for the zone
 * opens automatically.
 */
package com.zenvitix.marine.androidapp.activities.forcast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.solsafen.bkdroid.stats.xiti.XitiTagger;
import com.solsafen.bkdroid.webservices.request.Request;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.alert.NotificationConfigureActivity;
import com.zenvitix.marine.androidapp.helper.AvisHelper;
import com.zenvitix.marine.androidapp.helper.CarteCotiereHelper;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.helper.PlanDEauHelper;
import com.zenvitix.marine.androidapp.helper.SpotHelper;
import com.zenvitix.marine.androidapp.helper.WSCallerHelper;
import com.zenvitix.marine.androidapp.helper.ZonesCotieresHelper;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.local.Notification;
import com.zenvitix.marine.androidapp.model.ws.Avis;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;
import com.zenvitix.marine.androidapp.util.XitiHelper;

public class HomeAreaActivity extends AbstractActivity {

    private static final String TAG = "HomeAreaActivity";

    /**
     * Intent extra holding the zone id; every lookup and launch here goes through getNumEntities,
     * which reads it.
     */
    public static final String MAP_KEY = "com.zenvitix.marine.androidapp.activities.forcast.HomeAreaActivity.AreaKey";

    /**
     * Extra key under which the zone id is passed on to the water-area list and the spot screen.
     */
    public static final String NUM_ENTITIES = "num_entities";

    private static final int PAGE_PREVISION_CONSULTATION_HOME_ZONE_COTIERE = 2;

    private ImageView mImageViewAvis;
    private ImageView mImageViewPieLeftDown;
    private ImageView mImageViewPieRightUp;
    private ImageView mImageViewPieRightDown;

    // the Zone associate to this screen
    private ZonesCotieres mZonesCotieres;

    @Override
    protected String getNumEntities() {
        return getIntent().getStringExtra(MAP_KEY);
    }

    @Override
    protected int getTypeEntities() {
        return 15;
    }

    @Override
    protected int getNumPage() {
        return PAGE_PREVISION_CONSULTATION_HOME_ZONE_COTIERE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_home_area);

        // The self-promotion tag is sent only when the screen was opened from a notification.
        if (getIntent().getBooleanExtra("com.zenvitix.marine.androidapp.broadcastreceiver.C2DMBroadcastReceiver.fromNotification", false)) {
            XitiTagger.getInstance().selfPromotiontagPage("INT-1-||", "AT", "", "logc111", "YOUR_XITI_SITE_ID", "");
        }

        mImageViewAvis = (ImageView) findViewById(R.id.imageViewAvis);

        ImageView imageViewAddAlert = new ImageView(this);
        imageViewAddAlert.setImageResource(R.drawable.ico_setting_navbar_selector);
        imageViewAddAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickConfigureAlert();
            }
        });
        setHeaderView(imageViewAddAlert);

        mImageViewPieLeftDown = (ImageView) findViewById(R.id.imageViewPieLeftDown);
        mImageViewPieRightUp = (ImageView) findViewById(R.id.imageViewPieRightUp);
        mImageViewPieRightDown = (ImageView) findViewById(R.id.imageViewPieRightDown);

        // These checks only choose the images; the water-area and spot handlers repeat their
        // checks before acting.
        mImageViewPieRightUp.setImageResource(CarteCotiereHelper.hasCarteCotiere(getNumEntities()) ? R.drawable.img_camembert_right_up_selector : R.drawable.img_camembert_right_up_disabled);

        mImageViewPieRightDown.setImageResource(PlanDEauHelper.hasPlanEau(getNumEntities()) ? R.drawable.img_camembert_right_down_selector : R.drawable.img_camembert_right_down_disabled);

        mImageViewPieLeftDown.setImageResource(SpotHelper.hasSpot(getNumEntities()) ? R.drawable.img_camembert_left_down_selector : R.drawable.img_camembert_left_down_disabled);
    }

    @Override
    protected String getPageHeaderTitle() {
        ZonesCotieres zc = getZonesCotieres();
        return zc != null ? zc.getNameC() : null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isCurrentlyLaunchingSplashScreen()) {
            XitiHelper.getInstance().tagPage(String.format("home_cotiere::home::%s_%s", getNumEntities(), getPageHeaderTitle()));

            // Draws from stored data first; the web request below is asynchronous, and onFinish
            // redraws when it returns.
            refreshAlertDisplay();
            WSCallerHelper.getInstance().callWSAvisZoneCotiere(getNumEntities());
        }
    }

    private void onClickConfigureAlert() {
        String id = getNumEntities();
        // An existing notification for this zone can always be edited, but a new one is allowed
        // only while fewer than 3 are stored. Example: with 3 stored for other zones, the toast is
        // shown instead.
        if (DatabaseHelper.exist(id, Notification.class)) {
            Intent intent = new Intent(this, NotificationConfigureActivity.class);
            intent.putExtra("com.zenvitix.marine.androidapp.activities.alert.AlertConfigureActivity.zoneCotiereId", id);
            startActivity(intent);
        } else {
            if (DatabaseHelper.getCountElementInDB(Notification.class) < 3) {
                Intent intent = new Intent(this, NotificationConfigureActivity.class);
                intent.putExtra("com.zenvitix.marine.androidapp.activities.alert.AlertConfigureActivity.zoneCotiereId", id);
                startActivity(intent);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.alertNumberMaxOfNotification), Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    public void onClickCoastMap(View view) {
        // The numbers are entity types: 24 is the one CoastMapActivity reports, and 15 the one
        // this activity reports.
        AbstractModel.launchActivity(this, getNumEntities(), 24);
    }

    public void onClickCoastReport(View view) {
        AbstractModel.launchActivity(this, getNumEntities(), 15);
    }

    public void onClickWaterArea(View view) {
        if (PlanDEauHelper.hasPlanEau(getNumEntities())) {
            // start list of plan
            Intent intent = new Intent(this, ListEntityActivity.class);
            intent.putExtra("id_list", 29);
            intent.putExtra(NUM_ENTITIES, getNumEntities());
            startActivity(intent);
        } else {
            // The message template receives the section title in lower case.
            Toast toast = Toast.makeText(this, String.format(getString(R.string.coastPieNoWObjectDescription), getString(R.string.coastPieTitleWaterArea).toLowerCase()), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void onClickSpot(View view) {
        if (SpotHelper.hasSpot(getNumEntities())) {
            // start spot screen
            Intent intent = new Intent(this, SpotActivity.class);
            intent.putExtra(NUM_ENTITIES, getNumEntities());
            startActivity(intent);
        } else {
            Toast toast = Toast.makeText(this, String.format(getString(R.string.coastPieNoWObjectDescription), getString(R.string.coastPieTitleSpot).toLowerCase()), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void onClickAvis(View view) {
        Avis avis = AvisHelper.getAvisToday(getNumEntities());
        // Nothing happens when there is no notice for today.
        if (avis != null) {
            handleOpenAvis(avis);
        }
    }

    @Override
    public void onFinish(Request request, Object result) {
        super.onFinish(request, result);
        // Only the zone-notice request the helper currently holds triggers a redraw, and a null
        // result leaves the corner unchanged.
        if (request.equals(WSCallerHelper.getInstance().getRequestAvisZoneCotiereRunning())) {
            if (result != null) {
                refreshAlertDisplay();
            }
        }
    }

    private void refreshAlertDisplay() {
        String numEntite = getNumEntities();
        Avis avis = AvisHelper.getAvisToday(numEntite);
        // A notice without text is treated like no notice and hides the corner.
        if (avis != null && avis.getTexte() != null) {
            mImageViewAvis.setVisibility(View.VISIBLE);
            switch (avis.getLevel()) {
                case 1:
                    mImageViewAvis.setImageResource(R.drawable.img_corner_alert_yellow);
                    break;

                case 3:
                    mImageViewAvis.setImageResource(R.drawable.img_corner_alert_red);
                    break;

                default:
                    mImageViewAvis.setImageResource(R.drawable.img_corner_alert);
                    break;
            }
            // The id is stored before opening, so each new notice opens only once. Example: stored
            // A and today's B stores B and opens it; the next resume finds B equal to B and only
            // redraws the corner.
            if (!avis.getId().equals(ZonesCotieresHelper.getLastNoticeDisplay(numEntite))) {
                ZonesCotieresHelper.setLastNoticeDisplay(numEntite, avis.getId());
                handleOpenAvis(avis);
            }
        } else {
            mImageViewAvis.setVisibility(View.GONE);
        }
    }

    private void handleOpenAvis(Avis avis) {
        if (avis != null) {
            XitiHelper.getInstance().tagPage(String.format("home_cotiere::alerte::%s_%s", getNumEntities(), getPageHeaderTitle()));

            ZonesCotieres zc = getZonesCotieres();
            // The zone text falls back to an empty string when the zone is not in the database.
            avis.onClickHandler(this, zc != null ? zc.toString() : "");
        }
    }

    private ZonesCotieres getZonesCotieres() {
        // Cached only once found, so a missing zone is queried again on each call.
        if (mZonesCotieres == null) {
            mZonesCotieres = DatabaseHelper.get(ZonesCotieres.class, getNumEntities());
        }
        return mZonesCotieres;
    }

}
