package unnamed;

/** A row's measure policy (RowPolicy) under the short name some settings files take it by; RowPolicy implements it. */
public interface x93 {
}
