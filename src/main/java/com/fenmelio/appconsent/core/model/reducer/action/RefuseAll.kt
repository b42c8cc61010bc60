package com.fenmelio.appconsent.core.model.reducer.action

/** Action refusing every consentable, stack and vendor (consent and legitimate interest). */
object RefuseAll
