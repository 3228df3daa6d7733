/*
 * Job that requests the player's personal info using the view model's user id and token, sends
 * network errors to ApiErrorHandler2, wraps collection with start and completion handlers, and
 * hands each result to PersonalDataRouteCollector.
 */
package com.selvetia.casino.feature.personalinfo

import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class PersonalInfoFetchJob(
    private val viewModel: PersonalInfoViewModel,
    private val clientId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Start and completion handlers are attached after the error handler, so they wrap the
        // error-handled flow.
        viewModel.profileApi.fetchPersonalInfo(
            userId = viewModel.getUserId(),
            token = viewModel.getToken(),
            clientId = clientId,
            newPlat = BuildConfigApp.IS_NEW_PLAT
        ).catchNetworkError(ApiErrorHandler2(viewModel))
            .onStart(PersonalInfoFetchStartHandler(viewModel))
            .onCompletion(PersonalInfoFetchCompletionHandler(viewModel))
            .collect(PersonalDataRouteCollector(viewModel))
    }
}
