/*
 * Collects static helpers under one name. showDialog passes straight through to DialogHost.show.
 * Two helpers follow CoroutineContext.Element's default get and minusKey rules, and the other two
 * always end by throwing.
 */
package unnamed;

/** Stands in for the UI toolkit: a dialog (DialogHost) under the name the channel management calls it by. */
public final class SettingsLoader {
    private SettingsLoader() {
    }

    public static void showDialog(Action onDismiss, Object properties, ComposableLambda content, Composer composer, int changed) {
        DialogHost.show(onDismiss, properties, content, composer, changed);
    }

    // s5d (ContextElement): Kotlin's default bodies of CoroutineContext.Element's get and minusKey; plus needs Kotlin's CombinedContext, which these stand-in types don't have.
    static CoroutineContextBase getElement(CoroutineElement element, ContextKey key) {
        // Keys compare by identity: the element itself is returned only when its key is the very
        // key asked for, and otherwise the result is null.
        return element.getKey() == key ? element : null;
    }

    static CoroutineElement minusKeyElement(CoroutineElement element, ContextKey key) {
        // The mirror of getElement: returns null for the element's own key and the element
        // unchanged for any other key.
        return element.getKey() == key ? null : element;
    }

    static CoroutineContextBase plusElement(CoroutineElement element, CoroutineContextBase context) {
        // Always throws UnsupportedOperationException, so an element can't be combined with
        // another context through this class.
        throw new UnsupportedOperationException("SettingsLoader.plusElement: Kotlin's CombinedContext has no stand-in");
    }

    // s5g (BaseTimeMapper): an RGB space adapted to the D50 white (its body is not in the first commit).
    static ColorSpace convertToSrgb(ColorSpace colorSpace) {
        // Ends by throwing, either the throwable that ColorConnectorStub.missing returns or
        // whatever that call throws itself, so no colour space is ever returned here.
        throw ColorConnectorStub.missing("SettingsLoader.convertToSrgb");
    }
}
