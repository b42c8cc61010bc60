package app.home

/** The result that a launcher hands back to app.compat.CompatHelper, which ignores it. */
class HomeResult
