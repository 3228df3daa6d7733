/*
 * Draws paged casino games either as a fixed-column grid or as an uneven grid of wide and small
 * tiles. Both public composables go through GridState, which shows a spinner or a no-result text
 * in place of the grid. Each loaded game is drawn by GameTile, which receives the click callbacks.
 * GameTile keeps its favourite and like toggles as local state keyed on the game id and reports
 * each change to the caller.
 */
package gamegrid

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.grids.uneven.grid.lazy.LazyUnevenGrid
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The paged game list in rows of gridType.columns tiles. The favourite and like buttons show only
 * for a logged-in player with showGameSwitchButtons set.
 */
@Composable
fun gamesLazyGrid(
    isLoggedIn: Boolean,
    games: LazyPagingItems<BaseGameEntity>,
    modifier: Modifier = Modifier,
    gridType: GameListGridType = GameListGridType.DoubledGrid,
    showGameSwitchButtons: Boolean = false,
    onFavoriteClick: (gameId: Long, isSelected: Boolean) -> Unit = { _, _ -> },
    onLikeClick: (gameId: Long, isSelected: Boolean) -> Unit = { _, _ -> },
    isLoading: Boolean = false,
    isEmpty: Boolean = false,
    onGameClick: (BaseGameEntity) -> Unit = {},
) {
    // The grid content is composed only when GridState reaches its else branch.
    GridState(modifier, isLoading, isEmpty) {
        // GridCells.Fixed splits the width into gridType.columns equal columns on any screen
        // width, with 8 dp gaps in both directions.
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridType.columns),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // itemCount includes slots that are not loaded yet. games[index] returns null for such
            // a slot, so it draws nothing, and reading it lets paging fetch further pages.
            items(games.itemCount) { index ->
                games[index]?.let { game ->
                    GameTile(game, isLoggedIn && showGameSwitchButtons, 1f, onFavoriteClick, onLikeClick, onGameClick)
                }
            }
        }
    }
}

/**
 * The paged game list in uneven rows: one wide tile, then two small ones, scrolled by scrollState.
 * The favourite and like buttons show for a logged-in player.
 */
@Composable
fun allGamesLazyUnevenGrid(
    isLoggedIn: Boolean,
    games: LazyPagingItems<BaseGameEntity>,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    scrollState: ScrollState,
    isEmpty: Boolean = false,
    onFavoriteClick: (gameId: Long, isSelected: Boolean) -> Unit = { _, _ -> },
    onLikeClick: (gameId: Long, isSelected: Boolean) -> Unit = { _, _ -> },
    onGameClick: (BaseGameEntity) -> Unit = {},
) {
    GridState(modifier, isLoading, isEmpty) {
        // Rows of three games, drawn by the uneven grid: the first wide, the other two side by side.
        LazyUnevenGrid(state = scrollState) {
            // Indices 0, 3, 6 and so on get ratio 2f, twice as wide as tall, and the rest get 1f.
            // Unlike gamesLazyGrid, the buttons here depend only on isLoggedIn.
            item(games.itemCount, null) { index, _ ->
                games[index]?.let { game ->
                    GameTile(game, isLoggedIn, if (index % 3 == 0) 2f else 1f, onFavoriteClick, onLikeClick, onGameClick)
                }
            }
        }
    }
}

// A spinner while loading, the no-result text for an empty list, else the grid.
@Composable
private fun GridState(modifier: Modifier, isLoading: Boolean, isEmpty: Boolean, grid: @Composable () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The order of these branches matters: when isLoading and isEmpty are both true, the
        // spinner is shown.
        when {
            isLoading -> CircularProgressIndicator()
            isEmpty -> Text(TranslationsPrefService.general.noResult, textAlign = TextAlign.Center)
            else -> grid()
        }
    }
}

/**
 * One card per game, with the title at the bottom left and, when showButtons is set, the favourite
 * and like toggles at the top right. ratio is width over height.
 */
@Composable
private fun GameTile(
    game: BaseGameEntity,
    showButtons: Boolean,
    ratio: Float,
    onFavoriteClick: (Long, Boolean) -> Unit,
    onLikeClick: (Long, Boolean) -> Unit,
    onGameClick: (BaseGameEntity) -> Unit,
) {
    // The whole card is clickable. fillMaxWidth takes the cell's width and aspectRatio derives the
    // height from it; for example, ratio 2f in a 300 dp cell gives a 150 dp tall card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio)
            .clickable { onGameClick(game) },
    ) {
        Box(Modifier.padding(8.dp).fillMaxWidth()) {
            Text(game.title, modifier = Modifier.align(Alignment.BottomStart))
            if (showButtons) {
                // This state is keyed on game.id, so a slot reused for another game starts from
                // that game's flag. A later change to game.favorite under the same id does not
                // reset it.
                var favorite by remember(game.id) { mutableStateOf(game.favorite) }
                // liked starts false for every game, and nothing from the game sets it.
                var liked by remember(game.id) { mutableStateOf(false) }
                Row(modifier = Modifier.align(Alignment.TopEnd)) {
                    // The local state is set before the callback, so the icon flips at once
                    // without waiting for the caller.
                    IconToggleButton(checked = favorite, onCheckedChange = {
                        favorite = it
                        onFavoriteClick(game.id, it)
                    }) {
                        Icon(if (favorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
                    }
                    IconToggleButton(checked = liked, onCheckedChange = {
                        liked = it
                        onLikeClick(game.id, it)
                    }) {
                        // The thumb icon is the same in both states; only the button's checked
                        // state differs.
                        Icon(Icons.Filled.ThumbUp, contentDescription = null)
                    }
                }
            }
        }
    }
}
