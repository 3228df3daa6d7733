/*
 * Holds the game screen's UI state: the launch entity and flags for login, toolbar buttons and the
 * age restriction, plus the loading and error fields from UiState.
 */
package com.selvetia.app.application.casino.game

import com.selvetia.casino.domain.entity.game.LaunchGameEntity
import state.UiState

data class GameActivityState(
    val launchGame: LaunchGameEntity? = null,
    val isLoggedIn: Boolean = false,
    val hasToolbarButtons: Boolean = true,
    val showAgeRestriction: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
