package com.zalnelia.bluestack.privacy

/**
 * BlueStack's shared privacy state: a is the user's opt-out from behavioural tracking, b the age restriction.
 * The one shared instance lives in [available]; it is created on first use.
 */
class a_2 {
    @JvmField
    var a: Boolean = false

    @JvmField
    var b: Boolean = false

    companion object {
        @JvmStatic
        var available: a_2? = null
    }
}
