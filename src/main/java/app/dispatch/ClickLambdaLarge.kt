package app.dispatch

/**
 * No-argument lambdas that capture nothing, told apart by kind. Kind 18 is the action that does
 * nothing: a click with nothing behind it, or a flow that does not go on (BulletinVideoLaunchers'
 * onFallback).
 */
class ClickLambdaLarge(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> Unit
            else -> throw IllegalStateException("ClickLambdaLarge: no action of kind $kind")
        }
    }
}
