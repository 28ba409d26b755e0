/*
 * HeaderProcessor subclass built from two strings, passed to super unchanged.
 */
package unnamed;

/** An option of a choice row: its key (first) and label (second). */
public final class OptionPair extends HeaderProcessor {
    public OptionPair(String key, String label) {
        super(key, label);
    }
}
