/*
 * A HeaderProcessor built from a key and a label, passed to super unchanged.
 */
package unnamed;

/** A settings choice's option: the stored key and the label shown. */
public final class Option extends HeaderProcessor {
    public Option(String key, String label) {
        super(key, label);
    }
}
