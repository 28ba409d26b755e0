/*
 * Example: hash 1, multiplier 31, field hash 2 gives (1 + 2) * 31 = 93.
 */
package unnamed;

/** The step of Kotlin's generated hashCode that adds a field's hash: (hash + field.hashCode()) * multiplier. */
public final class HashCodes {
    public static int combine(int hash, int multiplier, Object field) {
        return (hash + field.hashCode()) * multiplier;
    }
}
