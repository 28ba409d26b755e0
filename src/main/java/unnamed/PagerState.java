/*
 * Holds the current page in a MutableState3 that starts at 0; scrollToPage writes it directly.
 */
package unnamed;

/** The page that a pager shows; changing it recomposes its readers (page moves jump at once). */
public final class PagerState {
    final MutableState3 page = new MutableState3(0);

    public int currentPage() {
        return (Integer) page.getValue();
    }

    public void scrollToPage(int index) {
        page.setValue(index);
    }
}
