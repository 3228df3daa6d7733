/*
 * Sets the view model's loading state first, then starts one of two load paths on the view model,
 * chosen by a build-time platform flag.
 */
package com.selvetia.casino.feature.profile

import com.selvetia.data.configs.BuildConfigApp

class InitialLoadCoroutine(
    private val model: ProfileHomeViewModel,
) {
    suspend operator fun invoke() {
        model.updateState(isLoading = true)
        if (BuildConfigApp.IS_NEW_PLAT) {
            model.runNewPlatLoad()
        } else {
            model.runCuElroRoLoad()
        }
    }
}
