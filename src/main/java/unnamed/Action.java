/*
 * A function interface with no arguments for click handlers and callbacks; run is only another
 * name for invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A function without arguments (Kotlin's Function0): click handlers, callbacks, initialisers. */
public interface Action extends Function0<Object> {
    /** invoke under the name some first-commit actions call it by (DeferredAction's callback). */
    default Object run() {
        return invoke();
    }
}
