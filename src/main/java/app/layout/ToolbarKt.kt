/*
 * Suspending wrappers forwarding to the client's parameter and legend fetches.
 */
package app.layout

import coroutine.MapDataClient

suspend fun fetchFirst(client: MapDataClient) = client.fetchParameters()

suspend fun fetchSecond(client: MapDataClient) = client.fetchLegends()
