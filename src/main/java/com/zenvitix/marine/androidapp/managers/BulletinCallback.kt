package com.zenvitix.marine.androidapp.managers

import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.purchase.PurchaseResult
import bulletinui.ActivityClickListener
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.core.model.bulletin.Bulletin
import com.zenvitix.marine.core.model.bulletin.BulletinV20
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfo

/**
 * BulletinNewActivity's callbacks, by kind:
 * 1 its scroll view scrolled (the sticky headers follow);
 * 2 the comparator's bulletin arrived (kept, and the comparator tab shown);
 * 3 the paywall's result: a subscriber goes on to what the paywall stood before (the comparator's day, the video);
 * 4 and 5 the spot's or the zone's forecast bulletin arrived, 6 the place's information (zone, ephemerides, video):
 *   the screen is bound once both the bulletin and the information are there.
 */
class BulletinCallback(private val activity: BulletinNewActivity, private val kind: Int) :
    SuccessCallback, View.OnScrollChangeListener, ActivityResultCallback<Any?> {

    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                activity.bulletin = result as Bulletin<*>?
                activity.dismissLoadingDialog()
                activity.showContentFragment(1)
            }
            4, 5 -> {
                activity.bulletinV20 = result as BulletinV20<*>?
                activity.expectedRequestCount++
                bindWhenComplete()
            }
            6 -> {
                activity.spotZoneInfo = result as SpotZoneInfo?
                activity.expectedRequestCount++
                bindWhenComplete()
            }
        }
    }

    private fun bindWhenComplete() {
        val bulletin = activity.bulletinV20 ?: return
        if (activity.spotZoneInfo == null) return
        activity.bindBulletinData(bulletin, activity.entity is com.zenvitix.marine.core.model.referential.Spot)
        activity.dismissLoadingDialog()
    }

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.updateStickyTags()
    }

    override fun onActivityResult(result: Any?) {
        val purchase = result as? PurchaseResult ?: return
        if (!purchase.hasSubscription) return
        when (purchase.placement) {
            PurchasePlacement.FORECAST_COMPARATOR_FORECAST -> activity.scrollToPosition(activity.getCurrentOffset())
            PurchasePlacement.FORECAST_VIDEO_VIDEO_PLAYER -> ActivityClickListener(activity, 1).onClick(activity.videoBriefLayout)
            else -> {}
        }
    }
}
