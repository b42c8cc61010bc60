package com.fenmelio.appconsent.core.model.reducer.action

/** Action allowing every consentable, stack and vendor (consent and legitimate interest). */
object AcceptAll
