/*
 * One shared instance serves as a no-result value and carries no state.
 */
package unnamed;

/* Stand-in: Kotlin's Unit under another of its names in the first commit's Java files (UnitObject is one more). */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
}
