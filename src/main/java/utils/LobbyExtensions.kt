package utils

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.extensions.showGameDetails
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import launch.GameLaunchOptions

/** Opens a game from a lobby: its details sheet, with the list it was chosen from. */
fun AppCompatActivity.launchGame(
    game: BaseGameEntity,
    games: List<BaseGameEntity>? = null,
    options: GameLaunchOptions? = null,
) {
    showGameDetails(game, relatedGameList = games, cuLobbyId = options?.lobbyId)
}

/** The scroll state kept by a view model, so the position survives leaving the screen. */
@Composable
fun rememberSavedScrollState(saved: ScrollState): ScrollState = remember(saved) { saved }
