package settings

/**
 * The settings state that app.purchase.CoroutineTask kind 13 reads: [enabled], the flag it hands to each WebView of the
 * collected flow (app.coroutines.PaywallToggleTask kind 2), null while unknown (then the flow is not collected).
 */
class SettingsState(val enabled: Boolean?)
