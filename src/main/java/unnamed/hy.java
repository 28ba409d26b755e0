package unnamed;

/** A column's measure policy (ColumnPolicy) under the short name some settings files take it by; ColumnPolicy implements it. */
public interface hy {
}
