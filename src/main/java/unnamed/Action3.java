package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1): key, focus and semantics handlers. */
public interface Action3 extends Function1<Object, Object> {
}
