package callbacks

/** The callback an ads.AdSource carries for its host (app.net.Dispatcher keeps it in its secondary slot). */
interface AdCallback
