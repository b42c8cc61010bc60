package app.dispatch

/**
 * No-argument lambdas that capture nothing, told apart by kind. Kind 18 is the action that does
 * nothing: a click with nothing behind it, or a flow that does not go on (BulletinVideoLaunchers'
 * onFallback). Kind 19 answers null: the default of a composition local that holds nothing until
 * provided (ActivityLocals). R is Unit for the actions.
 */
class ClickLambdaLarge<R>(@JvmField val kind: Int) : () -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R =
        when (kind) {
            18 -> Unit
            19 -> null
            else -> throw IllegalStateException("ClickLambdaLarge: no action of kind $kind")
        } as R
}
