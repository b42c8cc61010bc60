package app.purchase2

/**
 * The web service's answer to an alert action (add, edit, delete): whether it succeeded and its message.
 */
data class ActionResult(val success: Boolean, val description: String)
