package com.zenvitix.marine.androidapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.enums.DrawerItem;
import com.zenvitix.marine.core.helpers.BookMarkHelper;
import com.zenvitix.marine.core.model.local.BookMark;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Screen utils
 */
public class ScreenUtils {

    private static final String TAG = "ScreenUtils";
    private static ScreenUtils sINSTANCE;

    private ScreenUtils() {
    }

    /**
     * Created lazily on first call without synchronization. The instance holds no fields.
     */
    public static ScreenUtils getsINSTANCE() {
        if (sINSTANCE == null) {
            sINSTANCE = new ScreenUtils();
        }
        return sINSTANCE;
    }

    /**
     * gets the width of the device in DP
     *
     * @param context the requesting context
     * @return the dp width of the device
     */
    /** The device's own favourites (the bookmarks stored on it), in their order. */
    public List<BookMark> getLocalFavoriteList() {
        return BookMarkHelper.getList();
    }

    public float getDeviceWidthInDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (displayMetrics.widthPixels / displayMetrics.density);
    }

    /**
     * gets the width of the device in px
     *
     * @param context the requesting context
     * @return the px width of the device
     */
    public float getDeviceWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * gets the height of the device in DP
     *
     * @param context the requesting context
     * @return the dp height of the device
     */
    public float getDeviceHeightInDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (displayMetrics.heightPixels / displayMetrics.density);
    }

    /**
     * gets the height of the device in px
     *
     * @param context the requesting context
     * @return the px height of the device
     */
    public float getDeviceHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * gets the equivalent dp value of the magic margin
     *
     * @param context the requesting context
     * @return the margin in dp
     */
    public float getMargicMarginInDp(Context context) {
        // The margin is linear in screen width. A 367 dp wide screen gives (367 - 179) / 9.4 = 20
        // dp. Screens narrower than 179 dp give a negative margin.
        return (float) ((getDeviceWidthInDp(context) - 179.0F) / 9.4);
    }

    /**
     * gets the equivalent px value of the magic margin
     *
     * @param context the requesting context
     * @return the margin in px
     */
    public float getMargicMarginInPx(Context context) {
        return dpToPx((float) ((getDeviceWidthInDp(context) - 179.0F) / 9.4), context);
    }

    public float getMargicMarginInPx (Context context, boolean useNormalMarging) {
        float result = getDeviceWidthInDp(context);
        // With the flag false, this returns the same value as getMargicMarginInPx(context).
        return useNormalMarging ? context.getResources().getDimension(R.dimen.normal_margin) : dpToPx((float) ((result - 179.0F) / 9.4),context);
    }

    /**
     * Returns the status bar height
     *
     * @param context the requesting context
     * @return the status bar height
     */
    public float getStatusbarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status_bar_height dimen by name. Returns 0 when no such
        // resource exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns the action bar height
     *
     * @param context the requesting context
     * @return the action bar height
     */
    public float getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Stays 0 when the current theme does not resolve actionBarSize.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        return actionBarHeight;
    }

    /**
     * Converts dp to px
     *
     * @param dp      the dps to convert
     * @param context the requesting context
     * @return the pixels value
     */
    public float dpToPx(float dp, Context context) {
        // Scales by the physical horizontal dpi (xdpi) over 160 instead of by density, then rounds
        // to whole pixels. With xdpi 320, 10 dp gives 20 px.
        return (float) Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Converts px to dp
     *
     * @param px      the pixels to convert
     * @param context the requesting context
     * @return the dp value
     */
    public float pxToDp(float px, Context context) {
        // Uses the same xdpi scale as dpToPx, and the result is rounded to a whole number of dp.
        return (float) Math.round(px / (context.getResources().getDisplayMetrics().xdpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public float pxToDpInFloat(float px, Context context) {
        // Uses the same xdpi scale as pxToDp, without rounding.
        return px / (context.getResources().getDisplayMetrics().xdpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Sets the margins
     *
     * @param view   the view that has to be arranged
     * @param left   how many pixels at the left
     * @param top    how many pixels at the top
     * @param right  how many pixels at the right
     * @param bottom how many pixels at the bottom
     */
    public void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params carry margins are changed. For any other view the call
        // does nothing.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }


    public void setLeftRightMargins(View view, int left, int right) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Keeps the current top and bottom margins.
            p.setMargins(left, p.topMargin, right, p.bottomMargin);
            view.requestLayout();
        }
    }

    public boolean isViewVisible(ScrollView scrollView, View view) {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        // True when any part of the view is currently visible in its window.
        if (view.getLocalVisibleRect(scrollBounds)) {
            return true;
        }
        return false;
    }

    private int getDeviceDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public boolean isDeviceHD(Context context) {
        boolean isDeviceHd = true;
        // Only ldpi, mdpi and hdpi count as non-HD. Every other densityDpi value returns true,
        // including xhdpi, tvdpi and in-between buckets.
        if (getsINSTANCE().getDeviceDensity(context) == DisplayMetrics.DENSITY_LOW ||
                getsINSTANCE().getDeviceDensity(context) == DisplayMetrics.DENSITY_MEDIUM ||
                getsINSTANCE().getDeviceDensity(context) == DisplayMetrics.DENSITY_HIGH) {
            isDeviceHd = false;
        }
        return isDeviceHd;
    }

    /**
     * Get the width of a String using the Text Paint for a specific TextView.
     *
     * @param text the word to calculate the size
     * @param tv   the textView from who take the text paint
     * @return the width in pixels
     */
    public int getTextWidth(String text, TextView tv) {
        Rect bounds = new Rect();
        TextPaint textPaint = tv.getPaint();
        // These are the tight bounds of the drawn glyphs, which can be narrower than the advance
        // width from measureText.
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    public static void comparatorDescriptionDialog(String description, Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(description);
        alertDialogBuilder.setPositiveButton(context.getString(R.string.dialog_validate),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public static void showCustomDialog(Context context, int idLayout, String title, CharSequence description) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Not cancellable, so only the button closes the dialog. The layout must contain
        // title_textview, add_spots_textview and add_to_bookmark_button, or findViewById returns
        // null and the following call throws.
        dialog.setCancelable(false);
        dialog.setContentView(idLayout);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.title_textview);
        tvTitle.setText(title);

        TextView tvDescription = (TextView) dialog.findViewById(R.id.add_spots_textview);
        tvDescription.setText(description);

        Button btn = (Button) dialog.findViewById(R.id.add_to_bookmark_button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public static String getLanguageCode(){
        // This is the language part of the default Locale only, such as "fr", without the country.
        return Locale.getDefault().getLanguage();
    }

    public static boolean isFrench() {
        String languageCode = getLanguageCode();

        if (languageCode.equals("fr")) {
            return true;
        } else {
            return false;
        }
    }

    public static int getSelectedPosition(int position) {
        int selectedPosition = position;

        // Outside French, drawer positions from NEWS onward are shifted by one. If NEWS has
        // ordinal n, position n maps to n + 1, and lower positions are unchanged.
        if (!isFrench() && position >= DrawerItem.NEWS.ordinal()) {
            selectedPosition = position + 1;
        }

        return selectedPosition;
    }

    public static boolean isScreenLarge(Context context) {
        // The dimension is read in pixels for the current resource qualifiers, then compared with
        // 600.
        int screenWidth = (int) context.getResources().getDimension(R.dimen.minimalscreenwidth);
        return (screenWidth >= 600);
    }

    public static boolean isSeparatorVisible(int position, List<Integer> seprPosition) {
        for (int i = 0; i < seprPosition.size() - 1; i++) {
            // The Integer is unboxed for the comparison, so a null element throws.
            if (seprPosition.get(i) == position) {
                return true;
            }
        }

        return false;
    }

    /**
     * Fetch AdvertisingIdClient Information
     */
    public static void fetchAdvertisingIdClient(final Activity activity) {
        // Only the availability check runs on the UI thread. getAdvertisingIdInfo blocks and must
        // not run on the main thread, so it gets a new thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLog.v(TAG, "trying to get AdId from Google Play Services");
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity.getApplicationContext()) == ConnectionResult.SUCCESS) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity);
                                String id = adInfo.getId();
                                // When the user limits ad tracking, any stored id is overwritten
                                // instead of keeping the one just read.
                                if (adInfo.isLimitAdTrackingEnabled()) {
                                    AppLog.e(TAG, "userOptOutAdTracking --> Removing AdId from Prefs");
                                    AppPreferences.getInstance().setStringSharedPreferences("advertising_id", "");
                                } else {
                                    AppLog.e(TAG, "Saving AdId: " + id + " to Prefs");
                                    AppPreferences.getInstance().setStringSharedPreferences("advertising_id", id);
                                }
                            } catch (IOException e) {
                                AppLog.e(TAG, e.getMessage());
                            } catch (GooglePlayServicesNotAvailableException e) {
                                AppLog.e(TAG, e.getMessage());
                            } catch (GooglePlayServicesRepairableException e) {
                                AppLog.e(TAG, e.getMessage());
                            } catch (Exception e) {
                                AppLog.e(TAG, e.getMessage());
                            }
                        }
                    }).start();
                } else {
                    AppLog.e(TAG, "Error: Google Play Services are not available");
                }
            }
        });
    }
}
