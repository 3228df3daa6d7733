/*
 * Draws the two jackpot sections: a horizontal strip of provider jackpot cards and a vertical list
 * of jackpots with levels and games. Both take plain lists, keep no state of their own and report
 * taps through callbacks. In the second section a tap on a game title and a tap elsewhere on the
 * card go to different callbacks.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity

/** The lobby's and the landing page's jackpot sections. Reached as `lobbyComponents()`. */
object LobbyComponents {
    /**
     * As in AppComponents, these properties are the nested objects themselves.
     */
    val jackpots = Jackpots
    val relumJackpots = RelumJackpots

    /** The provider jackpots: one card per provider wrapper, a tap opens that wrapper. */
    object Jackpots {
        @Composable
        fun Content(
            modifier: Modifier,
            jackpots: List<DirectJackpotsWrapperEntity>,
            onJackpotClick: (DirectJackpotsWrapperEntity) -> Unit,
        ) {
            // A lazy row, so only the cards in view are composed.
            LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(jackpots) { wrapper ->
                    Card(Modifier.clickable { onJackpotClick(wrapper) }) {
                        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            // A wrapper without an image shows only its name.
                            wrapper.image?.let { AsyncImage(it, wrapper.name, Modifier.size(32.dp)) }
                            Text(wrapper.name, Modifier.padding(start = 8.dp), maxLines = 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * The jackpots with levels: each jackpot's name and levels, then its games when showGames. A tap
     * on the jackpot opens it, on a game plays it, and see-all lists its games.
     */
    object RelumJackpots {
        @Composable
        fun Content(
            modifier: Modifier,
            jackpots: List<RelumJackpotEntity>,
            onJackpotClick: (RelumJackpotEntity) -> Unit,
            onGameItemClick: (BaseGameEntity, List<BaseGameEntity>?) -> Unit,
            onSeeAllClick: (List<BaseGameEntity>) -> Unit,
        ) {
            // A plain Column, not a lazy list, so every jackpot card is composed at once.
            Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                jackpots.forEach { jackpot ->
                    Card(Modifier.fillMaxWidth().clickable { onJackpotClick(jackpot) }) {
                        Column(Modifier.padding(8.dp)) {
                            // The logo needs both showLogo and a non-null image.
                            if (jackpot.showLogo) jackpot.image?.let { AsyncImage(it, jackpot.name, Modifier.size(48.dp)) }
                            Text(jackpot.name, style = MaterialTheme.typography.titleMedium)
                            // Each level line is the title, two spaces, then the currency symbol,
                            // a space and the amount; a null title leaves only the amount part.
                            // Example: title "Mega", symbol "$" and amount 500 give "Mega  $ 500".
                            // An empty symbol leaves a leading space.
                            jackpot.jackpotLevels.orEmpty().forEach { level ->
                                Text(
                                    listOfNotNull(level.levelTitle, "${level.currencySymbol.orEmpty()} ${level.jackpotAmount}")
                                        .joinToString("  "),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                            // Keeps only the entries that are BaseGameEntity; the rest are
                            // dropped, both from display and from what the callbacks receive.
                            val games = jackpot.games.orEmpty().filterIsInstance<BaseGameEntity>()
                            // Without showGames, or with no games left after filtering, neither
                            // the game row nor the see-all button appears.
                            if (jackpot.showGames && games.isNotEmpty()) {
                                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                    // Each title has its own clickable inside the card's, so a tap
                                    // on a title reaches onGameItemClick with that game and the
                                    // whole filtered list, not onJackpotClick.
                                    items(games) { game ->
                                        Text(
                                            game.title,
                                            Modifier.clickable { onGameItemClick(game, games) }.padding(4.dp),
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis,
                                        )
                                    }
                                }
                                // See-all receives the same filtered list as the game row.
                                TextButton(onClick = { onSeeAllClick(games) }) { Text(TranslationsPrefService.lobby.seeAll) }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Function form of the singleton, for callers that write lobbyComponents().
 */
fun lobbyComponents(): LobbyComponents = LobbyComponents
