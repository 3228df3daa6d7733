/*
 * Collects the sport-category use case's flow into the view model's message-count state, and shows
 * any failure to the user as a dialog message instead of rethrowing it.
 */
package com.selvetia.casino.feature.profile

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.consent2.AppDialogManager
import kotlinx.coroutines.flow.catch
import com.telbelia.universalapi.data.response.zalvovik.channels.ResponseObject

class LoadProfileCoroutine(
    private val model: ProfileHomeViewModel,
) {
    suspend operator fun invoke() {
        model.zalvovikSportCategoryUseCase()
            .catchNetworkError { error ->
                AppDialogManager.showMessage(error.message)
            }
            .catch {
                // This step handles errors that catchNetworkError lets through from upstream, and
                // errors thrown inside collect below are not caught here.
                AppDialogManager.showMessage(it.message)
            }
            .collect {
                // An emission that is not a ResponseObject sets the state to null rather than
                // throwing.
                model.zalvovikShowMessagesCountState.value = it as? ResponseObject
            }
    }
}
