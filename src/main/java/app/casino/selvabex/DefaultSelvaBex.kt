/*
 * Shows top-winner entries in two Compose layouts. Render shows them as a vertical LazyColumn of
 * wide cards, and RenderInLobby shows them as a horizontal LazyRow of fixed-size cards. Both paths
 * wrap each TopWinningGameEntity in a GameCard whose click hands that entity back to the caller.
 * Both card shapes hand their amount, ID and date lines to one shared text column, which leaves
 * out any field that is null. The two card builders differ only in orientation, image share, font
 * size, padding and text alignment.
 */
package app.casino.selvabex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import arrangement.GameArrangement
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity
import images.NetworkImage
import jackpot.GameCard
import casino.ui.texts.DateText
import app.promo.AppColors
import winners.GameAmountText
import winners.WinnerIdText
import widget.model.TopWinningGameEntityWrapper

/**
 * Default implementation of SelvaBex: a column list of winners, and a horizontal row in the lobby.
 */
public class DefaultSelvaBex : SelvaBex {

    /**
     * Only the first wrapper's topWinningGameEntityList is shown. With data holding three
     * wrappers, the second and third are ignored. A tap reports the tapped entity together with
     * that same displayed list, so the callback gets the neighbours the user saw.
     */
    @Composable
    override fun RenderInLobby(
        data: List<TopWinningGameEntityWrapper>,
        modifier: Modifier,
        onItemClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
        onTabSelected: (TopWinningGameEntityWrapper) -> Unit,
        arrangement: GameArrangement?
    ) {
        // Both an empty data list and a null entity list in the first wrapper become an empty
        // list, so the row renders with no cards instead of failing.
        val list = data.firstOrNull()?.topWinningGameEntityList.orEmpty()
        renderRowList(list, modifier) { gameItem -> onItemClick(gameItem, list) }
    }

    /**
     * Builds the full-size vertical list for Render. rememberLazyListState keeps the scroll
     * position across recompositions of this composable. Items are spaced by AppColors.listSpacing
     * and centred horizontally.
     */
    @Composable
    private fun renderColumnList(
        list: List<TopWinningGameEntity> = emptyList(),
        modifier: Modifier = Modifier,
        onItemClick: (BaseGameEntity) -> Unit
    ) {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.spacedBy(AppColors.listSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No key is given, so Compose tracks items by position. Inserting a winner at the top
            // shifts the identity of every card below it.
            items(list) { winningItem ->
                renderHorizontalItem(winningItem, onItemClick = onItemClick)
            }
        }
    }

    /**
     * Builds the lobby row. The horizontal content padding insets the first and last cards from
     * the screen edges, while listSpacing separates neighbouring cards.
     */
    @Composable
    private fun renderRowList(
        list: List<TopWinningGameEntity>,
        modifier: Modifier = Modifier,
        onItemClick: (BaseGameEntity) -> Unit = {}
    ) {
        LazyRow(
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = AppColors.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AppColors.listSpacing)
        ) {
            // Every lobby card is fixed at 130 by 156 dp whatever its text length. The image and
            // text inside split that height by weight in renderLobbyItem.
            items(list) { winningItem ->
                renderLobbyItem(
                    winningItem, Modifier
                        .height(156.dp)
                        .width(130.dp),
                    onItemClick
                )
            }
        }
    }

    /**
     * Renders the top winners as a column list.
     */
    @Composable
    override fun Render(
        data: List<TopWinningGameEntity>,
        modifier: Modifier,
        onItemClick: (BaseGameEntity) -> Unit,
        arrangement: GameArrangement?
    ) {
        // Forwards straight to the column list with the caller's modifier, so any size constraints
        // the caller sets combine with fillMaxSize there.
        renderColumnList(
            list = data,
            modifier = modifier,
            onItemClick = onItemClick
        )
    }

    /**
     * Renders an item in the Top Winners column list.
     * This composable displays a horizontal row with the game's image,
     * winning amount, winner ID, and winning date.
     *
     * @param gameItem The [TopWinningGameEntity] containing winner information.
     * @param modifier Modifier for the layout of this item.
     * @param onItemClick Callback invoked when the item is clicked.
     */
    @Composable
    private fun renderHorizontalItem(
        gameItem: TopWinningGameEntity,
        modifier: Modifier = Modifier,
        onItemClick: (BaseGameEntity) -> Unit = {}
    ) {
        // The 8 dp card radius matches the image's rounded left corners, so the image sits flush
        // inside the card's left edge.
        GameCard(
            modifier = modifier,
            cornerRadius = 8.dp,
            onClick = { onItemClick(gameItem) }
        ) {
            // The 90 dp height fixes every column-list card to the same height. The image's
            // fillMaxHeight stretches it to this value.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(AppColors.spacing())
            ) {
                // The image takes 40% of the row's width, and the texts get what is left after the
                // spacing. In a 300 dp row the image is 120 dp and the text column gets 180 dp
                // minus AppColors.spacing().
                NetworkImage(
                    gameItem.horizontalTitle,
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .fillMaxHeight(),
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 8.dp
                    )
                )
                // The wide layout uses a larger 20 sp font with start alignment. outerPadding
                // keeps its default of AppColors.contentPadding.
                renderGameTexts(
                    winningAmount = gameItem.winningAmount,
                    winnerId = gameItem.winnerId,
                    winningDate = gameItem.winningDate,
                    modifier = Modifier.fillMaxWidth(1f),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
    }

    /**
     * Renders an item in the Top Winners row for Lobby.
     * This composable displays a column with the game's image,
     * winning amount, winner ID, and winning date.
     *
     * @param gameItem The [TopWinningGameEntity] containing winner information.
     * @param modifier Modifier for the layout of this item.
     * @param onItemClick Callback invoked when the item is clicked.
     */
    @Composable
    private fun renderLobbyItem(
        gameItem: TopWinningGameEntity,
        modifier: Modifier = Modifier,
        onItemClick: (BaseGameEntity) -> Unit = {}
    ) {
        // No cornerRadius is passed here, so the lobby card uses GameCard's default. The image
        // below rounds only its top corners to sit under the card's top edge.
        GameCard(
            modifier = modifier,
            onClick = { onItemClick(gameItem) }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image and the text column both carry weight(1f), so they split the column's
                // height equally. The image's share does not depend on how many text lines are
                // present.
                NetworkImage(
                    gameItem.horizontalTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                // The lobby variant centres its text, keeps the default 16 sp font, and uses the
                // smaller AppColors.spacing() as outer padding, leaving more room inside the
                // narrow 130 dp card.
                renderGameTexts(
                    winningAmount = gameItem.winningAmount,
                    winnerId = gameItem.winnerId,
                    winningDate = gameItem.winningDate,
                    modifier = Modifier.weight(1f),
                    outerPadding = AppColors.spacing(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Stacks up to three optional text lines, each added only when its value is non-null. If all
     * three are null, only the padded empty column remains. Every line present gets the same
     * bottom padding, the last one included.
     */
    @Composable
    private fun renderGameTexts(
        winningAmount: String?,
        winnerId: String?,
        winningDate: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = 16.sp,
        padding: Dp = AppColors.spacing(),
        outerPadding: Dp = AppColors.contentPadding,
        textAlign: TextAlign = TextAlign.Start
    ) {
        Column(
            modifier = modifier
                .padding(outerPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The amount is shown as given with no formatting here. It takes the caller's fontSize
            // and the theme's onSurface colour, so it stands out above the other lines.
            winningAmount?.let { amount ->
                GameAmountText(
                    text = amount,
                    modifier = Modifier
                        .padding(bottom = padding)
                        .fillMaxWidth(),
                    fontSize = fontSize,
                    textAlign = textAlign,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            // The ID is shown with a fixed prefix, so "42" renders as "ID: 42". This line ignores
            // fontSize and uses WinnerIdText's own size.
            winnerId?.let { id ->
                WinnerIdText(
                    text = "ID: %s".format(id),
                    modifier = Modifier
                        .padding(bottom = padding)
                        .fillMaxWidth(),
                    textAlign = textAlign
                )
            }
            // The date string is displayed unchanged. The onSurfaceVariant colour makes it quieter
            // than the amount, and like the ID line it does not take fontSize.
            winningDate?.let { date ->
                DateText(
                    text = date,
                    modifier = Modifier
                        .padding(bottom = padding)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = textAlign
                )
            }
        }
    }
}
