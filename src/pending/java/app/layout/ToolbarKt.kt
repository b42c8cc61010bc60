package app.layout

import coroutine.MapDataClient

/**
 * These only forward to the client; suspension and failures come from that call unchanged.
 */
suspend fun fetchFirst(client: MapDataClient) = client.loadFirst()

suspend fun fetchSecond(client: MapDataClient) = client.loadSecond()
