package results

/** A marker role of the R8-merged `app.nav.NavHelper`; no member of it is called. */
interface ResultListener
