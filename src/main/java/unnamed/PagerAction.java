/*
 * Moves the pager back one page by writing its current page minus one; kinds 0 and 1 run identical
 * code.
 */
package unnamed;

/** Kind 0 is the onboarding pager's back handler, kind 1 its "Zurück" button: one page back. */
public final class PagerAction implements Action {
    public final PagerState pager;
    public final byte kind;

    public PagerAction(PagerState pager, byte kind) {
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        pager.scrollToPage(pager.currentPage() - 1);
        return UnitObject.UNIT;
    }
}
