package tracking

/** The kind of screen a screen view is tracked as: the video player is a pop-up view ("virtuelle" screen). */
enum class ScreenType {
    POPUP_VIEW
}
