package unnamed;

/** A pair (Kotlin's Pair) under the name some screens use: a menu entry's label and action, a language's code and name. */
public final class HttpResult {
    public final Object first;
    public final Object second;

    public HttpResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
