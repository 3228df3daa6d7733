/*
 * Suspend job that runs the view model's flag use case once and stores its result through
 * updateFlag.
 */
package com.selvetia.casino.feature.personalinfo

import kotlinx.coroutines.CoroutineScope

internal class FlagLoadJob(private val viewModel: PersonalInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.flagUseCase().invoke().let(viewModel::updateFlag)
    }
}
