/*
 * Media3 parser exception built from a message alone, with no cause.
 */
package unnamed;

public final class TitledEntry extends androidx.media3.common.ParserException {
    public TitledEntry(String str) {
        super(str, null, false, 1);
    }
}
