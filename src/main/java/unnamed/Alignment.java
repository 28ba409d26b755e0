/*
 * Gives a vertical-only alignment: the horizontal bias is NaN, so AlignmentBias.offset yields no
 * horizontal shift for it.
 */
package unnamed;

/** Stands in for the UI toolkit: a vertical alignment under the name the channel rows (ScreenSetup.channelRow) read. */
public final class Alignment extends AlignmentBias {
    public static final Alignment centerVertically = new Alignment(0f);

    public Alignment(float vertical) {
        super(Float.NaN, vertical);
    }
}
