package storage

/**
 * Gives one update of a store's data: [updateData] runs [transform] on the current data and stores what it returns.
 */
interface DataUpdater<T> {
    suspend fun updateData(transform: suspend (t: T) -> T): T
}
