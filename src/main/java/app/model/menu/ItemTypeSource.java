/*
 * Exposes a type and a subtype as boxed Integers, so either can be null.
 */
package app.model.menu;

public interface ItemTypeSource {
    Integer getSubType();

    Integer getType();
}
