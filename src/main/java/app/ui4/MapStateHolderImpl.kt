package app.ui4

/** A map overlay (an ad or a sheet) that may be visible and is dismissed when asked or disposed. */
abstract class MapStateHolderImpl : MapStateHolder {
    abstract fun isVisible(): Boolean

    abstract suspend fun dismiss()
}
