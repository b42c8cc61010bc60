/*
 * Serves as the click listener for many unrelated views, with mode picking the branch and target
 * holding the object that branch acts on. Branches cover the favorite toggle, closing or leaving
 * screens, collapsing a toolbar action view and switching a calendar between day and year
 * selection. Others handle ad clicks and closes, applying a tide filter, popup buttons, navigation
 * menu items, media track selection and cancelling a bottom sheet. Several branches read and write
 * library view internals by member name through LibraryMembers, so they depend on those names as
 * spelled. The listener keeps no state between clicks beyond what each branch writes into its
 * target.
 */
package app.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckedTextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.ui.TrackSelectionView;

import adclick.AdClickListenerHolder;
import adlog.AdLogger;
import adview.AdClickAction;
import adview.AdEventTracker;
import adview.AdSdkBridge;
import adview.AdSdkHolder;
import adview.AdVideoChromeHost;
import adview.AdVideoPlayerHost;
import adview.NativeAdView;
import adview.OpenTarget;
import app.ads.TideFragment;
import app.chips.NavigationMenuPresenter;
import app.chips.NavigationMenuSelection;
import app.lambdas.CommonUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.common.collect.ImmutableList;
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity;
import com.zenvitix.marine.androidapp.activities.TideActivity;
import com.zenvitix.marine.androidapp.compare.location.CompareLocationActivity;
import com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity;
import com.zenvitix.marine.androidapp.compare.location.snap.CompareLocationSnapActivity;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;
import com.zenvitix.marine.androidapp.data.model.referential.Spot;
import com.soltebex.sdk.appsfire.AdSession2;
import com.soltebex.sdk.appsfire.listener.AdEventListener;
import com.soltebex.sdk.appsfire.view.AdViewListener;
import com.soltebex.sdk.appsfire.view.AppsfireAdBase;
import app.adapter2.AdapterHub;
import com.soltebex.sdk.nativead.MNGNativeAd;
import dialog.DialogDismissHandler;
import navdrawer.NavigationDrawerHost;
import navdrawer.NavigationPresenterHolder;
import popup.PopupMenuHost;
import sheet.BottomSheetHost;
import tracks.TrackTag;

// Material's classes are named in full below, not imported: javac, resolving such an import before it reaches
// com/google/android/material/R$dimen.java, takes that class for the library's R.dimen and writes no class file for it.
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ClickHandler2 implements View.OnClickListener {
    // Selects which view's click behaviour this listener runs.
    public final int mode;
    /**
     * Cast in each branch to the type that mode expects; pairing a mode with another type fails
     * with ClassCastException on the first click.
     */
    public final Object target;

    public ClickHandler2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only modes 14 through 18 and 22 look at the clicked view; every other branch acts on
        // target alone.
        switch (this.mode) {
            case 0:
                BaseFavoriteActivity baseFavoriteActivity = (BaseFavoriteActivity) this.target;
                Entity entity = baseFavoriteActivity.getEntity();
                // A Spot with id 0 opens the create-spot map instead. A Spot with any other id, or
                // any other entity, toggles: addFavorite when not saved, otherwise
                // showRemoveDialog.
                if (entity instanceof Spot) {
                    if (((Spot) entity).getId() == 0) {
                        baseFavoriteActivity.openCreateSpotMap();
                        break;
                    } else if (!baseFavoriteActivity.getSaved()) {
                        baseFavoriteActivity.addFavorite();
                        break;
                    } else {
                        baseFavoriteActivity.showRemoveDialog();
                        break;
                    }
                } else if (!baseFavoriteActivity.getSaved()) {
                    baseFavoriteActivity.addFavorite();
                    break;
                } else {
                    baseFavoriteActivity.showRemoveDialog();
                    break;
                }
            case 1:
                ((SemaphoreForecastActivity) this.target).finish();
                break;
            case 2:
                ((DialogDismissHandler) this.target).dismiss();
                break;
            case 3:
                Toolbar toolbar = (Toolbar) this.target;
                MenuItemImpl menuItemData;
                // Both lookups must succeed for anything to happen. A null presenter or a null
                // current expanded item leaves the click with no effect; otherwise that item's
                // action view is collapsed.
                Object expandedMenuPresenter = LibraryMembers.get(toolbar, Toolbar.class, "mExpandedMenuPresenter");
                if (expandedMenuPresenter == null) {
                    menuItemData = null;
                } else {
                    // The lookup uses the presenter's runtime class, so the member is read from
                    // whatever presenter class the toolbar actually holds.
                    menuItemData = (MenuItemImpl) LibraryMembers.get(expandedMenuPresenter, expandedMenuPresenter.getClass(), "mCurrentExpandedItem");
                }
                if (menuItemData != null) {
                    menuItemData.collapseActionView();
                    break;
                }
                break;
            case 4:
                com.google.android.material.datepicker.MaterialCalendar<?> datePicker = (com.google.android.material.datepicker.MaterialCalendar<?>) this.target;
                // Toggles the selector between 2 and 1. From 2 it sets 1 and announces the
                // day-selection string on the day frame; from 1 it sets 2 and announces the
                // year-selection string on the year frame; any other value leaves it untouched.
                int i = LibraryMembers.calendarSelector(datePicker);
                if (i == 2) {
                    LibraryMembers.setCalendarSelector(datePicker, 1);
                    ((View) LibraryMembers.get(datePicker, com.google.android.material.datepicker.MaterialCalendar.class, "dayFrame")).announceForAccessibility(datePicker.getString(com.google.android.material.R.string.mtrl_picker_toggled_to_day_selection));
                    break;
                } else if (i == 1) {
                    LibraryMembers.setCalendarSelector(datePicker, 2);
                    ((View) LibraryMembers.get(datePicker, com.google.android.material.datepicker.MaterialCalendar.class, "yearFrame")).announceForAccessibility(datePicker.getString(com.google.android.material.R.string.mtrl_picker_toggled_to_year_selection));
                    break;
                }
                break;
            case 5:
                // With no event listener the click is dropped. Otherwise the listener's target is
                // taken as the ad session, whose native ad runs its click action before the
                // session listener's onAdClicked fires. Each step is skipped when its object is
                // null.
                AdViewListener adViewListener = ((AppsfireAdBase) this.target).eventListener;
                if (adViewListener != null) {
                    AdSession2 adSession = (AdSession2) ((AdapterHub) adViewListener).getTarget();
                    MNGNativeAd nativeAd = adSession.displayable;
                    if (nativeAd != null) {
                        nativeAd.doClickAction(false);
                    }
                    AdEventListener adEventListener = (AdEventListener) adSession.listener;
                    if (adEventListener != null) {
                        adEventListener.onAdClicked();
                    }
                    break;
                }
                break;
            case 6:
                com.soltebex.sdk.perf.view.CloseListener closeListener = ((com.soltebex.sdk.perf.view.SkipOverlayLayout) this.target).closeListener;
                // A missing close listener makes the click a no-op.
                if (closeListener != null) {
                    closeListener.onClose();
                    break;
                }
                break;
            case 7:
                com.soltebex.sdk.perf.vpaid.VpaidWebView vpaidView = (com.soltebex.sdk.perf.vpaid.VpaidWebView) this.target;
                // Hides the play button, then loads the bundled player page from the app's asset
                // folder into the content web view.
                vpaidView.playButton.setVisibility(View.GONE);
                vpaidView.contentWebView.loadUrl("file:android_asset/www/vpaid_player.html");
                break;
            case 8:
                View adView = (View) this.target;
                // Detaches the target view from its parent, which is cast to ViewGroup; a view
                // with no parent is left as is.
                ViewParent parent = adView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(adView);
                    break;
                }
                break;
            case 9:
                TideFragment tideFragment = (TideFragment) this.target;
                // Dismisses the filter dialog and clears its reference. When the fragment has a
                // TideActivity, that activity's page, scroll state and scroll duration are reset
                // before the filter is applied.
                tideFragment.filterDialog.dismiss();
                tideFragment.filterDialog = null;
                TideActivity tideActivity = tideFragment.getTideActivity();
                if (tideActivity != null) {
                    tideActivity.currentPage = 0;
                    tideActivity.scrollState = 0;
                    tideActivity.scrollDuration = 100;
                }
                // Called even when getTideActivity returned null, in which case it receives null.
                tideFragment.applyFilterSelection(tideActivity);
                Intent intent = new Intent();
                // Receivers of this local broadcast must register the action string spelled
                // exactly as here.
                intent.setAction("filer_values_changed");
                LocalBroadcastManager.getInstance(tideFragment.getActivity()).sendBroadcast(intent);
                tideFragment.filterState = true;
                break;
            case 10:
                ((CompareLocationActivity) this.target).onNavigateBack();
                break;
            case 11:
                ((CompareLocationDetailActivity) this.target).closeScreen();
                break;
            case 12:
                ((CompareLocationSnapActivity) this.target).onNavigateBack();
                break;
            // The getClass() call only forces a NullPointerException on a null target before
            // toggleDrawer runs.
            case 13:
                ((DrawerToggleListener) this.target).getClass();
                ((DrawerToggleListener) this.target).toggleDrawer();
                break;
            case 14:
                PopupMenuHost popupMenuHost = (PopupMenuHost) this.target;
                Message buttonMessage;
                Message message;
                // The clicked view is matched against the three buttons in order, and a match
                // whose stored message is null falls through to the next test. The stored message
                // is copied with Message.obtain because sendToTarget hands a message to its
                // handler's queue, which recycles it after dispatch; the copy keeps the stored one
                // usable for later clicks.
                if (view == popupMenuHost.firstButton && (buttonMessage = popupMenuHost.firstMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == popupMenuHost.secondButton && (buttonMessage = popupMenuHost.secondMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == popupMenuHost.thirdButton && (buttonMessage = popupMenuHost.thirdMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent on every click, whether or not a button message went out: a message with
                // what 1 and owner as obj, to the host's handler.
                popupMenuHost.handler.obtainMessage(1, popupMenuHost.owner).sendToTarget();
                break;
            case 15:
                com.google.android.material.internal.NavigationMenuItemView navigationMenuItemView = (com.google.android.material.internal.NavigationMenuItemView) view;
                NavigationMenuPresenter navigationMenuPresenter = (NavigationMenuPresenter) this.target;
                NavigationMenuSelection navigationMenuSelection = navigationMenuPresenter.menuAdapter;
                boolean itemChecked = false;
                // The adapter's updateSuspended flag is raised for the duration of
                // performItemAction and the checked-item change, then lowered; both flag writes
                // are skipped when there is no adapter.
                if (navigationMenuSelection != null) {
                    navigationMenuSelection.updateSuspended = true;
                }
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                boolean performed = navigationMenuPresenter.menu.performItemAction(itemData, navigationMenuPresenter, 0);
                // The item becomes the checked one only if it exists, is checkable and
                // performItemAction returned true. The menu view is then refreshed once with
                // updateMenuView(false), after the flag is lowered.
                if (itemData != null && itemData.isCheckable() && performed) {
                    NavigationMenuSelection navigationMenuSelection2 = navigationMenuPresenter.menuAdapter;
                    navigationMenuSelection2.setCheckedItem(itemData);
                    itemChecked = true;
                }
                NavigationMenuSelection navigationMenuSelection3 = navigationMenuPresenter.menuAdapter;
                if (navigationMenuSelection3 != null) {
                    navigationMenuSelection3.updateSuspended = false;
                }
                if (itemChecked) {
                    navigationMenuPresenter.updateMenuView(false);
                    break;
                }
                break;
            case 16:
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                // The view's overrides map is keyed by media track group and edited in place. The
                // disable view sets isDisabled and clears the map, and the default view clears
                // isDisabled and clears the map. Any other view is a track row whose tag carries
                // the group and the track index.
                HashMap map = (HashMap) LibraryMembers.get(trackSelectionView, TrackSelectionView.class, "overrides");
                CheckedTextView checkedTextView = (CheckedTextView) LibraryMembers.get(trackSelectionView, TrackSelectionView.class, "disableView");
                boolean removable = false;
                if (view == checkedTextView) {
                    LibraryMembers.set(trackSelectionView, TrackSelectionView.class, "isDisabled", true);
                    map.clear();
                } else if (view == LibraryMembers.get(trackSelectionView, TrackSelectionView.class, "defaultView")) {
                    LibraryMembers.set(trackSelectionView, TrackSelectionView.class, "isDisabled", false);
                    map.clear();
                } else {
                    LibraryMembers.set(trackSelectionView, TrackSelectionView.class, "isDisabled", false);
                    Object tag = view.getTag();
                    // The getClass() call makes a view without a tag fail here with
                    // NullPointerException before its members are read.
                    tag.getClass();
                    Class<?> trackInfo = LibraryMembers.type("androidx.media3.ui.TrackSelectionView$TrackInfo");
                    Tracks.Group trackGroupInfo = (Tracks.Group) LibraryMembers.get(tag, trackInfo, "trackGroup");
                    TrackGroup mediaTrackGroup = trackGroupInfo.getMediaTrackGroup();
                    int trackIndex = (int) LibraryMembers.get(tag, trackInfo, "trackIndex");
                    TrackSelectionOverride override = (TrackSelectionOverride) map.get(mediaTrackGroup);
                    // First override for this group: unless multiple overrides are allowed, the
                    // overrides of other groups are dropped so this group holds the only one, and
                    // then the track is selected alone.
                    if (override == null) {
                        if (!(boolean) LibraryMembers.get(trackSelectionView, TrackSelectionView.class, "allowMultipleOverrides") && !map.isEmpty()) {
                            map.clear();
                        }
                        map.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, ImmutableList.of(Integer.valueOf(trackIndex))));
                    } else {
                        ArrayList arrayList = new ArrayList(override.trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        // multiSelect holds when adaptive selections are allowed and the group
                        // supports them. removable also holds when multiple overrides are allowed
                        // and there is more than one track group. Example with override [0, 2] and
                        // multiSelect true: clicking checked track 2 leaves [0], then clicking
                        // checked track 0 empties the list and removes the group's override.
                        // Clicking unchecked track 1 on [0, 2] gives [0, 2, 1]. A checked track
                        // that is not removable stays selected.
                        boolean multiSelect = (boolean) LibraryMembers.get(trackSelectionView, TrackSelectionView.class, "allowAdaptiveSelections") && trackGroupInfo.isAdaptiveSupported();
                        if (multiSelect || ((boolean) LibraryMembers.get(trackSelectionView, TrackSelectionView.class, "allowMultipleOverrides") && ((List) LibraryMembers.get(trackSelectionView, TrackSelectionView.class, "trackGroups")).size() > 1)) {
                            removable = true;
                        }
                        if (isChecked && removable) {
                            arrayList.remove(Integer.valueOf(trackIndex));
                            if (arrayList.isEmpty()) {
                                map.remove(mediaTrackGroup);
                            } else {
                                map.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, arrayList));
                            }
                        } else if (!isChecked) {
                            if (multiSelect) {
                                arrayList.add(Integer.valueOf(trackIndex));
                                map.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, arrayList));
                            } else {
                                // Without multiSelect, an unchecked track replaces the group's
                                // selection with that track alone.
                                map.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, ImmutableList.of(Integer.valueOf(trackIndex))));
                            }
                        }
                    }
                }
                // Runs after every branch, so the check marks reflect the new isDisabled and
                // overrides state.
                LibraryMembers.call(trackSelectionView, TrackSelectionView.class, "updateViewStates", new Class<?>[0]);
                break;
            case 17:
                // Same three-way split for the ExoPlayer view, but per-track clicks go to that
                // view's own onTrackViewClicked. Afterwards the disable view's check follows
                // isDisabled. The default view is checked only when nothing is disabled and no
                // overrides remain; a single remaining override, for example, unchecks it.
                com.google.android.exoplayer2.ui.TrackSelectionView trackSelectionView2 = (com.google.android.exoplayer2.ui.TrackSelectionView) this.target;
                java.util.Map sparseArray = (java.util.Map) LibraryMembers.get(trackSelectionView2, com.google.android.exoplayer2.ui.TrackSelectionView.class, "overrides");
                CheckedTextView checkedTextView2 = (CheckedTextView) LibraryMembers.get(trackSelectionView2, com.google.android.exoplayer2.ui.TrackSelectionView.class, "disableView");
                CheckedTextView checkedTextView3 = (CheckedTextView) LibraryMembers.get(trackSelectionView2, com.google.android.exoplayer2.ui.TrackSelectionView.class, "defaultView");
                boolean defaultChecked = true;
                if (view == checkedTextView2) {
                    LibraryMembers.set(trackSelectionView2, com.google.android.exoplayer2.ui.TrackSelectionView.class, "isDisabled", true);
                    sparseArray.clear();
                } else if (view == checkedTextView3) {
                    LibraryMembers.set(trackSelectionView2, com.google.android.exoplayer2.ui.TrackSelectionView.class, "isDisabled", false);
                    sparseArray.clear();
                } else {
                    LibraryMembers.set(trackSelectionView2, com.google.android.exoplayer2.ui.TrackSelectionView.class, "isDisabled", false);
                    Object tag2 = view.getTag();
                    tag2.getClass();
                    LibraryMembers.call(trackSelectionView2, com.google.android.exoplayer2.ui.TrackSelectionView.class, "onTrackViewClicked", new Class<?>[]{View.class}, view);
                }
                checkedTextView2.setChecked(trackSelectionView2.getIsDisabled());
                if (trackSelectionView2.getIsDisabled() || sparseArray.size() != 0) {
                    defaultChecked = false;
                }
                checkedTextView3.setChecked(defaultChecked);
                LibraryMembers.call(trackSelectionView2, com.google.android.exoplayer2.ui.TrackSelectionView.class, "updateViewStates", new Class<?>[0]);
                break;
            case 18:
                NativeAdView nativeAdView = (NativeAdView) this.target;
                // Every click tracker URL is fired through its own AdEventTracker before the click
                // itself is handled; a null tracker list skips this step.
                ArrayList clickTrackers = nativeAdView.clickTrackers;
                if (clickTrackers != null) {
                    for (String trackerUrl : (ArrayList<String>) clickTrackers) {
                        new AdEventTracker(trackerUrl, 1).execute();
                    }
                }
                if (com.bumptech.glide.d_2.d && NativeAdView.globalListener != null) {
                    com.bumptech.glide.d_2.O(new AdClickAction(6));
                }
                // Unless the open target is RETURN_URL, the click listener, if any, is told of
                // event 6 with no data. Then clickUrl is opened, and fallbackUrl is tried only
                // when that fails; the log line is written only when both fail.
                if (nativeAdView.openTarget != OpenTarget.RETURN_URL) {
                    AdClickListenerHolder adClickListenerHolder = nativeAdView.clickListener;
                    if (adClickListenerHolder != null) {
                        ((AdSdkHolder) ((AdSdkBridge) adClickListenerHolder.listener).holder).dispatcher.dispatch(null, 6);
                    }
                    String clickUrl = nativeAdView.clickUrl;
                    if (!nativeAdView.openUrl(view.getContext(), clickUrl) && !nativeAdView.openUrl(view.getContext(), nativeAdView.fallbackUrl)) {
                        AdLogger.log("OPENSDK-NATIVE", "Unable to handle click.");
                        break;
                    }
                } else {
                    // For RETURN_URL nothing is opened here. The click URL is handed to the click
                    // listener in a map under the key clickUrl with event 6, and only when a
                    // listener is set and the same static condition tested before the global
                    // listener call is true.
                    AdClickListenerHolder adClickListenerHolder2 = nativeAdView.clickListener;
                    if (adClickListenerHolder2 != null) {
                        String returnUrl = nativeAdView.clickUrl;
                        if (com.bumptech.glide.d_2.d) {
                            HashMap clickData = CommonUtils.newMapOf("clickUrl", returnUrl);
                            ((AdSdkHolder) ((AdSdkBridge) adClickListenerHolder2.listener).holder).dispatcher.dispatch(clickData, 6);
                            break;
                        }
                    }
                }
                break;
            // Modes 19 and 20 behave identically, both calling onHideCustomView on the host.
            case 19:
                ((AdVideoChromeHost) this.target).onHideCustomView();
                break;
            case 20:
                ((AdVideoChromeHost) this.target).onHideCustomView();
                break;
            case 21:
                ((AdVideoPlayerHost) this.target).handleClick();
                break;
            case 22:
                MenuView.ItemView navigationMenuItemBinder = (MenuView.ItemView) view;
                NavigationDrawerHost navigationDrawerHost = (NavigationDrawerHost) this.target;
                MenuItemImpl itemData2 = navigationMenuItemBinder.getItemData();
                NavigationPresenterHolder presenterHolder = navigationDrawerHost.presenter;
                androidx.appcompat.view.menu.MenuPresenter itemListener = navigationDrawerHost.itemListener;
                // The item is performed with the host's item listener as presenter. A checkable
                // item becomes the checked one when the action was not handled or when the item
                // ends up checked; a handled action that leaves the item unchecked changes
                // nothing.
                boolean handled = presenterHolder.menu.performItemAction(itemData2, itemListener, 0);
                if (itemData2 != null && itemData2.isCheckable() && (!handled || itemData2.isChecked())) {
                    navigationDrawerHost.setCheckedItem(itemData2);
                    break;
                }
                break;
            default:
                BottomSheetHost bottomSheetHost = (BottomSheetHost) this.target;
                // This click cancels the sheet only when the sheet is cancelable and showing and
                // the theme's windowCloseOnTouchOutside resolves true; the attribute defaults to
                // true when the theme does not set it.
                if (bottomSheetHost.cancelable && bottomSheetHost.isShowing()) {
                    // Resolve the theme's close-on-touch-outside flag once.
                    if (!bottomSheetHost.closeOnTouchOutsideResolved) {
                        // The TypedArray is recycled right after the single read, since obtained
                        // style arrays are pooled; the cached result is reused on later clicks.
                        TypedArray attributes = bottomSheetHost.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        bottomSheetHost.closeOnTouchOutside = attributes.getBoolean(0, true);
                        attributes.recycle();
                        bottomSheetHost.closeOnTouchOutsideResolved = true;
                    }
                    if (bottomSheetHost.closeOnTouchOutside) {
                        bottomSheetHost.cancel();
                        break;
                    }
                }
                break;
        }
    }
}
