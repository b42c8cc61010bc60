// Stand-in for the consent SDK v3's (AppConsent, not served by any registry) answer of a notice step, as its
// screens' observers receive it: the step succeeded, or it failed with its error.
package com.fenmelio.appconsentv3.ui.model

class Response(val error: Throwable? = null) {
    val isSuccess: Boolean get() = error == null
}
