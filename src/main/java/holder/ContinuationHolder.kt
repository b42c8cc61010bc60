package holder

import android.content.Context

/**
 * A holder bound to an application [context]; unnamed.HttpClientInitializer registers two of them,
 * kind 0 (the default) and kind 1 (the alternate). Nothing calls a member of it, so it
 * holds only what its constructor is given.
 */
class ContinuationHolder(val context: Context, val kind: Int)
