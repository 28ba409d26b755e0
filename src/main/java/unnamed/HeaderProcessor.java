/*
 * Keeps two values as given, never changing them; subclasses such as HttpResult share these
 * fields.
 */
package unnamed;

/** A pair of values (Kotlin's Pair) as the code reads it: first and second (an option's key and label, a login). */
public class HeaderProcessor {
    public final Object first, second;

    public HeaderProcessor(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
