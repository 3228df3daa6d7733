package app.landing

import kotlinx.coroutines.flow.Flow
import landing.LandingState

/** The landing page of the universal (CU) back end. */
interface LandingSource {
    suspend fun loadLandingLayouts()

    fun landingFlow(): Flow<LandingState>
}
