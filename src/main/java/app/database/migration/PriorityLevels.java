/*
 * Holds three shared AppDatabaseMigration instances, created at class load, whose leading argument
 * pairs run 1-2, 2-3 and 3-4.
 */
package app.database.migration;

public abstract class PriorityLevels {

    public static final AppDatabaseMigration LOW = new AppDatabaseMigration(1, 2, 0);

    public static final AppDatabaseMigration MEDIUM = new AppDatabaseMigration(2, 3, 1);

    public static final AppDatabaseMigration HIGH = new AppDatabaseMigration(3, 4, 2);
}
