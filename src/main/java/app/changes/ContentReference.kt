package app.changes

/** The movable content a composer inserts. */
class ContentReference
