package app.actions

import app.landing.CdLandingRepository
import app.landing.CuLandingRepository
import com.selvetia.data.configs.BuildConfigApp

class LandingRouteSelector(
    private val _landingDynamicsRepository: CdLandingRepository,
    private val _landingUniversalRepository: CuLandingRepository
) : Action {

    /**
     * New-platform and builder builds read the landing from the dynamics repository. Every other
     * build uses the universal one.
     */
    override operator fun invoke() =
        if (BuildConfigApp.IS_NEW_PLAT || BuildConfigApp.IS_BUILDER) {
            _landingDynamicsRepository.getLanding()
        } else {
            _landingUniversalRepository.getLanding()
        }
}
