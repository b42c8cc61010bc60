/*
 * Mutable holder for one Database reference, which stays null until a caller assigns it.
 */
package app.data.converter;

import com.zenvitix.marine.data.database.Database;

public final class DatabaseHolder {
    public Database database;
}
