/*
 * Each invoke returns a new PagerState, whatever the kind, so every call makes a separate pager.
 */
package unnamed;

/** Initialisers of remembered pager state; kind 22 makes the onboarding pager, on page 0. */
public final class PageInit implements Action {
    public final byte kind;

    public PageInit(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new PagerState();
    }
}
