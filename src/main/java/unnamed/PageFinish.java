/*
 * Advances the pager one page, or on the final page calls onFinish instead; isLast is captured at
 * construction, so it reflects the page at the time the action was built.
 */
package unnamed;

/** Kind 3: the onboarding pager's primary button; the next page, or onFinish on the last one. */
public final class PageFinish implements Action {
    public final byte kind;
    public final Action onFinish;
    public final PagerState pager;
    public final boolean isLast;

    public PageFinish(byte kind, Action onFinish, PagerState pager, boolean isLast) {
        this.kind = kind;
        this.onFinish = onFinish;
        this.pager = pager;
        this.isLast = isLast;
    }

    @Override
    public Object invoke() {
        if (isLast) {
            onFinish.invoke();
        } else {
            pager.scrollToPage(pager.currentPage() + 1);
        }
        return UnitObject.UNIT;
    }
}
