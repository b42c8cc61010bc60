/*
 * A suspend function object that stores the given Boolean as the paywall-enabled preference in the
 * view model's configuration general store.
 */
package app.splash

import androidx.datastore.preferences.core.edit
import app.coroutines.ConfigurationRepository

internal class ChangeFlagLambda(
    private var activity: SplashViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enable: Boolean) {
        activity.configurationRepository.generalStore.edit { pref ->
            pref[ConfigurationRepository.paywallEnabledKey] = enable
        }
    }
}
