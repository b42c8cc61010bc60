package com.zenvitix.marine.androidapp.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.solsafen.bkdroid.webservices.request.Request;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.data.database.mappers.BuoyMapperKt;
import com.zenvitix.marine.androidapp.data.database.mappers.CoastalZoneMapperKt;
import com.zenvitix.marine.androidapp.data.database.mappers.SemaphoreMapperKt;
import com.zenvitix.marine.androidapp.data.database.mappers.SpotMapperKt;
import com.zenvitix.marine.androidapp.fragments.dialogs.ProgressBarDialog;
import com.zenvitix.marine.androidapp.fragments.dialogs.SimpleAlertDialog;
import com.zenvitix.marine.androidapp.gtm.GTMTagger;
import com.zenvitix.marine.androidapp.helper.WSCallerHelper;
import com.zenvitix.marine.androidapp.interfaces.SimpleDialogInterface;
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity;
import com.zenvitix.marine.androidapp.ui.favorites.FavoriteViewModel;
import com.zenvitix.marine.androidapp.utils.EntityTypeUtilsKt;
import com.zenvitix.marine.androidapp.utils.InterstitialUtils;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.utils.UserUtilsKt;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.core.model.referential.Buoy;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.referential.Semaphore;
import com.zenvitix.marine.core.model.referential.Spot;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Base for the app's activities. It reports creation and activity state to the application, owns
 * the banner views and interstitial state, fetches the last location and sets up the toolbar and
 * common dialogs.
 */
public abstract class AbstractActivity extends Hilt_AbstractActivity implements MeteoMarineApplication.onBackgroudEventListener, InterstitialUtils.InterstitialEventListener, SimpleDialogInterface, WSCallerHelper.WSCallerHelperListener {

    private static final String TAG = "AbstractActivity";


    /**
     * Passed to Snackbar as a custom duration, so it is in milliseconds.
     */
    public static final int SNACK_DURATION_IN_MILLISECOND = 2000;

    protected static final float CENTER_ZOOM_LEVEL = 2.0f;
    protected static final float USER_ZOOM_LEVEL = 12.0f;
    protected static final float COASTAL_HARBOUR_ZOOM_LEVEL = 9.0f;
    protected static final float COASTAL_MIN_ZOOM_LEVEL = 5.0f;

    public ProgressBarDialog mProgressDialog;

    /**
     * Request code for the Play services error dialog. The user's resolution comes back to
     * onActivityResult with this code.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * The only message what value the interstitial handler reacts to.
     */
    private static final int MESSAGE_CLOSE_INTERSTITIAL_AND_START = 1;

    /**
     * Stays true until a close or left-application callback, or a direct setInterstitialShowing
     * call, resets it.
     */
    protected boolean mInterstitialShowing = false;

    /**
     * The country centres an older map (activities/SpotMapActivity) starts on, by the device's language; the same
     * points as AbstractMapFragment's.
     */
    protected final com.google.android.gms.maps.model.LatLng mFranceCenter = new com.google.android.gms.maps.model.LatLng(46.98d, 2.500d);
    protected final com.google.android.gms.maps.model.LatLng mUnitedKingdomCenter = new com.google.android.gms.maps.model.LatLng(55.000d, -3.955d);
    protected final com.google.android.gms.maps.model.LatLng mItalyCenter = new com.google.android.gms.maps.model.LatLng(42.229d, 12.568d);
    protected final com.google.android.gms.maps.model.LatLng mSpainCenter = new com.google.android.gms.maps.model.LatLng(40.313d, -2.593d);
    /**
     * True from onPause until the next onResume. It blocks showing an interstitial.
     */
    protected boolean mIsActivityOnPause = false;
    /**
     * True from onStop until the next onResume. It also blocks showing an interstitial.
     */
    protected boolean mIsOnBackground = false;

    private Handler mInterstitialHandler;

    protected InterstitialUtils mInterstitialUtils;

    /**
     * Le temp d'affichage d'une interstitiel, avant de continuer le lancement de l'activité suivante
     */
    private int mInterstitialTimer = 5000;

    /**
     * Liste des vues bannière appartenant à cette activité
     */
    protected ArrayList<MultiAdsView> mMultiAdsViewArrayList;

    private SimpleAlertDialog mLocalisationAlertDialog;
    /**
     * Dialog avec le bouton pour télécharger le play services
     */
    private Dialog mPLayServicesDialog;

    /**
     * La toolbar de l'activité
     */
    protected CenterTitleToolbar mToolbar;

    /**
     * Dernière location connue
     */
    private Location mLastLocation;

    /**
     * Created in onCreate, so saveBookMark only works after onCreate has run.
     */
    protected FavoriteViewModel favoriteViewModel;

    public AbstractActivity() {
    }

    public AbstractActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Looks up this app's own package, so a missing name is turned into an unchecked exception
     * rather than returned.
     */
    protected static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Methode staique pour verifier que la localistation GPS est activée
     *
     * @param context
     * @return
     */
    public static boolean isLocationEnabled(Context context) {

        int locationMode = 0;

        try {
            // If the setting cannot be read, locationMode stays 0, which is LOCATION_MODE_OFF, so
            // the method reports location as disabled.
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e)

        {

            e.printStackTrace();

        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inicializar el ViewModel aquí
        favoriteViewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);

        // Mise à jour de l'orientation si pas une grand ecran
        int orientation = getResources().getConfiguration().orientation;

        // On a large screen, any defined orientation is forced to landscape. Every other screen is
        // forced to portrait.
        if (ScreenUtils.isScreenLarge(getApplicationContext())) {

            if (orientation != Configuration.ORIENTATION_UNDEFINED)

                if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT)

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((MeteoMarineApplication) getApplication()).addACreatedActiveActivity();

        mMultiAdsViewArrayList = new ArrayList<>();

        mInterstitialUtils = new InterstitialUtils(this, this);

        // The handler binds to the looper of the thread running onCreate, which is the main
        // thread.
        mInterstitialHandler = new InterstitialHandler(this);

        /*
         * Partie dialog;
         */
        // Initialiser le dialog d'interction sur les localisations;

        mLocalisationAlertDialog = SimpleAlertDialog.newInstance(getString(R.string.app_name), getString(R.string.search_ask_localisation), getString(R.string.search_dialog_settings), getString(R.string.search_dialog_cancel));

    }


    @Override
    protected void onStop() {

        /*
         *   Enlever l'activité
         */

        mIsOnBackground = true;

        ((MeteoMarineApplication) getApplication()).removeAnActiveActivity();

        super.onStop();
    }

    @Override
    protected void onResume() {

        super.onResume();

        mIsActivityOnPause = false;

        mIsOnBackground = false;

        ((MeteoMarineApplication) AbstractActivity.this.getApplication()).addAnActiveActivity(this);

        // The older screens get the web-service results while they are in front, and their header title.
        WSCallerHelper.getInstance().addListener(this);

        refreshPageHeaderTitle();

        if (mMultiAdsViewArrayList != null)

            for (MultiAdsView multiAdsView : mMultiAdsViewArrayList) {

                // Each registered banner is told to resume before its ads are refreshed.
                multiAdsView.onResumeAppended();

                multiAdsView.refreshAds();

            }

        // The background is reapplied on every resume, not only at setup. Layouts without
        // R.id.toolbar are skipped.
        View toolbar = this.findViewById(R.id.toolbar);

        if (toolbar != null)

            toolbar.setBackgroundResource(UserUtilsKt.getUserToolbarBackgroundResId(this));

    }

    @Override
    protected void onPause() {

        super.onPause();

        mIsActivityOnPause = true;

        WSCallerHelper.getInstance().removeListener(this);

        if (mMultiAdsViewArrayList != null)
            for (MultiAdsView multiAdsView : mMultiAdsViewArrayList)
                multiAdsView.onPauseAppended();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        ((MeteoMarineApplication) getApplication()).removeACreatedActiveActivity();

        if (mMultiAdsViewArrayList != null)
            for (MultiAdsView multiAdsView : mMultiAdsViewArrayList)
                multiAdsView.onDestroyAppended();

        // Dismissed here so its window does not outlive the activity.
        if (mPLayServicesDialog != null)

            mPLayServicesDialog.dismiss();

    }

    @Override
    public void onBackgroudForTooLong() {

        // Once after disableSplashOnReturn (the user left for another app on purpose), the return keeps this screen.
        if (mDisableSplashOnReturn) {
            mDisableSplashOnReturn = false;
            return;
        }

        // Restarts from the splash screen and marks the launch with a from_activity extra set to
        // true.
        Intent firstActivityIntent = new Intent(getApplicationContext(), SplashScreenActivity.class);

        Bundle firstActivityBundle = new Bundle();

        firstActivityBundle.putBoolean("from_activity", true);

        firstActivityIntent.putExtras(firstActivityBundle);

        startActivity(firstActivityIntent);

    }

    public void addNewMultiAdsViewToActivity(MultiAdsView multiAdsView) {

        // A screen without ads hides its banners and never refreshes them.
        if (!isAdEnable()) {
            multiAdsView.setVisibility(View.GONE);
            return;
        }

        // A banner added after a location is known gets it at once. Banners added earlier get it
        // in the location callback.
        if (mLastLocation != null) multiAdsView.setLastLocation(mLastLocation);

        // On ajoute aux banners

        mMultiAdsViewArrayList.add(multiAdsView);

    }

    protected void startInterstitialLoading(AdvertisingSpaceId adsId) {

        // Setting the space id starts loading. The result comes back through the
        // InterstitialEventListener callbacks.
        mInterstitialUtils.setAdvertisingSpaceId(adsId);

    }

    protected void onInterstitialLoaded() {

        // Only shown while resumed and not stopped. Otherwise nothing is displayed and no delayed
        // message is posted.
        if (canShowInterstitial()) {

            mInterstitialUtils.displayInterstitial();

            mInterstitialShowing = true;

            // The delay is mInterstitialTimer: 5000 ms by default, or the value from the last
            // onInterstitialLoaded(int).
            mInterstitialHandler.sendEmptyMessageDelayed(MESSAGE_CLOSE_INTERSTITIAL_AND_START, mInterstitialTimer);

        }

    }

    @Override
    public void onInterstitialLoaded(int timerInMilisec) {

        // Must be set before the call below, which reads it for the message delay.
        mInterstitialTimer = timerInMilisec;

        onInterstitialLoaded();

    }

    @Override
    public void onInterstitialFailedToLoad() {

    }

    @Override
    public void onInterstitialOpened() {

        mInterstitialShowing = true;

        // When both the loaded path and this callback run, a second delayed message is queued.
        mInterstitialHandler.sendEmptyMessageDelayed(MESSAGE_CLOSE_INTERSTITIAL_AND_START, mInterstitialTimer);

    }

    @Override
    public void onInterstitialLeftApplication() {

        // Unlike a close, leaving the app does not call onInterstitialEnded.
        mInterstitialShowing = false;

    }

    @Override
    public void onInterstitialClosed() {

        mInterstitialShowing = false;

        onInterstitialEnded();

    }

    @Override
    public void onInterstitialClicked() {

    }

    /**
     * Arreter les processus en cours ou lancer ce qui suit la fin de l'interstitiel
     */
    protected void onInterstitialEnded() {

    }

    /**
     * Méthode déclanchée quand le fusedlocation est pret, remplace onConnected
     *
     * @param lastLocation
     */
    public void locationProviderConnected(Location lastLocation) {

    }

    /**
     * Connecter au google API location provider pour récuper la dernière position
     *
     */
    protected synchronized void enableLocationForThisActivity() {
        // Either fine or coarse permission is enough. With neither, it returns and
        // locationProviderConnected is never called.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            // Assigned before the null check, so a null result clears any earlier location.
            mLastLocation = location;

            if (mLastLocation != null) {

                if (mMultiAdsViewArrayList != null)
                    // On ajoute la dernière position aux banners
                    for (MultiAdsView multiAdsView : mMultiAdsViewArrayList)
                        multiAdsView.setLastLocation(mLastLocation);

                // On propage la nouvelle position aux interstitiels
                if (mInterstitialUtils != null)
                    mInterstitialUtils.setLastLocation(mLastLocation);

                // Subclasses are notified only after banners and interstitials have the new
                // position.
                locationProviderConnected(mLastLocation);
            }
        });
    }

    public SharedPreferences getSharedPreferences() {

        // The preferences file is named after R.string.application_package.
        return getSharedPreferences(getString(R.string.application_package), Context.MODE_PRIVATE);

    }

    public SharedPreferences getV1SharedPreferences() {

        // A fixed file name, separate from getSharedPreferences().
        return getSharedPreferences("com.zenvitix.marine.androidapp.preferences", Context.MODE_PRIVATE);

    }

    /**
     * Ouvrir un fragment dialog avec une transaction simple (pour eviter les bugs liee aux commit)
     *
     * @param dialog DialogFragment desirée
     */
    protected void showDialog(DialogFragment dialog) {

        showDialog(dialog, "dialog");

    }

    /**
     * Ouvrir un fragment dialog avec une transaction simple (pour eviter les bugs liee aux commit)
     *
     * @param dialog DialogFragment desirée
     */
    protected void showDialog(DialogFragment dialog, String dialogTag) {

        try {
            // Only one dialog per tag. If one is already added, the new one is not shown. showNow
            // commits synchronously, so the next lookup with this tag finds it.
            Fragment f = getSupportFragmentManager().findFragmentByTag(dialogTag);

            if (f == null || !f.isAdded())

                dialog.showNow(getSupportFragmentManager(), dialogTag);

        } catch (IllegalStateException e) {

            // For example, when the activity state is already saved, the dialog is dropped and
            // only logged.
            Log.e(TAG, "showDialog: " + e.toString());

        }

    }

    public void showLoadingDialog(DialogFragment dialog) {

        showDialog(dialog);

    }

    /**
     * Envoi les informations liées au Bundle au GTM
     *
     * @param tagParam Bundle à envoyer au serveur
     */
    public void sendGTMPageHit(Bundle tagParam) {

        GTMTagger.INSTANCE.tagPage(tagParam);

    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    protected boolean checkPlayServices() {
        // Returns false on any result other than SUCCESS. Only user-recoverable errors show a
        // dialog, which onDestroy dismisses.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {

            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {

                mPLayServicesDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST);

                mPLayServicesDialog.show();

            } else {

                Log.w(TAG, "This device is not supported. (Play services not found)");

            }

            return false;

        }

        return true;

    }

    /**
     * Utile pour les appels à download et afficher romtee, cacher le clavier
     */
    public void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

        View view = this.getCurrentFocus();

        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) view = new View(this);

        // Flags 0: the keyboard is hidden however it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    public void showErrorSnackbar(String message) {
        showSnackbar(message, R.color.orange_erreurs);
    }

    public void showValidationSnackbar(String message) {
        showSnackbar(message, R.color.vert_validation);
    }

    /*
     * The older screens' croutons: a crouton style is the colour of the snackbar that shows it.
     */
    protected int mErrorCroutonStyle = R.color.orange_erreurs;
    protected int mConfirmCroutonStyle = R.color.vert_validation;

    public void showCrouton(String message, int croutonStyle) {
        showSnackbar(message, croutonStyle);
    }

    public void showCroutonError(String message) {
        showCrouton(message, mErrorCroutonStyle);
    }

    /** A message of the older tablet settings pages (a service's status or a load error), in the screens' crouton style. */
    public void showCroutonMessage(String message) {
        showCrouton(message, getCroutonStyle());
    }

    /** The crouton style of the older screens' errors (MyReportFragment shows its load error with it). */
    public int getCroutonStyle() {
        return mErrorCroutonStyle;
    }

    /** A login error of the older login and report screens: shown as an error crouton (the report screens override it alike). */
    public void showLoginError(String error) {
        showCroutonError(error);
    }

    private void showSnackbar(String message, int colorId) {
        Snackbar snack = Snackbar.make(findViewById(android.R.id.content), message, SNACK_DURATION_IN_MILLISECOND)
                .setBackgroundTint(ResourcesCompat.getColor(getResources(), colorId, null))
                .setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        
        // Moved to the top only when the parent's layout params carry a gravity. Otherwise
        // Snackbar's default position is kept.
        ViewGroup.LayoutParams params = snack.getView().getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }
        snack.show();
    }

    /**
     * Methode à appeler quand il n'y a aucune connexion
     *
     * @param viewRootToShow vue à afficher
     */
    protected void showNoConnectionView(final View viewRootToShow) {
        // Posted to the UI thread so it can be called from background callbacks. The view must
        // contain R.id.call_button.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Button btn_no_cnx_call = viewRootToShow.findViewById(R.id.call_button);

                btn_no_cnx_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only fills in the dialer with the number. The user still has
                        // to place the call.
                        callIntent.setData(Uri.parse("tel:" + getString(R.string.no_connexion_call_number)));
                        startActivity(callIntent);
                    }
                });

                showViewWithAnimation(viewRootToShow, R.anim.transition_top_in_with_alpha);
            }
        });
    }

    /**
     * Utiliser pour afficher des vues avec une animation
     *
     * @param viewToAnimate vue à afficher / animer
     */
    protected void showViewWithAnimation(View viewToAnimate, int animId) {

        viewToAnimate.setVisibility(View.VISIBLE);
        
        Animation animation = AnimationUtils.loadAnimation(this, animId);
        
        viewToAnimate.startAnimation(animation);

    }

    /**
     * Utiliser pour cacher des vues avec une animation
     *
     * @param viewToHide vue à cacher / animer
     */
    protected void hideViewWithAnimation(View viewToHide, int animId) {

        // The view is set to GONE before its hide animation starts.
        viewToHide.setVisibility(View.GONE);
        
        Animation animation = AnimationUtils.loadAnimation(this, animId);
        
        viewToHide.startAnimation(animation);

    }

    protected float getViewInvisibleHeight(View v) {
        Rect scrollBounds = new Rect();
        v.getGlobalVisibleRect(scrollBounds);

        // The part not on screen, e.g. a view 300 px high with 120 px visible gives 180.
        return (v.getHeight() - scrollBounds.height());
    }

    protected float getViewVisibleHeight(View v) {
        Rect scrollBounds = new Rect();
        v.getGlobalVisibleRect(scrollBounds);

        return (scrollBounds.height());
    }

    public int getToolBarHeight() {

        // Needs setupToolBar or setupSubtitleToolBar to have run first, since mToolbar is set only
        // there.
        return mToolbar.getHeight();

    }

    /**
     * Choper et préparer la toolbar sans option, utilisé pour les activités avec taille de bandeau
     *
     * @param isHomeAsUpEnable avoir le bouton retour ainsi que son comportemment par défaut
     */
    protected void setupToolBar(boolean isHomeAsUpEnable, String title) {

        mToolbar = findViewById(R.id.toolbar);

        // A null title keeps whatever title the layout gives.
        if (title != null) mToolbar.setTitle(title);

        if (isHomeAsUpEnable) {

            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToolbarBackPressed();
                }
            });
        }
    }

    /**
     * Choper et préparer la toolbar sans option, utilisé pour les activités avec taille de bandeau
     *
     * @param isHomeAsUpEnable avoir le bouton retour ainsi que son comportemment par défaut
     */
    protected void setupToolBar(boolean isHomeAsUpEnable) {

        setupToolBar(isHomeAsUpEnable, null);

    }

    /**
     * Interface simple dialog
     *
     * @param dialogFragment dialog appelant
     */
    @Override
    public void onDialogOkClicked(DialogFragment dialogFragment) {

        // Matched by identity, so other dialogs using this interface are ignored here.
        if (dialogFragment == mLocalisationAlertDialog) {

            mLocalisationAlertDialog.dismiss();

            Intent localisationSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

            startActivity(localisationSettings);

        }

    }

    /**
     * Interface simple dialog
     *
     * @param dialogFragment
     */
    @Override
    public void onDialogCancelClicked(DialogFragment dialogFragment) {
        if (dialogFragment == mLocalisationAlertDialog)
            mLocalisationAlertDialog.dismiss();

    }

    /**
     * Affichage du dialog en cas de localisation off
     */
    public void showLocalisationDialog() {

        showDialog(mLocalisationAlertDialog);

    }

    /**
     * Choper et préparer la toolbar sans option, utilisé pour les activités avec taille de bandeau
     *
     * @param isHomeAsUpEnable avoir le bouton retour ainsi que son comportemment par défaut
     */
    protected CenterTitleToolbar setupSubtitleToolBar(boolean isHomeAsUpEnable, Entity entity) {

        // The entity must be non-null. The toolbar layout must contain toolbar_title and
        // toolbar_subtitle.
        mToolbar = findViewById(R.id.toolbar);

        TextView title = mToolbar.findViewById(R.id.toolbar_title);
        title.setText(entity.getName());
        TextView subtitle = mToolbar.findViewById(R.id.toolbar_subtitle);
        subtitle.setText(EntityTypeUtilsKt.labelStringId(entity.getEntityType()));

        if (isHomeAsUpEnable) {

            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToolbarBackPressed();
                }
            });

        }

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Every menu click is consumed and routed to onMenuItemSelected.
                onMenuItemSelected(menuItem);

                return true;
            }
        });

        return mToolbar;

    }

    protected void onToolbarBackPressed() {

        finish();

    }

    protected void onMenuItemSelected(MenuItem item) {


    }

    protected void inflateMenu(int menuCode) {

        // Does nothing when no toolbar has been set up.
        if (mToolbar != null) {

            mToolbar.inflateMenu(menuCode);

            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    onMenuItemSelected(menuItem);

                    return true;
                }
            });

        }

    }

    protected void setToolbarNavigationIcon(int navigationDrawableId) {

        mToolbar.setNavigationIcon(navigationDrawableId);

    }

    /** True while this activity's resume has relaunched the splash screen (see MeteoMarineApplication). */
    protected boolean isCurrentlyLaunchingSplashScreen() {
        return ((MeteoMarineApplication) getApplication()).isCurrentlyLaunchingSplashScreen();
    }

    public boolean isInterstitialShowing() {

        return mInterstitialShowing;

    }

    protected boolean canShowInterstitial() {

        return !mIsActivityOnPause && !mIsOnBackground;

    }

    public void setInterstitialShowing(boolean interstitialShowing) {

        mInterstitialShowing = interstitialShowing;

    }

    public InterstitialUtils getInterstitialUtils() {

        return mInterstitialUtils;

    }

    public void setInterstitialUtils(InterstitialUtils interstitialUtils) {

        mInterstitialUtils = interstitialUtils;

    }

    protected Menu getToolbarMenu() {

        if (mToolbar != null) return mToolbar.getMenu();

        return null;

    }

    protected boolean isListAtTop(RecyclerView recyclerView) {

        // An empty list counts as at the top. Otherwise the first attached child must sit at
        // offset 0.
        if (recyclerView.getChildCount() == 0) return true;

        return recyclerView.getChildAt(0).getTop() == 0;

    }

    protected Location getLastLocation() {

        return mLastLocation;

    }

    protected <T extends Entity> boolean saveBookMark(T entity) {

        // Null counts as success with nothing saved. Entity types not listed below also return
        // true without saving.
        if (entity == null) return true;

        if (entity instanceof Spot) {
            favoriteViewModel.save(SpotMapperKt.toFavorite((Spot) entity));
        } else if (entity instanceof CoastalZone) {
            CoastalZone czone = (CoastalZone) entity;
            // A zone code of -1 cannot be saved as a favorite
            if (czone.getCodeZone() != -1) {
                // A zone code of -1 is the only case that returns false.
                favoriteViewModel.save(CoastalZoneMapperKt.toFavorite(czone));
            } else return false;
        } else if (entity instanceof Semaphore) {
            favoriteViewModel.save(SemaphoreMapperKt.toFavorite((Semaphore) entity));
        } else if (entity instanceof Buoy) {
            favoriteViewModel.save(BuoyMapperKt.toFavorite((Buoy) entity));
        }

        return true;
    }

    public void initAndShowProgressDialog() {

        // An existing dialog is reused. Cancelling it finishes the activity.
        if (mProgressDialog == null) {

            mProgressDialog = ProgressBarDialog.newInstance(getString(R.string.bulletin_loading));

            mProgressDialog.setProgressDialogShowListener(() -> {

            });

            mProgressDialog.setProgressDialogCancelListener(this::finish);

        }

        showDialog(mProgressDialog);

    }

    public void errorToast() {

        showErrorSnackbar(getString(R.string.error_data_load));

    }

    /** An error of the older login screens: the service's own message, shown as errorToast shows the load error. */
    public void errorToast(String message) {

        showErrorSnackbar(message);

    }

    /**
     * A favourite of the user's account (the older favourites service, after a login) kept as a bookmark of the device,
     * at the bottom of the list, unless the device has it already.
     */
    public static void saveBookMarkFromMCServer(com.zenvitix.marine.core.model.previous.ws.Favorites favorite) {
        com.zenvitix.marine.core.model.local.BookMark bookMark = new com.zenvitix.marine.core.model.local.BookMark();
        bookMark.setId(favorite.getId());
        bookMark.setName(favorite.getNom());
        bookMark.setEntityTypeInt(Integer.parseInt(favorite.getType()));
        bookMark.setLatitude(favorite.getLat());
        bookMark.setLongitude(favorite.getLon());
        bookMark.setCountryName(favorite.getNom_pays());
        bookMark.setCountryNum(favorite.getNum_pays());
        bookMark.setContinentNum(favorite.getNum_continent());
        bookMark.setZoneCode(favorite.getCode_zone());
        bookMark.setTidePresent(favorite.isPresence_maree() ? 1 : 0);
        bookMark.setAttachedEntity(favorite.getAttachedEntity());
        if (!com.zenvitix.marine.core.helpers.BookMarkHelper.alreadySaved(bookMark)) {
            com.zenvitix.marine.core.helpers.BookMarkHelper.saveOnBottom(bookMark);
        }
    }

    public void dismissAlertDialog() {

        try {

            if (mProgressDialog != null) {

                mProgressDialog.dismiss();

                // Cleared so the next initAndShowProgressDialog builds a fresh dialog.
                mProgressDialog = null;

            }

        } catch (IllegalStateException e) {

            Log.e(TAG, e.getMessage(), e);

        }

    }

    /**
     * Static and weakly referenced, so a delayed message cannot keep a finished activity in
     * memory.
     */
    public static class InterstitialHandler extends Handler {

        private final WeakReference<AbstractActivity> mAbstractActivityWeakReference;

        public InterstitialHandler(AbstractActivity abstractActivity) {

            mAbstractActivityWeakReference = new WeakReference<>(abstractActivity);

        }

        @Override
        public void handleMessage(Message msg) {


            // Messages that arrive after the activity has been collected are ignored.
            if (mAbstractActivityWeakReference.get() != null)

                switch (msg.what) {

                    case MESSAGE_CLOSE_INTERSTITIAL_AND_START:


                        break;

                }

            super.handleMessage(msg);

        }

    }

    /*
     * Hooks of the older screens (forecast lists, coastal zones, videos, reports, favourites, alerts).
     */

    private boolean mDisableSplashOnReturn = false;

    /** The next return from the background keeps this screen instead of relaunching the splash screen. */
    protected void disableSplashOnReturn() {
        mDisableSplashOnReturn = true;
    }

    /** Title of the page's header; null keeps the activity's own title. */
    protected String getPageHeaderTitle() {
        return null;
    }

    /** Shows getPageHeaderTitle in the header (the toolbar when the layout has one, else the activity's title). */
    protected void refreshPageHeaderTitle() {
        String title = getPageHeaderTitle();
        if (title == null) return;
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar) ((Toolbar) toolbar).setTitle(title);
        else setTitle(title);
    }

    private View mHeaderView;

    /**
     * Puts a view (a button) at the end of the header, in place of the one put before (null: none): the toolbar when the
     * layout has one, else the action bar, else the top end corner of the content (the older screens' layouts and theme
     * have neither).
     */
    protected void setHeaderView(View headerView) {
        if (mHeaderView != null && mHeaderView.getParent() instanceof ViewGroup) ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
        mHeaderView = headerView;
        View toolbar = findViewById(R.id.toolbar);
        if (headerView == null) return;
        if (toolbar instanceof Toolbar) ((Toolbar) toolbar).addView(headerView, new Toolbar.LayoutParams(Gravity.END));
        else if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setCustomView(headerView);
        } else ((ViewGroup) findViewById(android.R.id.content)).addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** False for a screen that shows no banner. */
    protected boolean isAdEnable() {
        return true;
    }

    /** The page number of the screen (0: none). */
    protected int getNumPage() {
        return 0;
    }

    /** Id of the entity the screen shows (null: none). */
    protected String getNumEntities() {
        return null;
    }

    /** Type of the entity the screen shows (0: none). */
    protected int getTypeEntities() {
        return 0;
    }

    /** True when the entity of the screen can be kept as a favourite. */
    protected boolean isFavoriteEnable() {
        return false;
    }

    protected Animation getAnimationSlideIn() {
        return AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
    }

    protected Animation getAnimationSlideOut() {
        return AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
    }

    /** A web-service request of WSCallerHelper has finished (result, or the RequestError) while the screen is in front. */
    @Override
    public void onFinish(Request request, Object result) {
    }

    /** No web-service request is running any more. */
    @Override
    public void onFinishAllRequest() {
    }
    /** The older alerts register for push through C2DM, which needs Google's services framework on the device. */
    protected boolean isRegistrationNotificationAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gsf", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks C2DM for a registration id; the answer comes back as a REGISTRATION broadcast, which
     * C2DMBroadcastReceiver saves as the token.
     */
    protected Intent getRegistrationNotificationIntent(Context context) {
        Intent registration = new Intent("com.google.android.c2dm.intent.REGISTER");
        registration.setPackage("com.google.android.gsf");
        registration.putExtra("app", android.app.PendingIntent.getBroadcast(context, 0, new Intent(), android.app.PendingIntent.FLAG_IMMUTABLE));
        registration.putExtra("sender", context.getString(R.string.gcm_defaultSenderId));
        context.startService(registration);
        return registration;
    }
}
