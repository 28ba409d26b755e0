/*
 * Adds a mutable payload field to the pair; first and second stay fixed, while payload starts
 * null.
 */
package unnamed;

/** A pair (Kotlin's Pair) under the name some screens use: a menu entry's label and action, a language's code and name; a choice row's option (HeaderProcessor). */
public final class HttpResult extends HeaderProcessor {
    public HttpResult(Object first, Object second) {
        super(first, second);
    }

    // ResumableInvoker kind 1 (uncalled) hands on a result's payload; nothing sets one.
    public Object payload;
}
