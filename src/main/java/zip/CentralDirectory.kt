package zip

/**
 * Where a zip file's central directory lies: its byte offset from the file start and its size in bytes,
 * as the end-of-central-directory record gives them.
 */
class CentralDirectory {
    @JvmField
    var offset: Long = 0L

    @JvmField
    var size: Long = 0L
}
