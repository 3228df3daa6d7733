/*
 * Immutable game launcher screen state: optional game and launch data, an age-restriction flag,
 * plus the loading and error fields UiState requires.
 */
package app.game.launcher

import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.game.LaunchGameEntity
import state.UiState

data class GameLauncherState(
    val gameData: BaseGameEntity? = null,
    val launchGameData: LaunchGameEntity? = null,
    val showAgeRestriction: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
