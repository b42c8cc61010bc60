package app.changes

/** The recompose scope a composer is in while it composes. */
class ScopeReference
