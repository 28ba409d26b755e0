/*
 * Hands the range's point, wrapped in a PointValue, to target with densityGate.
 */
package unnamed

class FlowCollector2(
    val target: PointCallback,
    val densityGate: DensityGate,
    val range: TimeRange,
) {
    suspend fun collect() {
        target.call(densityGate, PointValue(range.point))
    }
}
