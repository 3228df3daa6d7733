/*
 * Applies each emitted player entity to the view model, taking one of two paths depending on
 * whether player state has already been loaded.
 */
package com.selvetia.casino.feature.personalinfo

import com.selvetia.data.response.app.BrandSettings
import kotlinx.coroutines.flow.FlowCollector
import app.schedule.PlayerEntity

class StateCollector(
    private val model: PersonalInfoViewModel,
    private val brandSettings: BrandSettings?,
) : FlowCollector<PlayerEntity> {
    override suspend fun emit(value: PlayerEntity) {
        handleState(value)
    }

    private suspend fun handleState(state: PlayerEntity) {
        if (model.isPlayerStateLoaded()) {
            model.applyPlayerState(state)
            model.updateFields(state)
            model.refreshVerifications(state, brandSettings)
        } else {
            model.resetFields()
            model.updateAgainPlayerStateJob()
            model.setupPlayerState(state, brandSettings)
        }
    }
}
