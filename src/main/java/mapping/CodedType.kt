package mapping

/**
 * A type looked up by its numeric code (ads.core.AdsCore.fromCode); an unknown or null code falls back to
 * DEFAULT, the only type its callers name.
 */
enum class CodedType(val code: Int?) {
    DEFAULT(null)
}
