/*
 * Read-only contract for a map entity: numeric id, localisation string, name and MapIcon type.
 */
package map.entity;

public interface MapEntity {
    int getEntityId();

    String getLocalisation();

    String getName();

    MapIcon getType();
}
