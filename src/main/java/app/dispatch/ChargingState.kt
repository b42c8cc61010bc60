package app.dispatch

/** Relays power connection changes to [monitor] (ReceiverDispatcher cases 6 to 8). */
class ChargingState(val monitor: Monitor) {
    fun interface Monitor {
        fun onChargingChanged(charging: Boolean)
    }
}
