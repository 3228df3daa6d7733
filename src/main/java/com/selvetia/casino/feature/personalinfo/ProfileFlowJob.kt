/*
 * Job that collects the view model's profile flow into a UserSharedCollector, suspending until
 * that flow completes.
 */
package com.selvetia.casino.feature.personalinfo

import kotlinx.coroutines.CoroutineScope

internal class ProfileFlowJob(private val viewModel: PersonalInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profileFlow().collect(UserSharedCollector(viewModel))
    }
}
