package factory

import android.content.Context

/**
 * A factory bound to an application [context]; [kind] tells which of the ones that
 * unnamed.HttpClientInitializer registers it is (only kind 0 is made). Nothing calls
 * a member of it, so it holds only what its constructor is given.
 */
class ContextBoundFactory(val context: Context, val kind: Int)
