/*
 * Pairs a URL with a message; toString prints it as ShareReference.
 */
package weather

data class ShareReference2(
    val url: String,
    val message: String
) {
    override fun toString(): String = "ShareReference(url=$url, message=$message)"
}
