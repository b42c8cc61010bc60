package reporting

/** A marker role of the R8-merged `app.nav.NavHelper`; no member of it is called. */
interface Reporter
