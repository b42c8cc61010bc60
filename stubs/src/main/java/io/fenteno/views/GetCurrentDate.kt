// Stand-in for the paywall SDK's io.fenteno.views.getCurrentDate, whose declaration is missing from
// this source tree: the current date and time as ISO 8601 text, as the user-data storage keeps dates.
package io.fenteno.views

fun getCurrentDate(): String = currentDate.toISO8601()
