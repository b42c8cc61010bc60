package app.work

import com.android.volley.VolleyError

/**
 * Why app.net.Dispatcher's request is retried ("socket", "auth", "network") and the error that
 * ends it when no attempt remains (volley's package-private NetworkUtility.RetryInfo).
 */
class RetryReason(val reason: String, val error: VolleyError)
