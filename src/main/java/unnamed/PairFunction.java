package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments (Kotlin's Function2) under the name some compiled lambdas implement. */
public interface PairFunction extends Function2<Object, Object, Object> {
}
