/*
 * Chooses one of two landing refresh paths from the build-time IS_NEW_PLAT flag.
 */
package app.landing.platform

import app.landing.CdLandingRepository
import app.landing.LandingSource
import com.selvetia.data.configs.BuildConfigApp

class PlatformLandingRepository(
    private val cdLandingRepository: CdLandingRepository,
    private val cuLandingRepository: LandingSource
) : LandingRepository {

    override suspend fun fetchLanding() {
        // Each call refreshes only one source and leaves the other untouched.
        if (BuildConfigApp.IS_NEW_PLAT) {
            cdLandingRepository.refresh()
        } else {
            cuLandingRepository.loadLandingLayouts()
        }
    }
}
