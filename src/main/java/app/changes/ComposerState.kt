package app.changes

/** What a composer swaps while it composes into another change list (SwitchLambda kind 9). */
class ComposerState(val changeWriter: ChangeWriter, var currentScope: ScopeReference) {
    var groupInts: IntArray? = null
    var scopeMap: Any? = null
}
