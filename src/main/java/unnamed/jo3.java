/*
 * Implementers supply one getter, which may return null.
 */
package unnamed;

/** A state that composition reads (StateValue) under the short name some settings files take it by. */
public interface jo3 {
    Object getValue();
}
