/*
 * Renders the casino-games footer of a campaign screen, choosing one of two layouts by whether
 * details.casinoGames is empty. An empty list shows an illustration, two translated texts and a
 * clickable row that calls allCasinoGamesClick. Otherwise a section header sits above a horizontal
 * lazy row of game cards. The header's count badge and see-all link, and the trailing see-all item
 * in the row, appear only when gamesCount exceeds 10, so the layout follows the list while the
 * see-all links follow the separate count. Card taps pass the game to openGameClick, and see-all
 * taps pass the whole CampaignDetailsEntity to seeAllGames.
 */
package campaign.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.AppColors
import app.resources.DrawableResources
import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import com.selvetia.casino.domain.entity.campaign.CampaignGameItemEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.data.prefs.TranslationsPrefService
import jackpot.GameCard as GameCardContainer
import jackpot.GameItemCover
import jackpot.sectionHeader
import resources.icons.IconDrawables
import resources.icons.IconDrawables.drawable
import com.selvetia.melbetgh.R.drawable as CommonDrawables

/**
 * Only the emptiness of casinoGames picks the branch; gamesCount is not read here, so a non-zero
 * count with an empty list still shows the no-games section.
 */
@Composable
fun CampaignCasinoGamesFooter(
    modifier: Modifier = Modifier,
    details: CampaignDetailsEntity,
    allCasinoGamesClick: () -> Unit,
    seeAllGames: (CampaignDetailsEntity) -> Unit,
    openGameClick: (BaseGameEntity) -> Unit,
) = when (details.casinoGames.isEmpty()) {
    true -> CasinoFooterSectionNoGames(allCasinoGamesClick)
    else -> CasinoFooterSectionWithGames(modifier, details, openGameClick, seeAllGames)
}

/**
 * Public game card: tapping anywhere on the GameCardContainer invokes openGame with this card's
 * own data, so callers get the tapped entity back without keeping an index.
 */
@Composable
fun CampaignGameCard(
    data: BaseGameEntity,
    modifier: Modifier = Modifier,
    openGame: (gameEntity: BaseGameEntity) -> Unit,
) = GameCardContainer(
    onClick = { openGame.invoke(data) },
    modifier = modifier
) {
    Box {
        with(data) {
            // The cover URL is verticalTitle when it is non-null, otherwise standardTitle, and an
            // empty string when both are null; rawTitle serves as the accessibility description.
            GameItemCover(
                imageUrl = (verticalTitle ?: standardTitle).orEmpty(),
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(0.71f),
                contentDescription = rawTitle,
                shape = RoundedCornerShape(AppColors.spacingMedium),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}


/**
 * Fallback shown when the campaign lists no games, offering a route to the whole casino instead of
 * an empty row; all its texts come from TranslationsPrefService.offers.
 */
@Composable
private fun CasinoFooterSectionNoGames(onClick: () -> Unit) {
    Column {
        Image(
            drawable(DrawableResources.ic_casino_bonus_all_games),
            contentDescription = null,
            modifier = Modifier
                .padding(top = AppColors.spacingMedium, bottom = AppColors.spacingSmall)
                .fillMaxWidth(),
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppColors.spacingSmall),
            text = TranslationsPrefService.offers.allCasino,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppColors.spacingMedium),
            text = TranslationsPrefService.offers.allCasinoText,
            color = MaterialTheme.colorScheme.outline,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )

        // clickable comes before padding, so the 20dp padding lies inside the touch target and the
        // whole full-width row, not just the label and arrow, calls onClick.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = TranslationsPrefService.offers.casinoButton,
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            // The back arrow is rotated to point forward
            Icon(
                painter = painterResource(CommonDrawables.ic_arrow_back),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 14.dp)
                    .graphicsLayer(rotationZ = 180f),
                tint = MaterialTheme.colorScheme.secondary,
            )
        }
    }
}

/**
 * Header plus horizontal scroller of cards; the see-all decisions use entity.gamesCount rather
 * than the length of casinoGames.
 */
@Composable
private fun CasinoFooterSectionWithGames(
    modifier: Modifier = Modifier,
    entity: CampaignDetailsEntity,
    openGameClick: (BaseGameEntity) -> Unit,
    seeAllGames: (CampaignDetailsEntity) -> Unit,
) {
    val gamesCount = entity.gamesCount
    val totalGames = entity.casinoGames
    // The threshold is strict: gamesCount 11 shows the badge and see-all links, while 10 hides
    // them even though every card still renders.
    val displayAllGames = gamesCount > 10

    Column(
        modifier = modifier,
    ) {
        // The badge shows entity.gamesCount, which may differ from the number of cards in the row,
        // and zero content padding keeps the header flush with the row below it.
        sectionHeader(
            modifier = Modifier,
            title = TranslationsPrefService.offers.offeredGames,
            onSeeAll = { seeAllGames(entity) },
            labelBadgeCount = entity.gamesCount,
            showCountBadge = displayAllGames,
            showSeeAll = displayAllGames,
            contentPadding = PaddingValues(0.dp),
        )
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppColors.spacingMedium)
        ) {
            // gamesCount is passed as size, so the trailing see-all item follows the same
            // greater-than-10 rule as the header link.
            buildGamesRow(totalGames, gamesCount, openGameClick, seeAllGames, entity)
        }
    }
}

/**
 * Adds one fixed 116 by 162 dp card per list entry, then an optional see-all item at the end; 116
 * by 162 is a ratio of about 0.716, close to the 0.71 the cover keeps.
 */
private fun LazyListScope.buildGamesRow(
    list: List<CampaignGameItemEntity>,
    size: Int,
    openGame: (gameEntity: BaseGameEntity) -> Unit,
    seeAllGames: (CampaignDetailsEntity) -> Unit,
    entity: CampaignDetailsEntity,
) {
    items(list) { game ->
        CampaignGameCard(
            data = game,
            openGame = openGame,
            modifier = Modifier
                .width(116.dp)
                .height(162.dp),
        )
    }

    // Being appended after every card, this item is reached only by scrolling to the end of the
    // row.
    if (size > 10) item {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clickable sits after the start and end padding, so only the text itself reacts to
            // taps; the neighbouring arrow icon has no click handler.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp)
                    .clickable { seeAllGames.invoke(entity) }
                    .padding(),
                text = TranslationsPrefService.lobby.seeAll,
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The back arrow is rotated to point forward
            Icon(
                drawable(CommonDrawables.ic_arrow_back),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 14.dp, end = 4.dp)
                    .graphicsLayer(rotationZ = 180f),
                tint = MaterialTheme.colorScheme.secondary,
            )
        }
    }
}
