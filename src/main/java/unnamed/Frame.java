/*
 * Base of ID3 frames that carries only the frame id, which toString returns unchanged.
 */
package unnamed;

/** An ID3 frame: its four-letter id (as media3's Id3Frame, without the parcel form). */
public abstract class Frame {
    public final String id;

    public Frame(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
