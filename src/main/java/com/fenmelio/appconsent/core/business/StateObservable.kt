package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.util.geolocationSet
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Simple [ObservableProperty] to listen on [State] changes of an [AbstractCore].
 */
internal class StateObservable(
    defaultValue: State,
    private val core: AbstractCore
) : ObservableProperty<State>(defaultValue) {

    /**
     * Notifies location listeners when the geolocation is set, then notice listeners.
     */
    override fun afterChange(property: KProperty<*>, oldValue: State, newValue: State) {
        val geolocation = geolocationSet(newValue)
        // Location listeners only ever receive true; nothing is sent while geolocation is unset.
        if (geolocation) for (listener in core.mLocationListeners) listener.onResult(geolocation)

        // Runs on every assignment, even when the new State equals the old one.
        for (listener in core.mNoticeListeners) listener.onConsentGiven()
    }
}
