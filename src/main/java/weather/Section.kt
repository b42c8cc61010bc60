package weather

/**
 * Tab of the forecast screen: live observations, the bulletin, or the model comparator.
 */
enum class Section {
    LIVE,
    BULLETIN,
    COMPARATOR
}
