package app.unit

/** A measured extent packed in one Long (app.content.StateSetterLambda stores and compares it by its packed value). */
@JvmInline
value class Distance(val packed: Long) {
    companion object {
        /** Whether two packed values stand for the same extent. */
        fun same(first: Long, second: Long): Boolean = first == second
    }
}
