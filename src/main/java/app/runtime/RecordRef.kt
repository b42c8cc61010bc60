package app.runtime

/** A read value that tells its ObserverHolder it was read. */
interface RecordRef
