/*
 * Immutable record of an id, label, description and position; the constructor stores each argument
 * unchanged, with no checks.
 */
package app.editorial;

public final class CodedLabel {
  public final int id;
  public final String label;
  public final String description;
  public final int position;

  public CodedLabel(int id, String label, String description, int position) {
    this.position = position;
    this.id = id;
    this.label = label;
    this.description = description;
  }
}
