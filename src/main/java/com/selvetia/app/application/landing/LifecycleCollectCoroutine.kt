package com.selvetia.app.application.landing

import androidx.lifecycle.lifecycleScope

// Starts the refresh from the activity's lifecycle scope.
internal fun lifecycleCollectCoroutine(activity: LandingActivity) {
    // The refresh runs in the block handed to b on the lifecycleScope, not directly here.
    activity.lifecycleScope.b {
        activity.getLandingVm().refresh()
    }
}
