/*
 * Immutable pair of an integer id and a string label, both stored as given.
 */
package app.editorial;

public final class IdLabel {
    public final int id;
    public final String label;

    public IdLabel(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
