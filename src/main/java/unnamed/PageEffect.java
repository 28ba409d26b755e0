/*
 * Returns whether an arrow key belongs to the pager, and moves the page on key-down only.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * Kind 0: the onboarding pager's key handler. D-pad right goes a page on (not past the last),
 * D-pad left a page back (not before the first); other keys are left to the focused button.
 */
public final class PageEffect implements Action3 {
    public final byte kind;
    public final PagerState pager;
    public final boolean isLast;

    public PageEffect(byte kind, PagerState pager, boolean isLast) {
        this.kind = kind;
        this.pager = pager;
        this.isLast = isLast;
    }

    @Override
    public Object invoke(Object event) {
        KeyEvent e = (KeyEvent) event;
        int page = pager.currentPage();
        // isLast is fixed when the handler is built, while the left bound reads the live page.
        boolean right = e.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && !isLast;
        boolean left = e.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && page > 0;
        // Key-up of a handled arrow also returns true but moves nothing; e.g. on page 2, right
        // key-down scrolls to page 3.
        if ((right || left) && e.getAction() == KeyEvent.ACTION_DOWN) {
            pager.scrollToPage(right ? page + 1 : page - 1);
        }
        return right || left;
    }
}
