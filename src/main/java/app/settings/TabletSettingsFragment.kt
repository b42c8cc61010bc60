package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.BaseAdsFragment
import app.ads.SettingsFragment
import com.zenvitix.marine.androidapp.R

/**
 * The settings section of the home screen on tablets: the unit settings list (SettingsFragment)
 * shown as a child fragment inside the tablet layout.
 */
class TabletSettingsFragment : BaseAdsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings_tablet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a configuration change the child fragment manager restores the list itself.
        if (childFragmentManager.findFragmentById(R.id.container_setting_list) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container_setting_list, SettingsFragment())
                .commit()
        }
    }
}
