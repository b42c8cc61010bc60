package nordetec;

/**
 * Kind of a public suffix in the encoded suffix list read by {@link CodeParser}: the delimiter after a
 * name tells its kind, {@link #primaryCode} for a name with children, {@link #secondaryCode} for a leaf.
 */
public enum CodeType {
    /** A suffix registered by a private company. */
    PRIVATE(':', ','),
    /** A suffix in the ICANN registry. */
    REGISTRY('!', '?');

    public final char primaryCode;
    public final char secondaryCode;

    CodeType(char primaryCode, char secondaryCode) {
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
    }
}
