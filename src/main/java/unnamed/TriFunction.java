package unnamed;

import kotlin.jvm.functions.Function3;

/** Stands in for the UI toolkit: a composable body of one argument (its scope), then the composer and the changed mask. */
public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
