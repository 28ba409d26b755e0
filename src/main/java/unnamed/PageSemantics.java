/*
 * Holds the page list and the pager for the dots' semantics block, but invoke returns Unit without
 * touching the receiver or either field.
 */
package unnamed;

import java.util.List;

/** Kind 19: semantics of the onboarding page dots. Semantics are not kept by the toolkit stand-in. */
public final class PageSemantics implements Action3 {
    public final List pages;
    public final PagerState pager;
    public final byte kind;

    public PageSemantics(List pages, PagerState pager, byte kind) {
        this.pages = pages;
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return UnitObject.UNIT;
    }
}
