// Stand-in for the paywall SDK's io.fenteno.managers.PLYContentIdManager (the SDK is served by no registry): the
// member that app.dispatch.ActionFunction (kind 8, one of the SDK's lambdas that R8 merged into the app) calls, under
// its R8 name, and the loading that PLYConfigurationManager starts.
package io.fenteno.managers

object PLYContentIdManager {

    /** The content ids the SDK keeps for the user's purchases. */
    data class ContentIdStorage(val contentIds: List<String> = emptyList())

    /** Reads the stored content ids; this build stores none. */
    suspend fun retrieve() {
    }

    /** The stored ids with [contentId] added (once). */
    @JvmStatic
    fun b(contentId: String, storage: ContentIdStorage): ContentIdStorage =
        if (contentId in storage.contentIds) storage else storage.copy(contentIds = storage.contentIds + contentId)
}
