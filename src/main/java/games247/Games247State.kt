/*
 * Holds the game list, plus the loading and error flags that UiState requires.
 */
package games247

import com.selvetia.casino.domain.entity.game.BaseGameEntity
import state.UiState

data class Games247State(
    val gameList :List<BaseGameEntity> = emptyList(),
    override val showLoading:Boolean =false,
    override val error:String? = null
) : UiState
