/*
 * Job that calls the view model's registration-country function with the player's country id,
 * passed through intOrZero, and collects the resulting form inputs into a FieldsCollector.
 */
package com.selvetia.casino.feature.personalinfo

import app.schedule.PlayerEntity
import extensions.intOrZero
import kotlinx.coroutines.CoroutineScope

internal class PersonalInfoCollectionJob(
    private val viewModel: PersonalInfoViewModel,
    private val player: PlayerEntity?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getRegistrationCountry()(player?.countryId.intOrZero()).collect(FieldsCollector(viewModel, player))
    }
}
