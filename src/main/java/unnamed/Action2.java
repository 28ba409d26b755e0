package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1): result callbacks, item and key handlers. */
public interface Action2 extends Function1<Object, Object> {
}
