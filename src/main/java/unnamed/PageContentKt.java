/*
 * Provides the Content entry point that PageContent re-enters; its body is empty, so it reads no
 * state and emits nothing.
 */
package unnamed;

/**
 * Stand-in: the composable that PageContent, its restart block, composes again. Its body is not in
 * the first commit and nothing else calls it, so it composes nothing.
 */
public final class PageContentKt {
    private PageContentKt() {
    }

    public static void Content(LongSupplier state, UiModifier modifier, long color, Composer composer, int changed) {
    }
}
