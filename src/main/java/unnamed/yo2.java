/*
 * Builds a HeaderProcessor pair and copies its two parts into the final fields n and o once, at
 * construction.
 */
package unnamed;

/** An option of a choice row (key first, label second; HeaderProcessor) under the short name some settings files build it by. */
public final class yo2 extends HeaderProcessor {
    public yo2(Object first, Object second) {
        super(first, second);
    }

    /** The pair's parts under the short names RowMapper and ThreadLocalScope read them by. */
    public final Object n = first, o = second;
}
