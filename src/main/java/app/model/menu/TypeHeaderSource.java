/*
 * Exposes a type and a category as boxed Integers, so either can be null.
 */
package app.model.menu;

public interface TypeHeaderSource {
    Integer getType();

    Integer getCategory();
}
