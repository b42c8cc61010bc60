package com.zenvitix.marine.androidapp.ui.components.ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.marine.androidapp.activities.AbstractActivity
import com.zenvitix.marine.androidapp.utils.findActivity
import com.zenvitix.marine.androidapp.views.MultiAdsView

/**
 * A sponsor or pave ad slot inside Compose content: a MultiAdsView for the given space, handed to the host
 * AbstractActivity, which resumes, pauses and destroys its banners with it (and hides them where ads are off).
 * Its one caller is the older home (fragments/home/HomeFragment).
 */
@Composable
fun MultiAdsViewCompose(adServerPath: AdvertisingSpaceId) {
    AndroidView(factory = { context ->
        MultiAdsView(context).apply {
            setAdvertisingSpaceId(adServerPath, false)
            (context.findActivity() as? AbstractActivity)?.addNewMultiAdsViewToActivity(this)
        }
    })
}
