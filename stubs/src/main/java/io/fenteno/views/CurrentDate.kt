// Stand-in for the paywall SDK's clock (io.fenteno.views.currentDate), whose declaration is missing
// from this source tree: the current date and time, read anew on each access.
package io.fenteno.views

import java.util.Date

val currentDate: Date
    get() = Date()
