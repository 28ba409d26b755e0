/*
 * Declares a suspend point callback that takes a DensityGate scope and a PointValue, an abstract
 * holder of a long point, and PointValue, whose long is a public JVM field.
 */
package unnamed

// Stand-in: the types that FlowCollector2 (a tap gesture's press callback launch, which nothing
// in the build starts) names; which Compose types they stood for can't be told from it. Only the
// members it reaches.

fun interface PointCallback {
    suspend fun call(scope: DensityGate, position: PointValue)
}

abstract class TimeRange {
    abstract val point: Long
}

class PointValue(@JvmField val point: Long)
