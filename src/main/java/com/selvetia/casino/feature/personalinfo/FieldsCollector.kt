/*
 * Flow collector that forwards each emitted list of form inputs, along with the player fixed at
 * construction, to the view model's applyFields.
 */
package com.selvetia.casino.feature.personalinfo

import app.schedule.PlayerEntity
import com.selvetia.casino.domain.enums.FormInputType
import kotlinx.coroutines.flow.FlowCollector

internal class FieldsCollector(
    private val viewModel: PersonalInfoViewModel,
    private val player: PlayerEntity?
) : FlowCollector<List<FormInputType>> {

    override suspend fun emit(value: List<FormInputType>) {
        viewModel.applyFields(value, player)
    }
}
