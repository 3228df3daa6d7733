/*
 * Network-error callback that copies the API error's message into the view model's state, ignoring
 * the flow collector it receives.
 */
package com.selvetia.casino.feature.personalinfo

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

internal class ApiErrorHandler2(private val viewModel: PersonalInfoViewModel) : suspend (FlowCollector<*>, APIError) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: APIError) {
        viewModel.updateState(errorMessage = error.errorMessage)
    }
}
