/*
 * Acts as a property delegate over State: on a real change it maps the new state to consentables
 * and notifies listeners on the main dispatcher.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.util.geolocationAllowed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StateObserver(
    private val initialValue: Any?,
    value: State,
    private val common: AppConsentCommon
) : ObservableProperty<State>(initialValue = value) {
    override fun afterChange(property: KProperty<*>, oldValue: State, newValue: State) {
        // Assigning an equal state fires no callbacks.
        if (oldValue != newValue) {
            val allowed = geolocationAllowed(newValue)
            // Both values are computed on the calling thread before launching, so the coroutine
            // works from the state of this change.
            val consentables = common.mConsentableMapper.mapFrom(from = newValue)

            CoroutineScope(Dispatchers.Main).launch {
                // notify location listeners
                if (consentables.any { it.isGeolocation } || allowed) {
                    common.mLocationListeners.forEach { it.onResult(allowed) }
                }

                // notify notice listener
                common.mNoticeListeners.forEach { it.onConsentGiven() }
            }
        }
    }
}
