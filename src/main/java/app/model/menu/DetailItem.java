/*
 * Getters for an item's title, subtitle, label, priority and a nullable enabled flag.
 */
package app.model.menu;

public interface DetailItem {
    Boolean isEnabled();

    String getLabel();

    int getPriority();

    String getSubtitle();

    String getTitle();
}
