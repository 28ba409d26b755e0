/*
 * Bridges ClickAction's invoke and the name b, with each default delegating to the other, so an
 * implementer that overrides neither recurses until StackOverflowError.
 */
package unnamed;

/** A function without arguments (Kotlin's Function0; a click handler, ClickAction) under the short name some settings files cast it to. */
public interface w71 extends ClickAction {
    // pieces (ValueGetter): invoke under the shrunk name b; each implementer defines one of the two.
    default Object b() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return b();
    }
}
