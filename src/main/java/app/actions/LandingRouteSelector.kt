/*
 * Picks the landing data stream at call time: when BuildConfigApp.IS_NEW_PLAT or IS_BUILDER is
 * set, layouts come from the dynamics repository, otherwise from the universal landing flow.
 */
package app.actions

import app.landing.CdLandingRepository
import app.landing.LandingSource
import com.selvetia.data.configs.BuildConfigApp

class LandingRouteSelector(
    private val _landingDynamicsRepository: CdLandingRepository,
    private val _landingUniversalRepository: LandingSource
) : Action {

    override operator fun invoke() =
        if (BuildConfigApp.IS_NEW_PLAT || BuildConfigApp.IS_BUILDER) {
            _landingDynamicsRepository.observeLayouts()
        } else {
            _landingUniversalRepository.landingFlow()
        }
}
