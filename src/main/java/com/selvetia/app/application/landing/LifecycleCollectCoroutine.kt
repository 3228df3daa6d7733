package com.selvetia.app.application.landing

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Starts the refresh from the activity's lifecycle scope.
internal fun lifecycleCollectCoroutine(activity: LandingActivity) {
    // The refresh runs in a coroutine on the lifecycleScope, not directly here.
    activity.lifecycleScope.launch {
        activity.landingVm.refresh()
    }
}
