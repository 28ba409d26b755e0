/*
 * Uses one string as both key and value, so the two fields always hold the same reference, null
 * included.
 */
package unnamed;

/** A keyed menu target of the channel management: key and value are the group's name (DeferredAction, CommandAction read them). */
public class Payload implements Argument {
    public final String key;
    public final String value;

    public Payload(String key) {
        this.key = key;
        this.value = key;
    }
}
