package app.runtime

/** A scope that an ObserverHolder records when a value is read in it. */
interface RecordScope
