/*
 * Runs one of three actions on the home activity for a single argument, picked by the caseIndex
 * fixed at construction. Case 0 records the selected OfferType, case 1 opens a promo paywall and
 * starts a view-model task when given true, and every other index handles a drawer-menu selection.
 * That last path closes the drawer and acts only when the chosen OfferType differs from
 * activity.currentSection. It then updates the view model's page and, by the enum's ordinal,
 * starts another activity or swaps a fragment into container_home. Afterwards it resets the
 * toolbar elevation and reapplies the title state for in-activity sections, so the fragment caches
 * and toolbar on the activity are shared, mutable state.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.e_2
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity
import com.zenvitix.marine.androidapp.activities.EditorActivity
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.activities.WebViewActivity
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.setting.PreferenciesActivityK
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity
import com.zenvitix.marine.androidapp.ui.understand.UnderstandActivity
import com.zenvitix.marine.androidapp.ui.account.AccountEntry
import app.ads.SettingsFragment
import app.ads.VideosFragment
import app.ads.BaseAdsFragment
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import app.purchase.PurchaseSettings
import app.state.openAppStore
import app.state.sendSupportEmail
import app.dispatch.CoroutineTask
import app.ui.mapping.HomeFragment
import app.units.OfferType
import app.settings.TabletSettingsFragment
import news.HiltComposeFragment
import pelnetro.PelneTroFragment
import kotlinx.coroutines.launch
import app.ui.SearchMenuType

/**
 * The argument is cast to the type the chosen branch expects, so passing a value of another type
 * throws ClassCastException before any work is done.
 */
class NavigationHandler(val activity: HomeActivity, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // This stored value is what the selection branch compares against, so it decides
                // whether picking a section again is ignored.
                this.activity.currentSection = p1 as OfferType
                return Unit
            }
            1 -> {
                val isFirstOpen = p1 as Boolean
                // A false argument does nothing; only true opens the paywall and starts the task.
                if (isFirstOpen) {
                    this.activity.activityResultLauncher?.launch(
                        PurchaseSettings(PurchasePlacement.INTERSTITIAL_PROMO_PAYWALL)
                    )
                    val viewModel = this.activity.viewModel
                    // The task is launched in viewModelScope, so it is cancelled if the view model
                    // is cleared before it finishes.
                    viewModel.viewModelScope.launch { CoroutineTask(10, viewModel).run() }
                }
                return Unit
            }
            else -> {
                val itemType = p1 as OfferType
                val activity = this.activity
                // The drawer may be null; when present it is closed even if the same section is
                // chosen again.
                val drawer = activity.drawerLayout
                if (drawer != null) {
                    drawer.closeDrawers()
                }
                // Reference comparison on an enum matches equality, so reselecting the current
                // section only closes the drawer and skips everything below.
                if (activity.currentSection !== itemType) {
                    activity.viewModel.setPage(itemType)
                    // Dispatch by ordinal ties each branch to the declaration order of OfferType;
                    // reordering its constants changes which screen opens, and an ordinal above 17
                    // throws NoWhenBranchMatchedException.
                    when (itemType.ordinal) {
                        0 -> {
                            activity.activityResultLauncher?.launch(
                                PurchaseSettings(
                                    PurchasePlacement.CURRENT_OFFER,
                                    true
                                )
                            )
                        }
                        1 -> {
                            activity.startActivity(Intent(activity, PreferenciesActivityK::class.java))
                        }
                        2 -> {
                            val manager = activity.supportFragmentManager
                            val ft = manager.beginTransaction()
                            // Enter and exit fade on replace; the pop animations are 0, so going
                            // back through the back stack has no animation.
                            ft.setCustomAnimations(R.anim.transition_fade_in, R.anim.transition_fade_out, 0, 0)
                            ft.replace(R.id.container_home, HomeFragment(), "HomeFragment")
                            ft.addToBackStack(null)
                            // The commit proceeds even after the activity state is saved, at the
                            // cost that the transaction can be lost if that state is later
                            // restored.
                            ft.commitAllowingStateLoss()
                            activity.hideToolbarTitle()
                        }
                        3 -> {
                            activity.startActivity(Intent(activity, InteractiveMapActivity::class.java))
                        }
                        4 -> {
                            activity.startActivity(Intent(activity.baseContext, SpotMapActivity::class.java))
                        }
                        5 -> {
                            activity.startActivity(Intent(activity.baseContext, CoastalZoneMapActivity::class.java))
                        }
                        6 -> {
                            // The fragment is created once and kept on the activity, so later
                            // selections reuse the same instance.
                            if (activity.pelneTroFragment == null) {
                                activity.pelneTroFragment = PelneTroFragment()
                            }
                            val manager3 = activity.supportFragmentManager
                            val ft3 = manager3.beginTransaction()
                            ft3.setCustomAnimations(R.anim.transition_fade_in, R.anim.transition_fade_out, 0, 0)
                            val pelneTroFragment = activity.pelneTroFragment
                            // The field was filled above when it was null, so the non-null
                            // assertion holds unless something clears it in between.
                            ft3.replace(R.id.container_home, pelneTroFragment!!, null)
                            ft3.addToBackStack(null)
                            ft3.commitAllowingStateLoss()
                            val title = activity.getString(R.string.navigation_semaphores)
                            activity.setToolbarTitle(title)
                        }
                        7 -> {
                            if (activity.videosFragment == null) {
                                activity.videosFragment = VideosFragment()
                            }
                            val manager = activity.supportFragmentManager
                            val ft = manager.beginTransaction()
                            ft.setCustomAnimations(R.anim.transition_fade_in, R.anim.transition_fade_out, 0, 0)
                            val fragment = activity.videosFragment
                            ft.replace(R.id.container_home, fragment!!, null)
                            ft.addToBackStack(null)
                            ft.commitAllowingStateLoss()
                            val title = activity.getString(R.string.navigation_videos)
                            activity.setToolbarTitle(title)
                        }
                        8 -> {
                            val manager = activity.supportFragmentManager
                            val ft = manager.beginTransaction()
                            ft.setCustomAnimations(R.anim.transition_fade_in, R.anim.transition_fade_out, 0, 0)
                            ft.replace(R.id.container_home, HiltComposeFragment(), null)
                            ft.addToBackStack(null)
                            ft.commitAllowingStateLoss()
                            val title = activity.getString(R.string.news)
                            activity.setToolbarTitle(title)
                            val linearLayoutNews = activity.toolbar.findViewById<View>(R.id.linear_layout_news)
                            // The non-null assertion throws if the toolbar layout has no
                            // linear_layout_news view.
                            linearLayoutNews!!.setVisibility(View.VISIBLE)
                        }
                        9 -> {
                            val baseContext = activity.baseContext
                            val menuType = SearchMenuType.TIDE
                            val profileColor = Intent(baseContext, SearchActivity::class.java)
                            // The enum constant is stored as a Serializable extra under the key
                            // from_where.
                            profileColor.putExtra("from_where", menuType)
                            activity.startActivity(profileColor)
                        }
                        10 -> {
                            // The address is the two string resources joined as-is, with no
                            // separator added, so the path resource must carry its own leading
                            // slash if one is needed.
                            val factory = activity.getString(R.string.website_url)
                            val urlFile = activity.getString(R.string.website_grib_files_path)
                            activity.startActivity(
                                Intent(activity.baseContext, WebViewActivity::class.java)
                                    .putExtra("url", factory + urlFile)
                            )
                        }
                        11 -> {
                            activity.showAccountFragment(false)
                        }
                        12 -> {
                            // When e_2.H(activity) is true the tablet settings fragment is created
                            // and used, otherwise the regular one; only the fragment for the
                            // current outcome is created.
                            if (!e_2.H(activity)) {
                                if (activity.settingsFragment == null) {
                                    activity.settingsFragment = SettingsFragment()
                                }
                            } else if (activity.tabletSettingsFragment == null) {
                                activity.tabletSettingsFragment = TabletSettingsFragment()
                            }
                            val manager2 = activity.supportFragmentManager
                            val ft2 = manager2.beginTransaction()
                            ft2.setCustomAnimations(R.anim.transition_fade_in, R.anim.transition_fade_out, 0, 0)
                            val fragment2: BaseAdsFragment? = if (e_2.H(activity)) {
                                activity.tabletSettingsFragment
                            } else {
                                activity.settingsFragment
                            }
                            ft2.replace(R.id.container_home, fragment2!!, null)
                            // Unlike the other fragment swaps here, this one is not added to the
                            // back stack.
                            ft2.commitAllowingStateLoss()
                            val title2 = activity.getString(R.string.navigation_settings)
                            activity.setToolbarTitle(title2)
                        }
                        13 -> {
                            val entry = AccountEntry.PERSONAL_DATA
                            val profileColor = Intent(activity, AccountContentActivity::class.java)
                            profileColor.putExtra("EXTRA_ENTRY", entry)
                            activity.startActivity(profileColor)
                        }
                        14 -> {
                            activity.startActivity(Intent(activity, UnderstandActivity::class.java))
                        }
                        15 -> {
                            val accountType = activity.getString(R.string.contact_about_app_mail)
                            activity.sendSupportEmail(accountType)
                        }
                        16 -> {
                            val packageName = activity.packageName
                            activity.openAppStore(packageName)
                        }
                        17 -> {
                            activity.startActivity(Intent(activity, EditorActivity::class.java))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The elevation is reset after every handled selection; section 2 overrides it
                    // to 0 just below, so this order must be kept.
                    activity.toolbar.setElevation(e_2.t(5.0f, activity))
                    // Sections shown inside this activity reapply their toolbar state
                    when (itemType.ordinal) {
                        2 -> {
                            activity.hideToolbarTitle()
                            activity.toolbar.setElevation(0.0f)
                        }
                        6 -> {
                            val title = activity.getString(R.string.navigation_semaphores)
                            activity.setToolbarTitle(title)
                        }
                        7 -> {
                            val title = activity.getString(R.string.navigation_videos)
                            activity.setToolbarTitle(title)
                        }
                        8 -> {
                            val title = activity.getString(R.string.news)
                            activity.setToolbarTitle(title)
                            val linearLayoutNews = activity.toolbar.findViewById<View>(R.id.linear_layout_news)
                            linearLayoutNews!!.setVisibility(View.VISIBLE)
                        }
                        12 -> {
                            val title2 = activity.getString(R.string.navigation_settings)
                            activity.setToolbarTitle(title2)
                        }
                        else -> {
                        }
                    }
                    // This runs last, after the titles above, and only when e_2.H(activity) is
                    // true.
                    if (e_2.H(activity)) {
                        activity.updateToolbarTitle()
                    }
                }
                // Every path of the selection branch returns Unit, including the ones that leave
                // this activity for another.
                return Unit
            }
        }
    }
}
