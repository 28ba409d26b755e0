package unnamed;

/* Stand-in: Room's SharedSQLiteStatement (one compiled statement that a DAO acquires and releases), as WorkManager's DAOs call it. */
public abstract class SharedStatement {
    public abstract CompiledStatement acquire();

    public abstract void release(CompiledStatement statement);
}
