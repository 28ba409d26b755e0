package unnamed;

/** The scope a column's content runs in (ColumnScopeImpl) under the short name some settings files cast it to. */
public interface iy {
}
