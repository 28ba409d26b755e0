/*
 * Binds a string argument, then runs an update or delete and returns how many rows it changed.
 */
package unnamed;

/* Stand-in: Room's compiled statement (SupportSQLiteStatement) with the calls WorkManager's DAOs make on it. */
public interface CompiledStatement {
    void bindString(String value, int index);

    int executeUpdateDelete();
}
