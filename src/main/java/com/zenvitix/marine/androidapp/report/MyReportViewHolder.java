/*
 * Fills one row of the user's report list. The constructor looks up every child view once. `bind`
 * stores the report and context, then, for view type 0 only, fills three sections in order: a
 * media thumbnail, a comment, and wind and sea observations. Each section is shown when its data
 * is present and set to GONE otherwise, so a recycled holder does not keep the previous row's
 * section. Observation text, colours and rotation come from the passed content description, and
 * the report's sea value is resolved against the parent report's sea-height list. Taps on the
 * image container call the adapter's listener with the current position and report.
 */
package com.zenvitix.marine.androidapp.report;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.androidapp.utils.IodHelper;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.model.report.HauteurMer;
import com.zenvitix.marine.core.model.report.Report;
import com.zenvitix.marine.core.model.report.Reports;
import com.zenvitix.marine.core.model.units.AngleUnit;
import com.zenvitix.marine.core.model.units.SpeedUnit;

public class MyReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Set on every bind and used for resources, colours and unit names. It is null until the first
     * bind.
     */
    private Context mContext;

    /**
     * The report from the latest bind, which `onClick` also hands to the listener. It is null
     * before any bind.
     */
    private Reports mMyReport;

    private ImageLoader mImageLoader;

    private static final String TAG = MyReportViewHolder.class.getSimpleName();

    private MyReportAdapter.myReportClickListener mMyReportClickListener;

    private LinearLayout mImageContainer;

    private NetworkImageView mMyReportThumbnail;

    private ImageView mMediaPlay;

    private TextView mImageContainerLabel;

    private LinearLayout mCommentContainer;

    private TextView mCommentTime;

    private TextView mComment;

    private LinearLayout mObservationContainer;

    private TextView mObservationTime;

    private ImageView mWindDirection;

    private TextView mWindDirectionSpeed;

    private TextView mMerDirection;

    private ImageView mWaveHeight;

    /**
     * Fixed at construction. Only type 0 gets a click listener and has its views populated.
     */
    private int mViewType;

    public MyReportViewHolder(View itemView, int type, MyReportAdapter.myReportClickListener myReportClickListener) {
        super(itemView);
        mImageLoader = MeteoMarineApplication.getInstance().getImageLoader();
        mViewType = type;
        mMyReportClickListener = myReportClickListener;
        if (mImageLoader == null)
            mImageLoader = MeteoMarineApplication.getInstance().getImageLoader();

        mImageContainer = itemView.findViewById(R.id.my_report_photo_container);
        mMyReportThumbnail = itemView.findViewById(R.id.my_report_photo);
        mMediaPlay = itemView.findViewById(R.id.my_report_play_button);
        mImageContainerLabel = itemView.findViewById(R.id.my_report_photo_label);
        mCommentContainer = itemView.findViewById(R.id.my_report_comment_container);
        mCommentTime = itemView.findViewById(R.id.my_report_comment_time);
        mComment = itemView.findViewById(R.id.my_report_comment);
        mObservationContainer = itemView.findViewById(R.id.observation_container);
        mObservationTime = itemView.findViewById(R.id.my_report_observation_time);
        mWindDirection = itemView.findViewById(R.id.my_report_wind_direction_imageview);
        mWindDirectionSpeed = itemView.findViewById(R.id.my_report_wind_speed_textview);
        mMerDirection = itemView.findViewById(R.id.my_report_mer_direction);
        mWaveHeight = itemView.findViewById(R.id.wave_height_indicator);

        // view type 0 is the report content row
        if (mViewType == 0) {
            // Only the image container is clickable; taps on the comment or observation areas do
            // not reach `onClick`.
            mImageContainer.setOnClickListener(this);
        }
    }

    /**
     * For a view type other than 0 this only stores the report and context, and no view changes.
     * `contentDescription` and `report` are used only by the observation section.
     */
    public void bind(Reports myReports, Context context, MyReportContentDescription contentDescription, Report report) {
        mMyReport = myReports;
        mContext = context;
        if (mViewType == 0) {
            imageContainerDataPopulate();
            populateCommentData();
            populateObservationData(contentDescription, report);
        }
    }

    /**
     * setting image container data
     */
    private void imageContainerDataPopulate() {
        if (mMyReport.getVignette() != null && !mMyReport.getVignette().isEmpty()) {
            mImageContainer.setVisibility(View.VISIBLE);
            // Only the media type "PHO" hides the play button; any other type, including null,
            // shows it over the thumbnail.
            if (mMyReport.getTypeMedia() != null && mMyReport.getTypeMedia().equals("PHO")) {
                mMediaPlay.setVisibility(View.GONE);
            } else {
                mMediaPlay.setVisibility(View.VISIBLE);
            }

            // The label is empty when the place name is null, so the date is shown only alongside
            // a place name, as "name | timestamp". The comment and observation sections build the
            // same label.
            String label = mMyReport.getLieuNom() == null ?
                    "" :
                    mMyReport.getLieuNom() + " | " + DateUtils.getMyReportTimeStamp(mMyReport.getDate());

            mImageContainerLabel.setText(label);

            int height = (int) mContext.getResources().getDimension(R.dimen.news_medium_image_height);
            // Width is the device width minus one horizontal margin; for example, a 1080 px screen
            // with a 48 px margin gives 1032 px. Height is a fixed dimension.
            int width = (int) ScreenUtils.getsINSTANCE().getDeviceWidthInPx(mContext) - (int) mContext.getResources().getDimension(R.dimen.activity_horizontal_margin);

            // `IodHelper` turns the thumbnail address into a resized PNG request at full quality
            // for those pixel sizes. Volley's `NetworkImageView` then loads it through the shared
            // image loader.
            mMyReportThumbnail.setImageUrl(
                    IodHelper.parseUri(mMyReport.getVignette(),
                            width, height,
                            IodHelper.Quality.Percent_100,
                            IodHelper.Decoration.Neutral,
                            0,
                            IodHelper.CropOperation.Resize,
                            0,
                            IodHelper.ImageExt.Png)
                            .toString(), mImageLoader);

        } else {
            mImageContainer.setVisibility(View.GONE);
        }
    }

    /**
     * setting comment data
     */
    private void populateCommentData() {
        // A null or empty comment hides the whole comment block.
        if (mMyReport.getComment() != null && !mMyReport.getComment().isEmpty()) {
            mCommentContainer.setVisibility(View.VISIBLE);

            String label = mMyReport.getLieuNom() == null ?
                    "" :
                    mMyReport.getLieuNom() + " | " + DateUtils.getMyReportTimeStamp(mMyReport.getDate());

            mCommentTime.setText(label);
            mComment.setText(mMyReport.getComment());
        } else {
            mCommentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * set Observation data
     */
    private void populateObservationData(MyReportContentDescription contentDescription, Report report) {
        // A non-numeric wind or sea value, or a sea index outside the list, throws here; it is
        // logged, and the wind and sea views not yet set keep these placeholders.
        mWindDirection.setVisibility(View.INVISIBLE);
        mWindDirectionSpeed.setText(" - ");
        mMerDirection.setText(" - ");
        mWaveHeight.setBackground(null);
        try {
            // The block appears if any one of the three values is present. For example, a report
            // with only a sea value shows the sea height, a hidden wind arrow and " - " for speed.
            if (mMyReport.getDirectionVent() != null || mMyReport.getForceVent() != null || mMyReport.getHauteurMer() != null) {
                mObservationContainer.setVisibility(View.VISIBLE);

                String dateString = mMyReport.getLieuNom() == null ?
                        "" :
                        mMyReport.getLieuNom() + " | " + DateUtils.getMyReportTimeStamp(mMyReport.getDate());

                mObservationTime.setText(dateString);

                if (mMyReport.getDirectionVent() != null && mMyReport.getForceVent() != null) {
                    // The arrow is tinted and rotated only when the colour lookup is not -1 and
                    // the orientation is neither 999 nor -999; otherwise the tint is cleared and
                    // the arrow hidden.
                    // The colour uses the knot-converted force, while the orientation check uses
                    // the raw force.
                    if (contentDescription.getWindSpeedColor(
                            new SpeedUnit(SpeedUnit.getknotValue(Integer.valueOf(mMyReport.getForceVent())))) != -1 &&
                            contentDescription.getWindDirectionOrientation(new AngleUnit(Integer.valueOf(mMyReport.getDirectionVent())),
                                    new SpeedUnit(Integer.valueOf(mMyReport.getForceVent()))) != 999 &&
                            contentDescription.getWindDirectionOrientation(new AngleUnit(Integer.valueOf(mMyReport.getDirectionVent())),
                                    new SpeedUnit(Integer.valueOf(mMyReport.getForceVent()))) != -999) {
                        // The rotation comes from the overload taking the whole report, not from
                        // the angle and speed pair checked above.
                        mWindDirection.setImageResource(contentDescription.getWindDirectionImage());
                        mWindDirection.setRotation((float) contentDescription.getWindDirectionOrientation(mMyReport));
                        mWindDirection.setColorFilter(contentDescription.getWindSpeedColor(new SpeedUnit(SpeedUnit.getknotValue(Integer.valueOf(mMyReport.getForceVent())))),
                                PorterDuff.Mode.SRC_IN);
                        mWindDirection.setVisibility(View.VISIBLE);
                    } else {
                        mWindDirection.clearColorFilter();
                        mWindDirection.setVisibility(View.INVISIBLE);
                    }
                } else
                    mWindDirection.setVisibility(View.INVISIBLE);

                if (mMyReport.getForceVent() == null) {
                    mWindDirectionSpeed.setText(" - ");
                    mWindDirectionSpeed.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                } else {
                    // The raw force is converted to knots and formatted by the content
                    // description, then suffixed with the short name of the user's speed unit. The
                    // text colour is set to black in both branches.
                    long windSpeed = SpeedUnit.getknotValue(Integer.valueOf(mMyReport.getForceVent()));
                    String wind = contentDescription.getWindSpeed(windSpeed) + " " + UnitManager.getInstance().getSpeedUnitPreference().getShortName(mContext);
                    mWindDirectionSpeed.setText(wind);
                    mWindDirectionSpeed.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                }

                if (mMyReport.getHauteurMer() == null) {
                    mMerDirection.setText(" - ");
                    mWaveHeight.setBackground(null);
                } else {
                    String waveSize;
                    // The sea value is a 1-based index into the parent report's list: "3" selects
                    // the element at index 2.
                    HauteurMer hauteurMer = report.getHauteurMer()
                            .get(Integer.valueOf(mMyReport.getHauteurMer()) - 1);
                    // The maximum height is shown when present, otherwise the minimum; the maximum
                    // passes through `toString` and is parsed back as a double.
                    if (hauteurMer.getHauteurMaxi() == null) {
                        waveSize = contentDescription.getWindSeaHeight(hauteurMer.getHauteurMini()) + " " + UnitManager.getInstance().getHeightUnitPreference().getShortName(mContext);
                    } else {
                        waveSize = contentDescription.getWindSeaHeight(Double.valueOf(hauteurMer.getHauteurMaxi().toString())) + " " + UnitManager.getInstance().getHeightUnitPreference().getShortName(mContext);
                    }
                    mMerDirection.setText(waveSize);
                    // The wave icon is chosen from the raw sea index, not from the resolved
                    // height.
                    mWaveHeight.setBackground(contentDescription.getWaveHeightImageResource(Integer.valueOf(mMyReport.getHauteurMer())));
                }
            } else {
                mObservationContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Only the exception text is logged; views set before the failure keep their new
            // values.
            Log.e(TAG, "populateObservationData: " + e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        if (mMyReportClickListener != null) {
            // `getAdapterPosition` returns `RecyclerView.NO_POSITION` (-1) when the row is no
            // longer bound to an adapter item.
            mMyReportClickListener.onReportClicked(getAdapterPosition(), mMyReport);
        }
    }
}
