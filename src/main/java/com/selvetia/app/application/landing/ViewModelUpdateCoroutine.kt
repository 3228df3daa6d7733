/*
 * Calls the landing view model's update with the current update model, which may be null, only
 * when the update flag is set.
 */
package com.selvetia.app.application.landing

import androidx.compose.runtime.MutableState

internal fun viewModelUpdateCoroutine(
    activity: LandingActivity,
    launchUpdateRequired: MutableState<Boolean>,
    updateModel: MutableState<UpdateModel?>,
) {
    if (launchUpdateRequired.value) {
        activity.landingVm.update(updateModel.value)
    }
}
