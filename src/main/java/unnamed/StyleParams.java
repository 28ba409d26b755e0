/*
 * invoke returns null for every kind, so whoever reads this default must handle null.
 */
package unnamed;

/** Kind 20: the default of PlayerScreens' cardPadding local (the search action), none where MainScreen provides none. */
public final class StyleParams implements Action {
    public final byte kind;

    public StyleParams(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
