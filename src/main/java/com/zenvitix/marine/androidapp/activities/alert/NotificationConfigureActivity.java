package com.zenvitix.marine.androidapp.activities.alert;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solsafen.bkdroid.webservices.request.Request;
import com.solsafen.bkdroid.webservices.request.RequestError;
import com.solsafen.bkdroid.webservices.request.RequestListener;
import com.solsafen.bkdroid.webservices.request.RequestManager;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.forcast.ListEntityActivity;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.helper.WSCallerHelper;
import com.zenvitix.marine.androidapp.helper.ZonesCotieresHelper;
import com.zenvitix.marine.androidapp.model.local.Notification;
import com.zenvitix.marine.androidapp.model.ws.NotificationResult;
import com.zenvitix.marine.androidapp.model.ws.Pays;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;
import com.zenvitix.marine.androidapp.util.XitiHelper;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Screen to configure notification from criteriasaved
 * 
 */
public class NotificationConfigureActivity extends AbstractActivity implements RequestListener {

	/** Tag used to identify logging messages from this class */
	private static final String TAG = "AlertConfigureActivity";

	/**
	 * Id of the notification (bundle extra, only non null if screen is called from one notification previously
	 * configured)
	 */
	public static final String ZONE_COTIERE_ID = "com.zenvitix.marine.androidapp.activities.alert.AlertConfigureActivity.zoneCotiereId";

	public static final int MAX_NUMBER_OF_NOTIFICATION = 3;

	/** Text view which displays text for the selected force */
	private TextView mTextViewForceLegend;

	/** Text view which displays text for the selected country */
	private TextView mTextViewCountrySelect;

	/** Text view which displays text for the selected area */
	private TextView mTextViewAreaSelect;

	/** View Notification physic */
	private View mViewNotification;

	/** Check box which indicates if notification is enable or not */
	private CheckBox mCheckBoxNotification;

	/** Check box which indicates if alert by mail is enable or not */
	private CheckBox mCheckBoxEmailAlert;

	/** Sea bar which indicates the force alert choose */
	private SeekBar mSeekBarTrigger;

	/** Country choose by the user for the alert */
	private Pays mPaysSelect;

	/** List of country */
	private List<Pays> mListCountry;

	/** Area choose by the user for the alert */
	private ZonesCotieres mZonesCotieresSelect;

	/** List of area */
	private List<ZonesCotieres> mListZonesCotieres;

	/** Notification which corresponding to the instance of this screen */
	private Notification mNotification;

	/** Request which save or delete notification on the server */
	private Request mRequestSaveOrDeleteNotification;

	/** Indicate if delete request is send to server */
	private boolean mIsDeleteRequestSend = false;

	/** Dialog managed by the screen */
	private Dialog mDialog;

	/** ProgressDialog shown while the save or delete request is in progress */
	private ProgressDialog mProgressDialog;

	/** True when user return to alert configure screen from letList activity */
	private boolean mIsBackFromActivityResult = false;

	@Override
	protected boolean isAdEnable() {
		return false;
	}

	@Override
	protected String getPageHeaderTitle() {
		String title = null;
		// A missing notification or zone throws here. The title then falls back to the new-alert
		// string.
		try {
			title = mNotification.getZonesCotieres().getNameC();
		} catch (NullPointerException e) {
			// do nothing
		}
		if (title == null) {
			title = getString(R.string.alertMyAlertConfigureNewAlert);
		}
		return title;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_alert_configure);

		// Registered here and removed in onDestroy, so results arrive for the whole lifetime of
		// the screen.
		RequestManager.getInstance().addRequestListener(this);

		// Get if the alert is editing an already existed notification
		String notificationId = getIntent().getStringExtra(ZONE_COTIERE_ID);
		// notificationId may be null for a new alert.
		mNotification = DatabaseHelper.get(Notification.class, notificationId);

		mViewNotification = findViewById(R.id.viewNotification);
		// The push option is hidden when registration is unavailable, but the checkbox state is
		// still read on save.
		if (!isRegistrationNotificationAvailable(this)) {
			mViewNotification.setVisibility(View.GONE);
		}

		mTextViewForceLegend = (TextView) findViewById(R.id.textViewForceLegend);
		mTextViewCountrySelect = (TextView) findViewById(R.id.textViewCountrySelect);
		mTextViewAreaSelect = (TextView) findViewById(R.id.textViewAreaSelect);
		mCheckBoxNotification = (CheckBox) findViewById(R.id.checkBoxNotification);
		mCheckBoxEmailAlert = (CheckBox) findViewById(R.id.checkBoxEmail);

		mSeekBarTrigger = (SeekBar) findViewById(R.id.seekBarTrigger);
		mSeekBarTrigger.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Do nothing
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						// Do nothing
					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						mTextViewForceLegend.setText(getString(R.string.alertMyAlertConfigureTriggerLegend, getProgressFromSeekBar(progress)));
					}
				}
				);
		// Default trigger level 6 (progress 200) for a new alert.
		mSeekBarTrigger.setProgress(getProgressToSeekBar(mNotification == null ? 6 : mNotification.getTriggerLevel()));

		if (mNotification != null) {
			mCheckBoxNotification.setChecked(mNotification.isRemoteNotificationEnable());
			mCheckBoxEmailAlert.setChecked(mNotification.isEmailEnable());
			refreshPageHeaderTitle();
		} else {
			// Nothing stored yet, so there is nothing to delete.
			findViewById(R.id.buttonDelete).setVisibility(View.GONE);
		}

		// Not very clean but work very well : if it's a new navigation in the app, but we have a cote zone id in param,
		// then create the new notification by search it
		if ((mNotification == null) && (notificationId != null)) {
			ZonesCotieres zc = DatabaseHelper.get(ZonesCotieres.class, notificationId);
			if (zc != null) {
				mNotification = new Notification();
				mNotification.setZonesCotieres(zc);

				// finally... try to get pays ...
				Pays pays = DatabaseHelper.get(Pays.class, Integer.toString(zc.getNumCountry()));
				mNotification.setPays(pays);
			}
		}

		// set area text if possible, hide arrow if the area is select
		try {
			mZonesCotieresSelect = mNotification.getZonesCotieres();
			mTextViewAreaSelect.setText(mZonesCotieresSelect.toString());
			findViewById(R.id.imageViewArrowArea).setVisibility(View.GONE);
		} catch (NullPointerException e) {
			mTextViewAreaSelect.setText(null);
		}

		// set country text if possible, hide arrow if the country is select
		try {
			mPaysSelect = mNotification.getPays();
			mTextViewCountrySelect.setText(mPaysSelect.toString());
			findViewById(R.id.imageViewArrowCountry).setVisibility(View.GONE);
		} catch (NullPointerException e) {
			mTextViewCountrySelect.setText(null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isCurrentlyLaunchingSplashScreen()) {
			if (!mIsBackFromActivityResult) {
				// A notification without an id has not been saved yet, so the page is tagged as an
				// addition.
				if (mNotification == null || mNotification.getId() == null) {
					XitiHelper.getInstance().tagPage("alerte_marine::mes_alertes::ajout::index");
				} else {
					XitiHelper.getInstance()
							.tagPage(String.format("alerte_marine::mes_alertes::modification::%s_%s_%s", mNotification.getNumData(), mNotification.getAreaId(), mNotification.toString()));
				}
			} else {
				mIsBackFromActivityResult = false;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The managed dialog is dismissed and cleared on pause. The click handlers build a new one
		// when needed.
		closeDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager.getInstance().removeRequestListener(this);
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	/**
	 * Return the equivalent force value (using the force alert service constant) of the selected seek bar level
	 * 
	 * @param progress
	 *            selected seek bar level
	 * @return the equivalent force value in the service
	 */
	private int getProgressFromSeekBar(int progress) {
		// Integer division truncates before Math.round sees the value, so progress 250 gives 2 + 4
		// = 6, 299 also gives 6, and anything from 0 to 99 gives 4.
		return Math.round(progress / 100) + 4;
	}

	/**
	 * Return the equivalent seek bar progress (using the force alert service constant) of the selected level
	 * 
	 * @param progress
	 *            selected seek bar level
	 * @return the equivalent force value in the seek bar
	 */
	private int getProgressToSeekBar(int progress) {
		// Inverse of getProgressFromSeekBar: level 6 gives (6 - 4) * 100 = 200, which maps back to
		// 6. A level below 4 gives a negative progress.
		return (progress - 4) * 100;
	}

	/**
	 * Call when the activity need to close the current dialog
	 */
	private void closeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
	}

	/**
	 * When Country choose click on country calles
	 * 
	 * @param view
	 *            View source
	 */
	public void onClickSelectCountry(View view) {

		// Country and area can be chosen only for a new notification or one without a country id.
		// A stored notification keeps its selection locked.
		if ((mNotification == null) || (mNotification.getCountryId() == null)) {
			// close current dialog
			closeDialog();

			// first open country dialog
			if (mListCountry == null) {
				mListCountry = DatabaseHelper.getList(Pays.class);
			}

			if (mListCountry != null) {
				Intent nextActivity = new Intent(this, ListEntityActivity.class);
				// The list id sent here is the one onActivityResult matches to know which
				// selection came back.
				nextActivity.putExtra("id_list", -10);
				nextActivity.putExtra("key_returnOnActivityResult", true);
				startActivityForResult(nextActivity, 0);
			}
		}
	}

	/**
	 * When a country is select : close country dialog, re initialize area list and select country and display the new
	 * selection text
	 * 
	 * @param pays
	 *            country select by the user
	 */
	private void selectCountry(Pays pays) {

		// because sometime, the call of this method is made twice, test if country is already set in order to avoid
		// this problem
		if ((pays != null) && (!pays.equals(mPaysSelect))) {

			// select the new country
			mPaysSelect = pays;
			mTextViewCountrySelect.setText(mPaysSelect.toString());

			// invalidate area
			mListZonesCotieres = null;
			mZonesCotieresSelect = null;
			mTextViewAreaSelect.setText(null);
		}
	}

	/**
	 * When Area choose click on area calles
	 * 
	 * @param view
	 *            View source
	 */
	public void onClickSelectArea(View view) {

		if ((mNotification == null) || (mNotification.getCountryId() == null)) {
			// close current dialog
			closeDialog();

			// first open aera dialog
			if (mPaysSelect != null) {
				if (mListZonesCotieres == null) {
					mListZonesCotieres = ZonesCotieresHelper.getList(mPaysSelect.getId());
				}

				if (mListZonesCotieres != null) {
					Intent nextActivity = new Intent(this, ListEntityActivity.class);
					// Same list id as matched in onActivityResult. An area can be listed only
					// after a country is chosen.
					nextActivity.putExtra("id_list", 15);
					nextActivity.putExtra("id_selected_country", mPaysSelect.getId());
					nextActivity.putExtra("key_returnOnActivityResult", true);
					startActivityForResult(nextActivity, 0);
				}
			} else {
				Toast.makeText(this, R.string.alertMyAlertConfigureErrorNeedChooseCountry, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * When a area is select : close area dialog
	 * 
	 * @param zonesCotieres
	 *            area select by the user
	 */
	private void selectArea(ZonesCotieres zonesCotieres) {
		// because sometime, the call of this method is made twice, test if zone cotiere is already set in order to avoid
		// this problem
		if ((zonesCotieres != null) && (!zonesCotieres.equals(mZonesCotieresSelect))) {
			// select the new area
			mZonesCotieresSelect = zonesCotieres;
			mTextViewAreaSelect.setText(mZonesCotieresSelect.toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((resultCode == RESULT_OK) && (data != null)) {
			String id = data.getStringExtra("_id");
			int listName = data.getIntExtra("id_list", -1);
			if (id != null) {
				// Stops onResume from tagging the page again when coming back from the list
				// screen. onResume clears it.
				mIsBackFromActivityResult = true;
				if (listName == -10) {
					// select the new country
					selectCountry(DatabaseHelper.get(Pays.class, id));
				} else if (listName == 15) {
					// select the new area
					selectArea(DatabaseHelper.get(ZonesCotieres.class, id));
				}
			}
		}
	}

	/**
	 * When delte button is click
	 * 
	 * @param view
	 *            Source view
	 */
	public void onClickDelete(View view) {
		closeDialog();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(null);
		builder.setMessage(R.string.alertMyAlertConfigureDeleteConfirm);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				closeDialog();

				handleSaveOrDelete(true);
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				closeDialog();
			}
		});
		mDialog = builder.create();
		mDialog.show();
	}

	/**
	 * When save button is click : check if needed area is select, check if needed city is select, check if at least one
	 * notifcyation medium is select, if an alert by email is requested : fill the email (from prefs), send alert config
	 * to the server, back to the list
	 * 
	 * @param view
	 *            Source view
	 */
	public void onClickSave(View view) {
		closeDialog();
		if (mPaysSelect == null) {
			Toast.makeText(this, R.string.alertMyAlertConfigureErrorNeedChooseCountry, Toast.LENGTH_SHORT).show();
		} else if (mZonesCotieresSelect == null) {
			Toast.makeText(this, R.string.alertMyAlertConfigureErrorNeedChooseArea, Toast.LENGTH_SHORT).show();
		} else if ((!mCheckBoxNotification.isChecked()) && (!mCheckBoxEmailAlert.isChecked())) {
			Toast.makeText(this, R.string.alertMyAlertConfigureErrorNeedChooseNotification, Toast.LENGTH_SHORT).show();
		} else {

			if (mNotification == null) {
				mNotification = new Notification();
			}
			// The notification is filled before the email dialog, so the save triggered from that
			// dialog sends these values.
			mNotification.setZonesCotieres(mZonesCotieresSelect);
			mNotification.setPays(mPaysSelect);
			mNotification.setTriggerLevel(getProgressFromSeekBar(mSeekBarTrigger.getProgress()));
			mNotification.setRemoteNotificationEnable(mCheckBoxNotification.isChecked());
			mNotification.setEmailEnable(mCheckBoxEmailAlert.isChecked());

			if (mCheckBoxEmailAlert.isChecked()) {
				final SharedPreferences sp = WSCallerHelper.getInstance().getSharedPreferences();
				// May be null when no email is stored. Both fields then start empty.
				final String email = sp.getString(getString(R.string.prefsLCMMEmail), null);

				// build confirm email dialog
				mDialog = new Dialog(this);
				mDialog.setContentView(R.layout.alert_email);
				mDialog.setTitle(R.string.alertMyAlertConfigureChooseEmail);

				((EditText) mDialog.findViewById(R.id.editTextEmail)).setText(email);
				((EditText) mDialog.findViewById(R.id.editTextEmailConfirm)).setText(email);
				mDialog.findViewById(R.id.buttonCancel).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								closeDialog();
							}
						}
						);
				mDialog.findViewById(R.id.buttonOk).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String email1 = ((EditText) mDialog.findViewById(R.id.editTextEmail)).getText().toString();
								String email2 = ((EditText) mDialog.findViewById(R.id.editTextEmailConfirm)).getText().toString();
								// Both entries must be equal and must match isMailValid.
								if (!email1.equals(email2) || !isMailValid(email1)) {
									Toast.makeText(v.getContext(), R.string.alertMyAlertConfigureErrorNeedEmail, Toast.LENGTH_SHORT).show();
								} else {
									// save email in prefs only if different from currne one
									if (!email1.equals(email)) {
										sp.edit().putString(getString(R.string.prefsLCMMEmail), email1).commit();
									}
									closeDialog();
									handleSaveOrDelete(false);
								}
							}
						}
						);
				mDialog.show();
			} else {
				handleSaveOrDelete(false);
			}
		}
	}

	/**
	 * Indicate if the email is valid or not
	 * 
	 * @param email
	 *            email to test
	 * @return true if the email is valid
	 */
	private boolean isMailValid(String email) {
		String regex = "^[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z]+)+$";
		return Pattern.matches(regex, email);
	}

	/**
	 * Handle the save or the delete request
	 * 
	 * @param isDelete
	 *            true if need to delete the notification
	 */
	private void handleSaveOrDelete(boolean isDelete) {
		// XiTiHelper call
		XitiHelper.callXitiTagAlertes(mNotification.getAreaId(), mNotification.toString(), isDelete);

		// Kept in a field because both the registration round trip and the result handler need it
		// after this call returns.
		mIsDeleteRequestSend = isDelete;

		// open the progress dialog
		if ((mProgressDialog == null) || (!mProgressDialog.isShowing())) {
			mProgressDialog = ProgressDialog.show(this, getString(R.string.loadingTitle), getString(R.string.alertMyAlertConfigureLoadingSaveInProgress), true);
		}

		// if events are enable , check if user have register for event and have a token, if not, execute registeration
		// (which send back here)
		if (mNotification.isRemoteNotificationEnable() && (WSCallerHelper.getInstance().getSharedPreferences().getString(getString(R.string.prefsLCMMTokenNotification), null) == null)) {
			getRegistrationNotificationIntent(this);
		} else {
			// operation: 3 = delete, 2 = update, 1 = insert
			int operation = isDelete ? 3 :
					(mNotification.getId() == null ? 1 : 2);
			mRequestSaveOrDeleteNotification = WSCallerHelper.getInstance().getRequestWSNotification(mNotification, operation);

			// execute the request
			boolean isAddRequestOk = WSCallerHelper.getInstance().addRequestToExecuteQueue(mRequestSaveOrDeleteNotification);

			if (!isAddRequestOk) {
				// When the queue refuses the request, the failure is routed through the normal
				// result path, which dismisses the progress dialog and shows the error toast.
				onFailed(mRequestSaveOrDeleteNotification, null);
			}
		}
	}

	@Override
	public void onCompleted(Request request, Object result) {
		handleResultRequest(request, result);
	}

	@Override
	public void onFailed(Request request, RequestError errorCode) {
		handleResultRequest(request, null);
	}

	/**
	 * Handle the result of the save or delete notification request
	 * 
	 * @param request
	 *            request
	 * @param result
	 *            result
	 */
	private void handleResultRequest(Request request, Object result) {
		// Results for other requests are ignored. The null/null case is the path onReceive uses on
		// a registration error: it clears the stored request first, so the error toast is shown.
		if (((request != null) && request.equals(mRequestSaveOrDeleteNotification)) || ((request == null) && (mRequestSaveOrDeleteNotification == null))) {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
			}

			// Success only when a NotificationResult without error arrives. onFailed passes null,
			// which always takes the error branch.
			if ((result instanceof NotificationResult) && !((NotificationResult) result).getError()) {
				if (mIsDeleteRequestSend) {
					// Deletes using the id of the stored notification, the zone id set when it was
					// saved.
					DatabaseHelper.delete(mNotification.getId(), Notification.class);
				} else {
					// The local notification id is the zone id, which is why onCreate reads
					// ZONE_COTIERE_ID and looks up both a Notification and a ZonesCotieres with
					// the same value.
					mNotification.setId(mZonesCotieresSelect.getId());
					DatabaseHelper.save(mNotification);
				}
				finish();
			} else {
				Toast.makeText(this, R.string.alertMyAlertConfigureErrorTryItLater, Toast.LENGTH_LONG).show();
			}
		}
	}

	protected void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
			// get error message
			String error = intent.getStringExtra("error");

			// if error, an error message is shown
			if (error != null) {
				mRequestSaveOrDeleteNotification = null;
				handleResultRequest(null, null);
			} else {
				// save notification
				handleSaveOrDelete(mIsDeleteRequestSend);
			}
		}
	}
}
