package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of 2 arguments: Kotlin's own Function2. */
public interface Function2Ref extends Function2<Object, Object, Object> {
}
