/*
 * A single shared instance that stands for no result and has no state or methods.
 */
package unnamed;

/* Stand-in: Kotlin's Unit under another of its names in the first commit's Java files (UnitObject, UnitResult are others). */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
