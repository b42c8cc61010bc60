/*
 * Shows guide information for a spot or coastal zone passed in the launching intent under
 * "entity". onCreate builds the response listener, inflates and hides the content views, then
 * requests the info from DataManager: a zone by its id, a spot by its latitude and longitude. A
 * response with a guide fills the title and HTML description and reveals a download button that
 * opens the guide URL. Network or data errors hide the loading state and show an error snackbar.
 * The subtitle toolbar is set up once, on the first resume.
 */
package com.zenvitix.marine.androidapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amazon.device.ads.AdRegistration;
import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfo;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.referential.Spot;

public class SpotInfoActivity<T extends Entity> extends EntityActivity implements DataManager.ErrorListener, View.OnClickListener {

    private static final String TAG = SpotInfoActivity.class.getSimpleName();

    /**
     * Set after the first onResume so the subtitle toolbar is built only once per activity
     * instance.
     */
    private boolean mToolBarSetted;

    private Entity mEntity;

    private TextView mLoadingTextView;
    private ProgressBar mProgressBar;

    private TextView mInfoTitleTextView;
    private TextView mContentTextView;
    private Button mDownloadButton;
    private ImageView mSpotImageView;

    private DataManager.Listener<SpotZoneInfo> mSpotInformationListener;

    /**
     * Last response, kept so onClick can read the guide URL after the content is shown.
     */
    private SpotZoneInfo mSpotInformation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get extras
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null) {
            // The entity must be present, since initViews switches on its type and startEntityInfo
            // picks the request from it.
            mEntity = bundle.getParcelable("entity");
        }


        // The listener has to exist before startEntityInfo hands it to DataManager.
        initBulletinListeners();

        // Views are inflated and looked up before the request starts, because the response
        // listener writes straight into them.
        setContentView(R.layout.activity_spot_info);

        // init views
        initViews();
        // start call information
        startEntityInfo();

        mediateAmazonAdaptor();


    }


    /**
     * Coastal zones are looked up by id, spots by coordinates; any other entity type sends no
     * request, so the progress bar stays visible.
     */
    private void startEntityInfo(){
        if(mEntity instanceof  CoastalZone){
            DataManager.getInstance().getZoneInfoV20(mEntity.getId(),mSpotInformationListener, this);
        }
        else if(mEntity instanceof Spot){
            DataManager.getInstance().getSpotInfoV20(((Spot)mEntity).getLatitude(),
                    ((Spot)mEntity).getLongitude(),mSpotInformationListener, this);

        }
    }


    private void initBulletinListeners() {

        // Spot / zone information listener
        mSpotInformationListener = new DataManager.Listener<SpotZoneInfo>() {
            @Override
            public void onResponse(SpotZoneInfo response) {
                // The response is stored and the loading state hidden even when it is null; title,
                // content and button become visible only when a guide is present, otherwise they
                // stay GONE.
                mSpotInformation = response;
                hideProgress();
                if(mSpotInformation!=null && mSpotInformation.getGuidesescales()!=null){
                    mInfoTitleTextView.setVisibility(View.VISIBLE);
                    mContentTextView.setVisibility(View.VISIBLE);
                    mDownloadButton.setVisibility(View.VISIBLE);
                    mInfoTitleTextView.setText(mSpotInformation.getGuidesescales().getTitre());
                    // The description is HTML, so it is rendered through Html.fromHtml rather than
                    // set as plain text.
                    mContentTextView.setText(Html.fromHtml(mSpotInformation.getGuidesescales().getDescription()));
                }
            }
        };
    }

    /**
     * Registers the app key with the ad SDK's AdRegistration, once per onCreate.
     */
    private void mediateAmazonAdaptor() {
        // Registers the Amazon ads app key
        String appKey = "YOUR_AMAZON_APP_KEY";

        AdRegistration.getInstance(appKey, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; returning true still lets the options menu be displayed.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mToolBarSetted) {
            setupSubtitleToolBar(true, mEntity);
            mToolBarSetted = true;
        }

    }


    private void initViews() {
        mProgressBar = (ProgressBar) findViewById(R.id.loading_progressbar);
        mLoadingTextView = (TextView) findViewById(R.id.loading_textview);
        mInfoTitleTextView = (TextView) findViewById(R.id.spot_info_title);
        mContentTextView = (TextView) findViewById(R.id.spot_info_content);
        mDownloadButton = (Button) findViewById(R.id.download_button);
        mSpotImageView = (ImageView) findViewById(R.id.spot_type_imageview);

        // One margin value is applied to both sides of the title, content and button.
        int marginInPx = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getApplicationContext());
        // Adds left/right margins to the content widgets
        ScreenUtils.getsINSTANCE().setLeftRightMargins(mInfoTitleTextView, marginInPx, marginInPx);
        ScreenUtils.getsINSTANCE().setLeftRightMargins(mContentTextView, marginInPx, marginInPx);
        ScreenUtils.getsINSTANCE().setLeftRightMargins(mDownloadButton, marginInPx, marginInPx);

        // Initial loading state: progress and loading text shown, content hidden until a response
        // arrives.
        mProgressBar.setVisibility(View.VISIBLE);
        mLoadingTextView.setVisibility(View.VISIBLE);
        mInfoTitleTextView.setVisibility(View.GONE);
        mContentTextView.setVisibility(View.GONE);
        mDownloadButton.setVisibility(View.GONE);

        // init on click listener
        mDownloadButton.setOnClickListener(this);

        // Set image based on the spot type
        switch (mEntity.getEntityType()) {
            case BEACH:
            case COVE:
                mSpotImageView.setImageResource(R.drawable.home_img_plage);
                break;
            case BOARDING:
                mSpotImageView.setImageResource(R.drawable.home_img_glisse);
                break;
            case FISHING:
            case DIVING:
                mSpotImageView.setImageResource(R.drawable.home_img_peche);
                break;
            case HARBOUR:
            case ANCHORAGE:
                mSpotImageView.setImageResource(R.drawable.home_img_port);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the success path and both error callbacks.
     */
    private void hideProgress() {

        mProgressBar.setVisibility(View.GONE);
        mLoadingTextView.setVisibility(View.GONE);

    }


    @Override
    public Entity getItem() {
        return mEntity;
    }

    @Override
    public void onNetworkErrorResponse(VolleyError volleyError) {
        // Network and data errors get the same handling: loading state hidden and a generic
        // load-error snackbar.
        hideProgress();
        showErrorSnackbar(getString(R.string.error_data_load));
    }

    @Override
    public void onDataErrorResponse(MarineError marineError) {
        hideProgress();
        showErrorSnackbar(getString(R.string.error_data_load));
    }


    @Override
    public void onClick(View v) {
        // Acts only after a response with a guide has arrived; the guide URL is handed to any app
        // that handles ACTION_VIEW.
        if (v == mDownloadButton && mSpotInformation!=null && mSpotInformation.getGuidesescales()!=null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(mSpotInformation.getGuidesescales().getUrl()));
            startActivity(intent);
        }
    }
}
