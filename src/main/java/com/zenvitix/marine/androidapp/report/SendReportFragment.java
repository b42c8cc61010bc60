/*
 * Builds and submits a sea-condition report: a location (a device fix or a chosen spot), a wind
 * direction picked on a compass ring, wind force and sea height from two seek bars, a comment, and
 * an optional photo or video. The referential Report, whose sea-height ranges size one seek bar,
 * is parsed from JSON cached in preferences under "reportWindDirection". If there is no cache or
 * parsing fails, it is fetched through DataManager, and onStringResponse caches the raw response
 * for the next time. Each input handler writes a nullable string or byte field and then calls
 * checkFormData, which shows either the enabled or the disabled send button. The hosting
 * ReportActivity supplies the last location, location updates and the progress dialog. initView
 * must run in onCreateView before onViewCreated uses the bound views.
 */
package com.zenvitix.marine.androidapp.report;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.solsafen.bkdroid.util.FileUtils;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.SearchActivity;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity;
import com.zenvitix.marine.androidapp.ui.account.AccountEntry;
import com.zenvitix.marine.androidapp.utils.AppLog;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.report.HauteurMer;
import com.zenvitix.marine.core.model.report.Report;
import com.zenvitix.marine.core.model.report.ReportEnvelope;
import com.zenvitix.marine.core.model.units.SpeedUnit;
import com.zenvitix.marine.core.utils.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.codehaus.jackson.type.TypeReference;

/**
 * Serves as the click handler for its own views and for the media dialog, and as the error and
 * raw-string listener of the referential request. The send request uses separate listeners, so a
 * failed send leaves the cached referential JSON in place.
 */
public class SendReportFragment extends AbstractFragment implements View.OnClickListener, DataManager.ErrorListener,
        DataManager.ResponseStringListener {
    private static final String TAG = "SendReportFragment";
    /**
     * The code requestPermissions in onCreateView passes; onRequestPermissionsResult starts the
     * location request only for it.
     */
    private static final int PERMISSION_REQUEST = 1007;
    /**
     * Request codes for the gallery pick, still capture and video capture; onActivityResult
     * dispatches on them alongside the search request code 1235.
     */
    private static final int MEDIA_FROM_GALLERY_REQUEST = 1008;
    private static final int MEDIA_FROM_CAMERA_REQUEST = 1009;
    private static final int MEDIA_FROM_VIDEO_REQUEST = 1010;

    /**
     * Filled by hasPermissions with only the permissions not yet granted, and cleared at the start
     * of each call so repeated checks never duplicate entries; onCreateView requests exactly this
     * list.
     */
    private ArrayList<String> permissionsList = new ArrayList<>();
    private Dialog mDialog;
    /**
     * Referential content, null until the cached JSON is parsed or the network response arrives;
     * its getHauteurMer list sets the sea-height seek bar maximum and is indexed by
     * populateMerData.
     */
    private Report mReport;
    private Entity mSpot;
    /**
     * Raw JSON read from preferences in onViewCreated; parsed into mReportEnvelope when not empty.
     */
    private String mWindDetails;
    private View mRootView;
    private TextView mTermsAndCondition;
    private TextView mLocationLabel;
    private RelativeLayout mSearchContainer;
    private FrameLayout mWindDirectionContainer;
    private ImageView mWindDirectionCompass;
    private TextView mWindDirectionSelectedText;
    private ImageView mDirectionImageView;
    private TextView mLocationText;
    private ImageView mSearchIcon;
    private ImageView mLocationIcon;
    private ImageView mClearIcon;
    /**
     * The preview and the media selector container take turns: showPreview shows the first and
     * hides the second, and hidePreview does the reverse.
     */
    private ImageView mMediaPreview;
    private LinearLayout mMediaSelectorContainer;
    private TextView mMerTotalValueUnit;
    private TextView mForceDuVentValueUnit;
    private LinearLayout mSendReportAlertContainer;
    private LinearLayout mSendReportLoginContainer;
    /**
     * Only one of these two is visible at a time; checkFormData picks which, and only the enabled
     * one has a click listener.
     */
    private TextView mSendReportButton;
    private TextView mSendReportButtonDisable;
    private TextView mNavigateToLogin;
    private SeekBar mForceDuVentSeekBar;
    private SeekBar mMerTotalSeekBar;
    private TextView mForceDuVentValue;
    private TextView mMerTotalMinValue;
    private TextView mMerTotalMaxValue;
    private RadioButton mSendReportRadioButton;
    private EditText mSendReportEditText;
    private ReportEnvelope mReportEnvelope;
    private ReportActivity mReportActivity;
    private ReportInteractionListener mReportInteractionListener;

    /**
     * Form values handed to sendReportToServer. Each stays null until the user sets it, and
     * checkFormData tests them for null only. mLocationId and mLocationType come from a chosen
     * spot; mLat and mLong come from a device fix.
     */
    private String mLocationId;
    private String mLocationType;
    private String mDirVent;
    private String mHauterMer;
    private String mForceVent;
    private String mComment;
    private String mLat;
    private String mLong;
    /**
     * Whole bytes of the attached photo or video, held in memory and sent as they are; mMediaType
     * is set together with it and both are cleared by hidePreview.
     */
    private byte[] mMediaContent;
    private String mMediaType;
    private ReportContentDescription mReportContentDescription;
    /**
     * mReportListener receives the parsed referential Report; mSendReportListener receives the
     * server's reply to a submitted report.
     */
    private DataManager.Listener<Report> mReportListener;
    private DataManager.Listener<Report> mSendReportListener;
    private View mSendReportContainer;

    public SendReportFragment() {
    }

    /**
     * The activity and listener are kept only in fields, not in the fragment's arguments bundle,
     * and every later use checks them for null.
     */
    public static SendReportFragment newInstance(ReportActivity activity, ReportInteractionListener listener) {
        SendReportFragment fragment = new SendReportFragment();
        fragment.setReportActivity(activity);
        fragment.setReportInteractionListener(listener);
        return fragment;
    }

    public void setReportActivity(ReportActivity activity) {
        this.mReportActivity = activity;
    }

    public void setReportInteractionListener(ReportInteractionListener reportInteractionListener) {
        this.mReportInteractionListener = reportInteractionListener;
    }

    /**
     * When any permission is missing, the missing ones are requested and location updates start
     * from onRequestPermissionsResult; otherwise they start here. Views are bound and listeners
     * built before returning, so onViewCreated and the callbacks can use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_send_report, container, false);

        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(getActivity(), permissionsList.toArray(new String[0]), PERMISSION_REQUEST);
        } else if (hasPermissions() && getActivity() != null) {
            ((ReportActivity) getActivity()).startLocationRequest();
        }
        initView();
        initListener();
        return mRootView;
    }


    /**
     * Binds every view once, then registers this fragment as click handler for the search box,
     * clear icon, media selector, preview, send button, terms radio, selected-direction text and
     * login link.
     */
    private void initView() {

        mLocationLabel = mRootView.findViewById(R.id.location_label);
        mSearchContainer = mRootView.findViewById(R.id.search_container);
        mWindDirectionContainer = mRootView.findViewById(R.id.wind_direction_container);
        mWindDirectionCompass = mRootView.findViewById(R.id.compass_image);
        mWindDirectionSelectedText = mRootView.findViewById(R.id.wind_direction_selected_text);
        mSearchIcon = mRootView.findViewById(R.id.search_imageview);
        mLocationIcon = mRootView.findViewById(R.id.search_geoloc_imagebutton);
        mClearIcon = mRootView.findViewById(R.id.search_clear_imagebutton);
        mLocationText = mRootView.findViewById(R.id.search_edittext);
        mTermsAndCondition = mRootView.findViewById(R.id.report_photo_terms_conditions);
        mMediaSelectorContainer = mRootView.findViewById(R.id.select_media_container);
        mMediaPreview = mRootView.findViewById(R.id.media_preview);
        mForceDuVentValue = mRootView.findViewById(R.id.force_du_vent_value);
        mForceDuVentValueUnit = mRootView.findViewById(R.id.force_du_vent_value_unit);
        mForceDuVentSeekBar = mRootView.findViewById(R.id.force_du_vent_seek_bar);
        mMerTotalMinValue = mRootView.findViewById(R.id.mer_total_min_value);
        mMerTotalMaxValue = mRootView.findViewById(R.id.mer_total_max_value);
        mMerTotalValueUnit = mRootView.findViewById(R.id.mer_total_value_unit);
        mSendReportLoginContainer = mRootView.findViewById(R.id.send_report_button_container);
        mMerTotalSeekBar = mRootView.findViewById(R.id.mer_total_seek_bar);
        mSendReportEditText = mRootView.findViewById(R.id.send_report_comment);
        mSendReportRadioButton = mRootView.findViewById(R.id.send_report_radio_button);
        mSendReportButton = mRootView.findViewById(R.id.send_report_btn);
        mSendReportButtonDisable = mRootView.findViewById(R.id.send_report_btn_disable);
        mSendReportAlertContainer = mRootView.findViewById(R.id.send_report_alert_container);
        mSendReportContainer = mRootView.findViewById(R.id.send_report_container);
        mNavigateToLogin = mRootView.findViewById(R.id.navigate_to_login_screen);

        // The terms text is set from HTML in updateDataToView; LinkMovementMethod makes the links
        // inside it tappable.
        mTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
        mSearchContainer.setOnClickListener(this);
        mClearIcon.setOnClickListener(this);
        mMediaSelectorContainer.setOnClickListener(this);
        mMediaPreview.setOnClickListener(this);
        mSendReportButton.setOnClickListener(this);
        mSendReportEditText.addTextChangedListener(mCommentWatcher);
        mSendReportRadioButton.setOnClickListener(this);
        mWindDirectionSelectedText.setOnClickListener(this);
        mNavigateToLogin.setOnClickListener(this);
        // Formats wind speed and sea height for display; used by populateForceData and
        // populateMerData.
        mReportContentDescription = new ReportContentDescription();


    }

    /**
     * The send button is enabled only when three things hold: there is a location (a lat/long pair
     * or a spot id/type pair), there is at least one piece of content, and the terms are accepted
     * if media is attached. Example: a GPS fix plus the comment "calm" enables it; a GPS fix plus
     * a photo with the radio unchecked keeps it disabled.
     */
    private void checkFormData() {
        boolean isLocationOk = false;
        boolean isMediaOk = false;
        if (mLat != null
                && mLong != null) {
            isLocationOk = true;
        }

        if (mLocationId != null
                && mLocationType != null) {
            isLocationOk = true;
        }

        // Any single item is enough: a comment, a direction, a force, a sea height or media.
        if (mComment != null ||
                mDirVent != null ||
                mForceVent != null ||
                mHauterMer != null ||
                mMediaContent != null) {
            isMediaOk = true;
        }

        boolean isSendButtonEnabled = isLocationOk && isMediaOk && isAcceptMediaTermsAndCondition();

        if (isSendButtonEnabled) {
            mSendReportButton.setVisibility(View.VISIBLE);
            mSendReportButtonDisable.setVisibility(View.GONE);
        } else {
            mSendReportButton.setVisibility(View.GONE);
            mSendReportButtonDisable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The terms radio matters only when media is attached; with no media this returns true
     * whatever the radio state.
     */
    private boolean isAcceptMediaTermsAndCondition() {
        boolean isAccepted = true;
        if (mMediaContent != null) {
            isAccepted = mSendReportRadioButton.isChecked();
        }

        return isAccepted;
    }

    private void initListener() {
        // Called when the referential data arrives from the network: it stores it, closes the
        // progress dialog and only then configures the seek bars, which need mReport.
        mReportListener = new DataManager.Listener<Report>() {
            @Override
            public void onResponse(Report response) {
                mReport = response;
                if (mReportActivity != null) {
                    mReportActivity.dismissAlertDialog();
                }
                setSeekBarAttr();
            }
        };
        // After a successful send, shows the server's description, closes the dialog and asks the
        // host to reset the form.
        mSendReportListener = new DataManager.Listener<Report>() {
            @Override
            public void onResponse(Report response) {
                Toast.makeText(getContext(), response.getDesc(), Toast.LENGTH_SHORT).show();
                if (mReportActivity != null) {
                    mReportActivity.dismissAlertDialog();
                }
                if (mReportInteractionListener != null) {
                    mReportInteractionListener.resetSendReport();
                }
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guards the resource and preference reads below from running while the fragment is
        // detached.
        if (!isAdded()) return;

        // When the cached text is empty or fails to parse, mReportEnvelope stays null and the
        // network request below is made instead.
        mWindDetails = AppPreferences.getInstance().getStringSharedPreferences("reportWindDirection");
        if (!mWindDetails.isEmpty()) {
            mReportEnvelope = getReport(new TypeReference<ReportEnvelope>() {
            }, mWindDetails);
        }
        if (mReportEnvelope == null) {
            startReferentialMeteoService();
        } else {
            mReport = mReportEnvelope.getContent();
            setSeekBarAttr();
        }
        // Fills location, terms and units first, then applies any spot passed in the activity's
        // intent, which hides the lat/long label in favour of the spot name.
        updateDataToView();
        getEntityIntent();
    }

    /**
     * Each step is 10 progress units, and progress 0 means "not set". Sea height max is ranges ×
     * 10: with 4 ranges the max is 40, and progress 10–40 maps to indices 0–3 through progress/10
     * − 1. A wind force max of 130 gives positions 0 to 12. Listeners are attached after the
     * progress reset.
     */
    private void setSeekBarAttr() {
        mMerTotalSeekBar.incrementProgressBy(10);
        mMerTotalSeekBar.setProgress(0);
        mMerTotalSeekBar.setMax(mReport.getHauteurMer().size() * 10);
        mMerTotalSeekBar.setOnSeekBarChangeListener(merSeekListener);
        mForceDuVentSeekBar.incrementProgressBy(10);
        mForceDuVentSeekBar.setProgress(0);
        mForceDuVentSeekBar.setMax(130);
        mForceDuVentSeekBar.setOnSeekBarChangeListener(forceSeekListener);
    }

    /**
     * Shows the progress dialog. This fragment is passed as both error listener and string
     * listener, so the raw response is cached by onStringResponse and failures clear the cache;
     * the parsed Report goes to mReportListener.
     */
    private void startReferentialMeteoService() {
        if (mReportActivity != null) {
            mReportActivity.initAndShowProgressDialog();
        }
        DataManager.getInstance().getReportWindDetails(this, mReportListener, this, "referentielMeteo");
    }

    /**
     * The extra marks the search as launched for a report result; request code 1235 is the one
     * onActivityResult matches.
     */
    private void startSearchActivity() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("send_report_result_intent_key", true);
        startActivityForResult(intent, 1235);
    }

    /**
     * The host activity may carry a preselected spot under "entity"; each null check avoids a
     * crash when the fragment is opened without extras.
     */
    private void getEntityIntent() {
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            mSpot = getActivity().getIntent().getExtras().getParcelable("entity");
            updateLocationDetail();
        }
    }

    /**
     * Shows the spot name, swaps the search and geolocation icons for the clear icon, stores the
     * id and entity type as strings, and hides the lat/long label. mLat and mLong are left as they
     * are, so clearing the spot can show the label again.
     */
    private void updateLocationDetail() {
        if (mSpot == null) {
            return;
        }
        mLocationText.setText(mSpot.getName());
        mClearIcon.setVisibility(View.VISIBLE);
        mSearchIcon.setVisibility(View.GONE);
        mLocationIcon.setVisibility(View.GONE);
        mLocationId = String.valueOf(mSpot.getId());
        mLocationType = String.valueOf(mSpot.getEntityType().rawValue());
        if (mLocationLabel.getVisibility() == View.VISIBLE) {
            mLocationLabel.setVisibility(View.GONE);
        }
    }

    /**
     * The progress dialog is shown first and closed in finally, whatever branch runs or throws.
     * The early returns inside the try still run finally but skip the closing checkFormData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mReportActivity != null) {
            mReportActivity.initAndShowProgressDialog();
        }
        try {
            if (requestCode == 1235) {
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    mSpot = data.getExtras().getParcelable("entity");
                    updateLocationDetail();
                }
            } else if (requestCode == MEDIA_FROM_GALLERY_REQUEST) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImageUri = data.getData();
                    if (getActivity() != null && selectedImageUri != null) {
                        try {
                            // A gallery URI is classified by substring: "images" or "photos" means
                            // image, "video" means video, and any other URI is ignored. An image
                            // preview is the full decoded bitmap; a video preview is a micro
                            // thumbnail built from the resolved file path.
                            if (selectedImageUri.toString().contains("images") || selectedImageUri.toString().contains("photos")) {
                                String realPath = getRealPathFromURI(selectedImageUri);
                                Bitmap preview = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImageUri);
                                convertMediaToBinary(true, new File(realPath), null);
                                showPreview(preview);
                            } else if (selectedImageUri.toString().contains("video")) {
                                String realPath = getRealPathFromURI(selectedImageUri);

                                Bitmap preview = ThumbnailUtils.createVideoThumbnail(realPath, MediaStore.Video.Thumbnails.MICRO_KIND);
                                convertMediaToBinary(false, new File(realPath), null);
                                showPreview(preview);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }
                    } else {
                        return;
                    }
                }
            } else if (requestCode == MEDIA_FROM_CAMERA_REQUEST) {
                // Without an output URI, the camera app returns only a small bitmap in the "data"
                // extra. It is shown, then compressed to PNG (lossless, so the quality of 100 has
                // no effect) and stored as bytes with no file involved.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (getActivity() != null) {
                        showPreview((Bitmap) data.getExtras().get("data"));
                        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
                        ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, outstr);
                        convertMediaToBinary(true, null, outstr.toByteArray());

                    } else {
                        return;
                    }
                }
            } else if (requestCode == MEDIA_FROM_VIDEO_REQUEST) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedVideoUri = data.getData();
                    if (getActivity() != null && selectedVideoUri != null) {
                        // Recorded video is read from its resolved file path; the preview is a
                        // micro thumbnail of it.
                        String realPath = getRealPathFromURI(selectedVideoUri);
                        showPreview(ThumbnailUtils.createVideoThumbnail(realPath, MediaStore.Video.Thumbnails.MICRO_KIND));
                        convertMediaToBinary(false, new File(realPath), null);
                    } else {
                        return;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "onActivityResult: " + e.toString());
        } finally {
            if (mReportActivity != null) {
                mReportActivity.dismissAlertDialog();
            }
        }
        checkFormData();
    }

    /**
     * A file is read in full and takes precedence over the byte array. If both are null,
     * mMediaContent keeps its earlier value while mMediaType is still overwritten. Images get type
     * "2" and everything else "3".
     */
    private void convertMediaToBinary(boolean isImage, File media, byte[] data) {
        if (media != null) {
            mMediaContent = FileUtils.readBytes(media);
        } else if (data != null) {
            mMediaContent = data;
        }
        if (isImage) {
            mMediaType = "2";
        } else {
            mMediaType = "3";
        }
    }

    /**
     * Queries the content resolver for the DATA column of the first row. It falls back to the
     * URI's own path when there is no cursor, no row or no such column, and it closes the cursor
     * on every path that opened one.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            boolean hasRow = cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (!hasRow || index == -1) {
                cursor.close();
                return contentUri.getPath();
            }
            String path = cursor.getString(index);
            cursor.close();
            return path;
        }
    }

    /**
     * Replaces the media selector with the preview image.
     */
    private void showPreview(Bitmap bitmap) {
        if (mMediaPreview.getVisibility() == View.GONE) {
            mMediaPreview.setVisibility(View.VISIBLE);
            mMediaPreview.setImageBitmap(bitmap);
        }
        if (mMediaSelectorContainer.getVisibility() == View.VISIBLE) {
            mMediaSelectorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the preview removes the attachment: it restores the selector, unchecks the terms
     * radio and nulls the bytes and type, so checkFormData no longer requires the terms.
     */
    private void hidePreview() {
        if (mMediaPreview.getVisibility() == View.VISIBLE) {
            mMediaPreview.setVisibility(View.GONE);
        }
        if (mMediaSelectorContainer.getVisibility() == View.GONE) {
            mMediaSelectorContainer.setVisibility(View.VISIBLE);
        }
        mSendReportRadioButton.setChecked(false);
        mMediaContent = null;
        mMediaType = null;
    }

    /**
     * Uses the host's last known location for the label. The terms HTML is parsed with
     * FROM_HTML_MODE_LEGACY from API 24 on and with the one-argument form before it. Unit labels
     * follow the user's UnitManager preferences.
     */
    private void updateDataToView() {
        if (getActivity() != null) {
            setDataToLocationLabel(((ReportActivity) getActivity()).getLastLocation());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTermsAndCondition.setText(Html.fromHtml(getResources().getString(R.string.je_certifie_tre_l_auteur_de_cette_photo_et_j_accepte_les_conditions_de_mod_ration_de_meteo_consult), Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTermsAndCondition.setText(Html.fromHtml(getResources().getString(R.string.je_certifie_tre_l_auteur_de_cette_photo_et_j_accepte_les_conditions_de_mod_ration_de_meteo_consult)));
        }
        mForceDuVentValueUnit.setText(UnitManager.getInstance().getSpeedUnitPreference().getShortName(getContext()));
        mMerTotalValueUnit.setText(UnitManager.getInstance().getHeightUnitPreference().getShortName(getContext()));

        calculateWindDirectionHeight();
    }

    /**
     * The compass size is unknown until layout, so placement waits for the first pre-draw. The
     * listener removes itself first, so the eight labels are added once rather than on every
     * redraw.
     */
    private void calculateWindDirectionHeight() {
        mWindDirectionCompass.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Remove the listener before proceeding
                mWindDirectionCompass.getViewTreeObserver().removeOnPreDrawListener(this);

                // Get the measurements	here
                int imageHeight = mWindDirectionCompass.getMeasuredHeight();
                int imageWidth = mWindDirectionCompass.getMeasuredWidth();
                populateWindDirection(imageWidth, imageHeight);
                return true;
            }
        });
    }

    /**
     * Places eight tappable labels on a circle around the container's centre. Angle = i × 45 − 90
     * degrees, so index 0 sits at the top (screen y grows downward, sin(−90°) = −1) and index 2 on
     * the right. Odd indices show blank text but stay tappable. Each label is tagged with its
     * index for the click handler.
     */
    private void populateWindDirection(int imageWidth, int mWindDirectionCompassHeight) {
        String[] windDirection = new String[8];
        windDirection[0] = getResources().getString(R.string.North);
        windDirection[1] = getResources().getString(R.string.NorthEast);
        windDirection[2] = getResources().getString(R.string.East);
        windDirection[3] = getResources().getString(R.string.SouthEast);
        windDirection[4] = getResources().getString(R.string.South);
        windDirection[5] = getResources().getString(R.string.SouthWest);
        windDirection[6] = getResources().getString(R.string.West);
        windDirection[7] = getResources().getString(R.string.NorthWest);
        int absoluteRadius = mWindDirectionCompassHeight - (int) getResources().getDimension(R.dimen.report_wind_direction_radius);

        for (int i = 0; i < 8; i++) {
            TextView textViewDirection = new TextView(getContext());
            textViewDirection.setGravity(Gravity.CENTER);
            textViewDirection.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            Typeface typeface = null;
            textViewDirection.setTypeface(typeface, Typeface.BOLD);
            if (i % 2 != 0) {
                textViewDirection.setText("   ");
            } else {
                textViewDirection.setText(" " + windDirection[i] + " ");
            }
            textViewDirection.setPadding((int) getResources().getDimension(R.dimen.divider_margin), (int) getResources().getDimension(R.dimen.divider_margin), (int) getResources().getDimension(R.dimen.divider_margin), (int) getResources().getDimension(R.dimen.divider_margin));
            textViewDirection.setOnClickListener(windDirectionClickListener);
            textViewDirection.setTag(i);
            FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            flLayoutParams.gravity = Gravity.CENTER;
            textViewDirection.setLayoutParams(flLayoutParams);
            float angle = ((((float) i) * 360) / 8) - 90;
            // absoluteRadius / 2 is integer division before the float conversion. Example: height
            // 600 px minus a 100 px dimen gives 500, r = 250, and index 2 (angle 0) is translated
            // by (250, 0).
            float r = absoluteRadius / 2;
            float rad = (float) (angle * Math.PI / 180);
            textViewDirection.setTranslationX(r * (float) Math.cos(rad));
            textViewDirection.setTranslationY(r * (float) Math.sin(rad));
            // Rotating by angle + 90 leaves the top label upright and turns each other label to
            // face outward from the centre, for example by 90 degrees at index 2.
            textViewDirection.setRotation(angle + 90);
            mWindDirectionContainer.addView(textViewDirection);
        }

    }

    /**
     * Reads the index tag set in populateWindDirection and passes it to
     * populateWindDirectionImage.
     */
    private View.OnClickListener windDirectionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.valueOf(v.getTag().toString());
            if (mDirectionImageView != null) {
                int tag = Integer.valueOf(mDirectionImageView.getTag().toString());
                if (tag != position) {
                    populateWindDirectionImage(position);
                } else {
                    populateWindDirectionImage(position);
                }
            } else {
                populateWindDirectionImage(position);
            }
        }
    };

    /**
     * Stores the index as a digit string "0" to "7" in mDirVent, shows the direction name, and
     * replaces any previous arrow so only one exists. The new arrow sits at the image-radius dimen
     * with the same angle formula. Example: position 4 gives angle 90, a translation of (0, r)
     * below the centre and a rotation of 180.
     */
    private void populateWindDirectionImage(int position) {
        String[] windDirection = new String[8];
        windDirection[0] = getResources().getString(R.string.North);
        windDirection[1] = getResources().getString(R.string.NorthEast);
        windDirection[2] = getResources().getString(R.string.East);
        windDirection[3] = getResources().getString(R.string.SouthEast);
        windDirection[4] = getResources().getString(R.string.South);
        windDirection[5] = getResources().getString(R.string.SouthWest);
        windDirection[6] = getResources().getString(R.string.West);
        windDirection[7] = getResources().getString(R.string.NorthWest);

        switch (position) {
            case 0:
                mDirVent = "0";
                break;
            case 1:
                mDirVent = "1";
                break;
            case 2:
                mDirVent = "2";
                break;
            case 3:
                mDirVent = "3";
                break;
            case 4:
                mDirVent = "4";
                break;
            case 5:
                mDirVent = "5";
                break;
            case 6:
                mDirVent = "6";
                break;
            case 7:
                mDirVent = "7";
                break;
            default:
                break;
        }

        // The direction value is already stored above even if the container is missing; only the
        // drawing is skipped.
        if (mWindDirectionContainer == null) {
            return;
        }
        mWindDirectionSelectedText.setTextColor(ContextCompat.getColor(getContext(), R.color.bleu_4));
        mWindDirectionSelectedText.setText(windDirection[position]);
        if (mDirectionImageView != null) {
            mWindDirectionContainer.removeView(mDirectionImageView);
        }
        mDirectionImageView = new ImageView(getContext());
        mDirectionImageView.setBackgroundResource(R.drawable.report_directions_arrow);
        mDirectionImageView.setTag(position);
        FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flLayoutParams.gravity = Gravity.CENTER;
        mDirectionImageView.setLayoutParams(flLayoutParams);
        float angle = ((((float) position) * 360) / 8) - 90;
        float r = (float) (int) getResources().getDimension(R.dimen.report_wind_direction_image_radius);
        float rad = (float) (angle * Math.PI / 180);
        mDirectionImageView.setTranslationX(r * (float) Math.cos(rad));
        mDirectionImageView.setTranslationY((float) (int) getResources().getDimension(R.dimen.report_wind_direction_image_radius) * (float) Math.sin(rad));
        mDirectionImageView.setRotation(angle + 90);
        mWindDirectionContainer.addView(mDirectionImageView);
        checkFormData();
    }

    /**
     * Fills the label only while it is hidden, so later fixes do not overwrite a shown one. The
     * label uses 4 decimals in the default locale (43.29651 becomes "43.2965"), while mLat and
     * mLong keep full precision through string concatenation.
     */
    private void setDataToLocationLabel(Location lastLocation) {
        if (lastLocation != null && mLocationLabel.getVisibility() == View.GONE) {
            mLocationLabel.setVisibility(View.VISIBLE);
            mLocationLabel.setText(getString(R.string.latitude) + " : " + String.format("%.4f", lastLocation.getLatitude()) + " | " + getString(R.string.longitude) + " : " + String.format("%.4f", lastLocation.getLongitude()));
            mLat = "" + lastLocation.getLatitude();
            mLong = "" + lastLocation.getLongitude();
        }
    }

    /**
     * Entry point for the host activity when a location fix arrives; it re-evaluates the send
     * button because a fix can complete the location requirement.
     */
    public void locationConnected(Location location) {
        setDataToLocationLabel(location);
        checkFormData();
    }


    /**
     * From API 23, rebuilds permissionsList with whichever of fine location, coarse location and
     * external storage read are not granted, and returns false if any are missing. Below API 23
     * permissions are granted at install, so it returns true.
     */
    public boolean hasPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsList.clear();
            String permissions[] = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            for (String item : permissions) {
                if (ActivityCompat.checkSelfPermission(getActivity(), item) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(item);
                }
            }
            if (!permissionsList.isEmpty())
                return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on each resume, so coming back from the login screen updates the layout. With no
        // logged user the alert shows and the form becomes INVISIBLE, keeping its space. Large
        // screens also toggle the button container.
        String loggedUser = AppPreferences.getInstance().getStringSharedPreferences("loggedUser");
        if (loggedUser.isEmpty()) {
            if (mSendReportAlertContainer != null) {
                mSendReportAlertContainer.setVisibility(View.VISIBLE);
            }
            if (mSendReportContainer != null) {
                mSendReportContainer.setVisibility(View.INVISIBLE);
            }
            if (ScreenUtils.isScreenLarge(getContext())) {
                mSendReportLoginContainer.setVisibility(View.GONE);
            }
        } else {
            if (mSendReportAlertContainer != null) {
                mSendReportAlertContainer.setVisibility(View.GONE);
            }
            if (mSendReportContainer != null) {
                mSendReportContainer.setVisibility(View.VISIBLE);
            }
            if (ScreenUtils.isScreenLarge(getContext())) {
                mSendReportLoginContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST:
                try {
                    // Only the first grant result is checked; any exception from the host cast or
                    // call is logged rather than thrown.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && getActivity() != null) {
                        ((ReportActivity) getActivity()).startLocationRequest();
                    }
                } catch (Exception e) {
                    AppLog.e(TAG, e.toString());
                }
                break;
        }
    }

    /**
     * The three options reach onClick by view id; mDialog is kept so each option can dismiss it
     * before starting its activity.
     */
    private void showMediaSelectorDialog() {
        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_report_media_selector);
        TextView mMediaFormGallery = mDialog.findViewById(R.id.media_from_gallery);
        TextView mMediaFormCameraImage = mDialog.findViewById(R.id.media_from_camera);
        TextView mMediaFormCameraVideo = mDialog.findViewById(R.id.media_from_camera_video);
        mMediaFormGallery.setOnClickListener(this);
        mMediaFormCameraImage.setOnClickListener(this);
        mMediaFormCameraVideo.setOnClickListener(this);
        mDialog.show();
    }

    private void getMediaFromGallery() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Picks from the external image collection; the MIME-types extra asks the picker to also
        // offer videos.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        startActivityForResult(intent, MEDIA_FROM_GALLERY_REQUEST);
    }

    private void getMediaFromCameraImage() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity is checked first so nothing starts, and no ActivityNotFoundException is
        // thrown, when no camera app can handle the intent.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, MEDIA_FROM_CAMERA_REQUEST);
        }
    }

    private void getMediaFromCameraVideo() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, MEDIA_FROM_VIDEO_REQUEST);
        }
    }

    /**
     * Reads the logged user at send time and passes every form field, nulls included. Its own
     * error listener only closes the dialog, leaving the form intact for a retry.
     */
    private void sendReportToServer() {
        if (mReportActivity != null) {
            mReportActivity.initAndShowProgressDialog();
        }
        String loggedUser = AppPreferences.getInstance().getStringSharedPreferences("loggedUser");
        DataManager.getInstance().sendReportToServer(getActivity(), loggedUser, mComment, mDirVent, mForceVent, mHauterMer, mLat, mLong,
                mLocationId, mLocationType, mMediaContent, mMediaType, mSendReportListener, mSendReportErrorListener);
    }

    @Override
    public void onClick(View view) {
        // After any branch, checkFormData runs; this covers clicks such as the terms radio, whose
        // only effect is on the acceptance state.
        int viewId = view.getId();
        if (viewId == R.id.search_container) {
                startSearchActivity();
        } else if (viewId == R.id.select_media_container) {
                showMediaSelectorDialog();
        } else if (viewId == R.id.media_from_gallery) {
                getMediaFromGallery();
        } else if (viewId == R.id.media_from_camera) {
                getMediaFromCameraImage();
        } else if (viewId == R.id.media_from_camera_video) {
                getMediaFromCameraVideo();
        } else if (viewId == R.id.search_clear_imagebutton) {
                // Clearing the spot restores the search state and nulls the spot fields. A device
                // fix in mLat/mLong is kept, so location can still count. Example: lat 43.3 and
                // long 5.4 pass the positive test, so the coordinate label is shown again.
                mLocationText.setText(getString(R.string.title_activity_search));
                mClearIcon.setVisibility(View.GONE);
                mSearchIcon.setVisibility(View.VISIBLE);
                mLocationIcon.setVisibility(View.VISIBLE);
                mSpot = null;
                mLocationId = null;
                mLocationType = null;
                if (mLat != null && mLong != null) {
                    if (Double.valueOf(mLat) > 0 || Double.valueOf(mLong) > 0) {
                        if (mLocationLabel.getVisibility() == View.GONE) {
                            mLocationLabel.setVisibility(View.VISIBLE);
                        }
                    }
                }
                checkFormData();
        } else if (viewId == R.id.media_preview) {
                hidePreview();
        } else if (viewId == R.id.send_report_btn) {
                sendReportToServer();
        } else if (viewId == R.id.wind_direction_selected_text) {
                resetWindDirection();
        } else if (viewId == R.id.navigate_to_login_screen) {
                startActivity(AccountContentActivity.Companion.getIntent(requireContext(), AccountEntry.PROFILE));
        }
        checkFormData();
    }

    /**
     * Clears the chosen direction, resets the text to "-" and removes the arrow; onClick then
     * re-evaluates the send button.
     */
    private void resetWindDirection() {
        mDirVent = null;
        mWindDirectionSelectedText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        mWindDirectionSelectedText.setText("-");
        if (mDirectionImageView != null) {
            mWindDirectionContainer.removeView(mDirectionImageView);
        }
    }

    SeekBar.OnSeekBarChangeListener merSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            // Maps progress to a range index. Example: progress 25 gives 25/10 − 1 = 1, the second
            // range; progress 0–9 gives −1, which clears the value.
            int value = (progress / 10) - 1;
            if (value < 0) {
                if (value == -1) {
                    populateMerData(value);
                }
                return;
            }
            populateMerData(value);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * −1 shows dashes and nulls mHauterMer. Otherwise the min and max of the selected range are
     * formatted, and mHauterMer holds the range index as a string, not a height.
     */
    private void populateMerData(int position) {
        if (position == -1) {
            mMerTotalMinValue.setText("-");
            mMerTotalMaxValue.setText("-");
            mHauterMer = null;
        } else {
            HauteurMer hauteurMer = mReport.getHauteurMer().get(position);
            mMerTotalMinValue.setText(mReportContentDescription.getWindSeaHeight(hauteurMer.getHauteurMini()));
            // A null maximum marks an open-ended top range and is shown as an infinity sign;
            // otherwise it goes through toString and Double.valueOf before formatting.
            mMerTotalMaxValue.setText((hauteurMer.getHauteurMaxi() == null) ? "∞" : mReportContentDescription.getWindSeaHeight(Double.valueOf(hauteurMer.getHauteurMaxi().toString())));
            mHauterMer += "1";
            mHauterMer = position + "";
        }
        checkFormData();
    }


    SeekBar.OnSeekBarChangeListener forceSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            // Same mapping as the sea seek bar: with max 130, positions run from −1 (unset) to 12.
            int value = (progress / 10) - 1;
            if (value < 0) {
                if (value == -1) {
                    populateForceData(value);
                }
                return;
            }
            populateForceData(value);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * The displayed value comes from passing the position through SpeedUnit.getknotValue and then
     * getWindSpeed, but mForceVent stores the position index itself.
     */
    private void populateForceData(int position) {
        if (position == -1) {
            mForceDuVentValue.setText("-");
            mForceVent = null;
        } else {
            mForceDuVentValue.setText(String.valueOf(mReportContentDescription.getWindSpeed(SpeedUnit.getknotValue(position))));
            mForceVent = "" + position;
        }
        checkFormData();
    }

    TextWatcher mCommentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text becomes null, so deleting the whole comment can disable the send button
            // again.
            if (s.toString().isEmpty()) {
                mComment = null;
            } else {
                mComment = s.toString();
            }
            checkFormData();
        }
    };

    /**
     * Send failures only close the progress dialog; the cached referential JSON and all form
     * values stay as they are.
     */
    DataManager.ErrorListener mSendReportErrorListener = new DataManager.ErrorListener() {
        @Override
        public void onNetworkErrorResponse(VolleyError error) {
            if (mReportActivity != null) {
                mReportActivity.dismissAlertDialog();
            }
        }

        @Override
        public void onDataErrorResponse(MarineError error) {
            if (mReportActivity != null) {
                mReportActivity.dismissAlertDialog();
            }
        }
    };

    /**
     * A failed referential fetch clears the cached wind-direction details so the next opening
     * fetches them again.
     */
    @Override
    public void onNetworkErrorResponse(VolleyError error) {
        if (mReportActivity != null) {
            mReportActivity.dismissAlertDialog();
        }
        AppPreferences.getInstance().clearWindDirectionDetails();
    }

    @Override
    public void onDataErrorResponse(MarineError error) {
        if (mReportActivity != null) {
            mReportActivity.dismissAlertDialog();
        }
        AppPreferences.getInstance().clearWindDirectionDetails();
    }

    /**
     * Caches the raw referential JSON so the next onViewCreated parses it instead of calling the
     * network.
     */
    @Override
    public void onStringResponse(String response) {
        AppPreferences.getInstance().setStringSharedPreferences("reportWindDirection", response);
    }


    /**
     * Parse errors are logged and yield null, which makes onViewCreated fall back to the network
     * fetch.
     */
    private ReportEnvelope getReport(TypeReference<ReportEnvelope> typeReference, String jsonString) {
        ReportEnvelope value = null;
        try {
            value = ParserJacksonHelper.parse(typeReference, jsonString);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return value;
    }

    /**
     * Implemented by the host; called only after the server accepts a report, so it can reset the
     * form.
     */
    public interface ReportInteractionListener {
        void resetSendReport();
    }

}
