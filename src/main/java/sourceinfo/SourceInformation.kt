package sourceinfo

/**
 * A Compose group's source information, as parseDescriptor reads it from the compiler's source-information string:
 * whether the group is a call (and an inline one), the called function's name, the source file, the parameters,
 * the package hash and the locations of the calls in the group.
 */
class SourceInformation(
    val isCall: Boolean,
    val isInline: Boolean,
    val functionName: String?,
    val sourceFile: String?,
    val parameters: List<ParameterSourceInformation>,
    val packageHash: String?,
    val locations: List<SourceLocationInfo>
)

/** A parameter of a source-information entry: its slot index, its name and the inline class of its value. */
class ParameterSourceInformation(val index: Int, val name: String? = null, val inlineClass: String? = null)

/**
 * The location of a call in a group: its line number (-1 when unknown), offset and length (-1 when unknown), and
 * whether the call repeats (a '*' entry).
 */
class SourceLocationInfo(val lineNumber: Int, val offset: Int, val length: Int, val isRepeatable: Boolean)
