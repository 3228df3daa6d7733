/*
 * Renders the given games eagerly as a lazily composed grid, so only visible tiles are built. Each
 * tile is an image loaded from the game's url, optionally captioned, and a tap on it passes that
 * game to onGameClick. The caller may pass its own grid state to keep or control the scroll
 * position. The isLoggedIn parameter is accepted but not read in this code.
 */
package lobby

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selvetia.casino.domain.entity.game.BaseGameEntity

/**
 * A lobby's game list as a three-column grid of game tiles. showLabels puts each game's title under
 * its image. isLoggedIn is taken for the tiles' player-only parts, which these plain tiles do not
 * have.
 */
@Composable
fun gamesGrid(
    isLoggedIn: Boolean,
    games: List<BaseGameEntity>,
    modifier: Modifier = Modifier,
    lazyGridState: LazyGridState = rememberLazyGridState(),
    showLabels: Boolean = true,
    onGameClick: (BaseGameEntity) -> Unit = {},
) {
    // Fixed at three columns with 16dp outer padding and 8dp gaps, so each tile's width is one
    // third of what is left after two gaps and the padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        state = lazyGridState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Items are keyed by uniqueKey, so scroll position and item state follow a game when the
        // list changes; keys must be distinct, or the lazy grid fails.
        items(games, key = { it.uniqueKey }) { game ->
            Column(Modifier.clickable { onGameClick(game) }) {
                // The 1:1 aspect ratio makes every image a square of the column width, whatever
                // the loaded picture's size.
                AsyncImage(
                    model = game.url,
                    contentDescription = game.title,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                )
                if (showLabels) {
                    // One line with an ellipsis keeps captioned tiles the same height, so the rows
                    // stay even.
                    Text(
                        game.title,
                        modifier = Modifier.padding(top = 4.dp),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
