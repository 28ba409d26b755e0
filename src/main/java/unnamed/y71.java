/*
 * Implementers write only a; Kotlin calls invoke, which hands its argument to a unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument whose body is named a: Kotlin's own Function1. */
public interface y71 extends Function1<Object, Object> {
    Object a(Object value);

    @Override
    default Object invoke(Object value) {
        return a(value);
    }
}
