/*
 * Holds only a constant that refers to the same object as UnitObject.UNIT.
 */
package unnamed;

/** The no-result value under the name DatabaseTask returns it by (UnitObject.UNIT). */
public final class VoidValue {
    public static final UnitObject INSTANCE = UnitObject.UNIT;
}
