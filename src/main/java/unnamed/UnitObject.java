/*
 * The shared instance UNIT serves as the result of calls that produce no value, and it prints as
 * kotlin.Unit.
 */
package unnamed;

public final class UnitObject {
    public static final UnitObject UNIT;

    static {
        UnitObject unit = new UnitObject();
        UNIT = unit;
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
