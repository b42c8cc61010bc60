package app.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import app.state.openAppStore
import com.google.android.material.textfield.TextInputLayout
import com.soltebex.sdk.perf.video.util.VideoPlayerView
import com.zenvitix.marine.androidapp.activities.PelneTroActivity
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity
import com.fenmelio.appconsentv3.ui.ui.consentable.detail.HeaderAdapter
import com.fenmelio.appconsentv3.ui.ui.geolocation.GeolocationDetailAdapter
import com.fenmelio.appconsentv3.ui.ui.notice.NoticeAdapter
import com.fenmelio.appconsentv3.ui.ui.vendor.detail.VendorDetailAdapter
import com.fenmelio.appconsentv3.ui.ui.vendor.list.VendorListFragment
import com.fenmelio.appconsentv3.ui.view.GeolocationBannerView
import com.fenmelio.appconsentv3.ui.view.NoticeBannerView
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.SCSCustomerFeedbackControllerImpl
import io.fenteno.views.debug.DebugBottomSheet
import io.fenteno.views.subscriptions.PLYSubscriptionDetailFragment
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment
import org.prebid.mobile.rendering.views.VolumeControlView

/**
 * One listener type dispatches on `kind`. The target must be the type that `kind` expects, or the
 * cast throws ClassCastException. Any kind not listed, including negatives, is treated as a
 * DebugBottomSheet.
 */
class ViewClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as BaseFavoriteActivity).finish()
            1 -> (target as PelneTroActivity).finish()
            // With no EditText nothing happens. Otherwise the text is cleared before the icon is
            // refreshed, so the icon reflects the empty field.
            // material's ClearTextEndIconDelegate (package-private) over its TextInputLayout: editText and
            // refreshEndIconDrawableState() are the layout's public members.
            2 -> (target as TextInputLayout).let { delegate ->
                delegate.editText?.let { editText ->
                    editText.text?.clear()
                    delegate.refreshEndIconDrawableState()
                }
            }
            // material's DropdownMenuEndIconDelegate.showHideDropdown() is private; the public members of its
            // AutoCompleteTextView show or dismiss the list (the end icon's checked state has no public setter).
            3 -> (target as AutoCompleteTextView).let {
                if (it.isPopupShowing) it.dismissDropDown() else { it.requestFocus(); it.showDropDown() }
            }
            // Swapping the transformation method resets the cursor, so the selection end is saved
            // first and restored afterwards. It is skipped when the end is -1 (no selection).
            // material's PasswordToggleEndIconDelegate (package-private) over its TextInputLayout, as kind 2.
            4 -> (target as TextInputLayout).let { delegate ->
                delegate.editText?.let { editText ->
                    val cursorPos = editText.selectionEnd
                    val currentTransform = delegate.editText?.transformationMethod
                    if (currentTransform is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPos >= 0) editText.setSelection(cursorPos)
                    delegate.refreshEndIconDrawableState()
                }
            }
            // No public member: material 1.12's MaterialCalendar.toggleVisibleSelector() (m_2.l, the month
            // selector's click) is package-private, as is setSelector(CalendarSelector).
            5 -> Unit // (target as com.google.android.material.datepicker.m_2<*>).l()
            6 -> (target as VideoPlayerView).reset()
            7 -> (target as HeaderAdapter).let {
                com.fenmelio.appconsentv3.ui.ui.consentable.detail.HeaderAdapter.VendorLITHeaderViewHolder.a(it, v)
            }
            8 -> (target as GeolocationDetailAdapter).let {
                com.fenmelio.appconsentv3.ui.ui.geolocation.GeolocationDetailAdapter.VendorLITHeaderViewHolder.a(it, v)
            }
            9 -> (target as NoticeAdapter.DescriptionListener).let {
                com.fenmelio.appconsentv3.ui.ui.notice.NoticeAdapter.DescriptionHeaderViewHolder.a(it, v)
            }
            10 -> (target as NoticeAdapter.VendorsListener).let {
                com.fenmelio.appconsentv3.ui.ui.notice.NoticeAdapter.DisplayVendorsViewHolder.a(it, v)
            }
            11 -> (target as VendorDetailAdapter).let {
                com.fenmelio.appconsentv3.ui.ui.vendor.detail.VendorDetailAdapter.ConsentableLITHeaderViewHolder.b(it, v)
            }
            12 -> (target as VendorListFragment).let {
                com.fenmelio.appconsentv3.ui.ui.vendor.list.VendorListFragment.n(it, v)
            }
            13 -> (target as AlertDialog).let {
                com.fenmelio.appconsentv3.ui.util.AlertDialogUtil.a(it, v)
            }
            14 -> (target as GeolocationBannerView).let {
                com.fenmelio.appconsentv3.ui.view.GeolocationBannerView.d(it, v)
            }
            15 -> (target as NoticeBannerView).let {
                com.fenmelio.appconsentv3.ui.view.NoticeBannerView.i(it, v)
            }
            16 -> (target as SCSCustomerFeedbackControllerImpl).let {
                it.onCustomerFeedbackButtonClick(v)
            }
            // Any state other than MUTED becomes MUTED. The icon always follows the new state.
            17 -> (target as VolumeControlView).let { volumeView ->
                if (volumeView.a == VolumeControlView.VolumeState.MUTED) {
                    volumeView.a = VolumeControlView.VolumeState.UN_MUTED
                    volumeView.setImageResource(org.prebid.mobile.core.R.drawable.ic_volume_on)
                } else {
                    volumeView.a = VolumeControlView.VolumeState.MUTED
                    volumeView.setImageResource(org.prebid.mobile.core.R.drawable.ic_volume_off)
                }
            }
            18 -> (target as PLYSubscriptionDetailFragment).let {
                io.fenteno.views.subscriptions.PLYSubscriptionDetailFragment.r(it, v)
            }
            19 -> (target as PLYSubscriptionsFragment).let {
                io.fenteno.views.subscriptions.PLYSubscriptionsFragment.q(it, v)
            }
            20 -> (target as PLYSubscriptionCancellationTvFragment).let {
                io.fenteno.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment.k(it, v)
            }
            // Opens the store page for this app's own package.
            21 -> (target as SplashScreenActivity).let {
                it.openAppStore(it.packageName)
            }
            // No public member: media3-ui 1.4.1's PlayerControlView.onFullScreenButtonClicked(View) and its
            // isFullScreen field are private (only setOnFullScreenModeChangedListener is public).
            22 -> Unit /* (target as PlayerControlView).let {
                it.o(!it.H0)
            } */
            // media3-ui's AudioTrackSelectionAdapter (package-private) over its PlayerControlView: the player is
            // the view's public getPlayer(). No public member for the rest: the settings adapter's sub-texts
            // (x) and the settings PopupWindow (H) are private to PlayerControlView.
            23 -> (target as PlayerControlView).let { controlView ->
                val player = controlView.player
                // With no player, or when the command is unavailable, the click does nothing and
                // the menu stays open.
                if (player != null && player.isCommandAvailable(29)) {
                    val trackSelectionParameters = player.getTrackSelectionParameters()
                    player.setTrackSelectionParameters(
                        trackSelectionParameters.buildUpon().clearOverridesOfType(1)
                            .setTrackTypeDisabled(1, false).build()
                    )
                    // `x.values` must be a String array with at least two entries. Slot 1 is
                    // overwritten with the localized auto label.
                    // @Suppress("UNCHECKED_CAST")
                    // (controlView.x.values as Array<String>)[1] =
                    //     controlView.resources.getString(R.string.exo_track_selection_auto)
                    // controlView.H.dismiss()
                }
            }
            // No public member: media3-ui's PlayerControlView.SettingViewHolder is package-private and its
            // click, onSettingViewClicked(int), with displaySettingsWindow(adapter, anchor), the playback-speed
            // and audio-track adapters (D, F), the settings button (W) and the settings PopupWindow (H), is private.
            24 -> Unit /* (target as PlayerSettingsViewHolder).let { holder ->
                val controlView = holder.controlView
                // Positions 0 and 1 open sub-menus anchored to W. Every other position, including
                // RecyclerView's NO_POSITION (-1), dismisses H.
                val position = holder.bindingAdapterPosition
                val anchorView = controlView.W
                if (position == 0) {
                    controlView.e(controlView.D, anchorView)
                } else if (position == 1) {
                    controlView.e(controlView.F, anchorView)
                } else {
                    controlView.H.dismiss()
                }
            } */
            // media3-ui's TextTrackSelectionAdapter (package-private) over its PlayerControlView, as kind 23;
            // the settings PopupWindow (H) has no public member.
            25 -> (target as PlayerControlView).let { controlView ->
                val player = controlView.player
                // Same guard as kind 23. Here the reset is applied without rewriting any label.
                if (player != null && player.isCommandAvailable(29)) {
                    val trackSelectionParameters = player.getTrackSelectionParameters()
                    player.setTrackSelectionParameters(
                        trackSelectionParameters.buildUpon().clearOverridesOfType(3)
                            .setIgnoredTextSelectionFlags(-3).setPreferredTextLanguage(null)
                            .setPreferredTextRoleFlags(0).build()
                    )
                    // controlView.H.dismiss()
                }
            }
            // Hide callbacks are reset before either animation starts. A view with neither
            // overflow id only resets them.
            // No public member: media3-ui's PlayerControlViewLayoutManager is package-private (its public
            // resetHideCallbacks() can't be named outside androidx.media3.ui) and onOverflowButtonClick(View),
            // overflowShowAnimator and overflowHideAnimator are private.
            26 -> Unit /* (target as ControlViewLayoutManager).let {
                it.resetHideCallbacks()
                if (v.id == R.id.exo_overflow_show) {
                    it.overflowShowAnimator.start()
                } else if (v.id == R.id.exo_overflow_hide) {
                    it.overflowHideAnimator.start()
                }
            } */
            // No public member: exoplayer-ui 2.19.1's StyledPlayerControlView.SettingViewHolder is
            // package-private and onSettingViewClicked(int), displaySettingsWindow(adapter, anchor), the
            // playback-speed and audio-track adapters (U, c0) and the settings PopupWindow (V) are private.
            27 -> Unit /* (target as StyledSettingsViewHolder).let { holder ->
                val controlView = holder.controlView
                // Same rule as kind 24, but based on adapterPosition.
                when (holder.adapterPosition) {
                    0 -> controlView.b(controlView.U)
                    1 -> controlView.b(controlView.c0)
                    else -> controlView.V.dismiss()
                }
            } */
            // The same behaviour as kind 26, matched against the exoplayer2 ids instead of the
            // media3 ones.
            // No public member: exoplayer-ui 2.19.1's StyledPlayerControlViewLayoutManager is package-private
            // and onOverflowButtonClick(View) and its overflow animators are private.
            28 -> Unit /* (target as ControlViewLayoutManager).let { ownerView ->
                ownerView.resetHideCallbacks()
                if (v.id == com.google.android.exoplayer2.ui.R.id.exo_overflow_show) {
                    ownerView.overflowShowAnimator.start()
                } else if (v.id == com.google.android.exoplayer2.ui.R.id.exo_overflow_hide) {
                    ownerView.overflowHideAnimator.start()
                }
            } */
            else -> (target as DebugBottomSheet).let { sheet ->
                DebugBottomSheet.q(sheet, v)
            }
        }
    }
}
