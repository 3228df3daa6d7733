package app.landing

import kotlinx.coroutines.flow.Flow
import landing.LandingState

/** The landing page of the dynamics (CD) back end. */
interface CdLandingRepository {
    fun observeLayouts(): Flow<LandingState>

    suspend fun refresh()
}
