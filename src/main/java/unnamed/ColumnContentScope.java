package unnamed;

/* Stand-in: the scope a column's content runs in (ColumnScopeImpl) under the name ComposeLambda takes it by. */
public interface ColumnContentScope {}
