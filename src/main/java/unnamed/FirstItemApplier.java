/*
 * An gl2 operation, with a default instance built from 0, 1 and 1, that takes an a91 anchor from
 * argument slot 0 and calls writer.k with writer.c's result for it.
 */
package unnamed;

public final class FirstItemApplier extends gl2 {
    public static final FirstItemApplier DEFAULT = new FirstItemApplier(0, 1, 1);

    @Override // unnamed.gl2
    public final void applyFirstItem(cx args, xe applier, uk3 writer, wy2 observer, hl2 context) {
        a91 anchor = (a91) args.j(0);
        writer.k(writer.c(anchor));
    }

    public FirstItemApplier(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
