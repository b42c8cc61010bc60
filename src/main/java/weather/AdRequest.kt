package weather

/**
 * Kind of ad slot in a forecast screen: banner, rectangle (pavé) or sponsorship.
 */
enum class AdRequest {
    BANDEAU,
    PAVE,
    SPONSORSHIP
}
