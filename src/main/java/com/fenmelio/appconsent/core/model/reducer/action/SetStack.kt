package com.fenmelio.appconsent.core.model.reducer.action

import com.fenmelio.appconsent.core.model.ConsentStatus

/** Action setting the status (or, with [legInt], the legitimate-interest status) of stack [stackId]. */
data class SetStack(
    val legInt: Boolean = false,
    val status: ConsentStatus,
    val stackId: Int
)
