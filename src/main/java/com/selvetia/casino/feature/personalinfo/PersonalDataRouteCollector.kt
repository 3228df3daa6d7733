/*
 * On every Boolean emission, clears the view model state and, when shouldOpenPersonalData allows,
 * sets the personal data route.
 */
package com.selvetia.casino.feature.personalinfo

import com.selvetia.casino.routing.ProfileMenuRoute
import kotlinx.coroutines.flow.FlowCollector

class PersonalDataRouteCollector(
    private val model: PersonalInfoViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleFlag(value)
    }

    private suspend fun handleFlag(value: Boolean) {
        model.resetState()
        // The route is set after the reset, so the reset cannot clear it.
        if (model.shouldOpenPersonalData()) {
            model.updateState(route = ProfileMenuRoute.PersonalData.route)
        }
    }
}
