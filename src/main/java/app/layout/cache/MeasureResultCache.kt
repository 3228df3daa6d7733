/*
 * Caches the result of measureBlock. measure returns the stored result while f5.b_2.f accepts the
 * cached and new constraints and the density is unchanged; otherwise it reruns measureBlock and
 * records the constraints, density and result.
 */
package app.layout.cache

internal class MeasureResultCache(
    private val measureBlock: f5.d_2.(f5.b_2) -> ConnectionStateHolder
) : AppComponent {
    private var cachedDensity = 0f
    private var cachedResult: ConnectionStateHolder? = null
    private var cachedConstraints = f5.c_2.b()

    override fun measure(measureScope: f5.d_2, constraints: Long): ConnectionStateHolder {
        // The null check makes the first call always measure, even if the initial 0f density and
        // default constraints match.
        val data = if (cachedResult != null
            && f5.b_2.f(cachedConstraints, constraints)
            && cachedDensity == measureScope.density
        ) {
            cachedResult
        } else {
            cachedConstraints = constraints
            cachedDensity = measureScope.density
            with(measureScope) {
                measureBlock(f5.b_2(constraints))
            }.also {
                cachedResult = it
            }
        }
        return data!!
    }
}
