package app.data

import kotlinx.coroutines.channels.Channel

/**
 * A view model's two request channels (the dispatch hub's task 10 sends on HomeViewModel's [primary], task 11 on
 * MapViewModel's [secondary]); unbounded, so a send never waits for a reader.
 */
class EventSourceManager {
    val primary: Channel<SyncRequest> = Channel(Channel.UNLIMITED)
    val secondary: Channel<SyncRequest> = Channel(Channel.UNLIMITED)
}
