/*
 * Renders the games footer of a bonus details screen. The public entry point picks one of two
 * private sections from the bonus data. One section, used when the bonus has no games, shows
 * artwork, two text lines and a link to all casino games. The other shows a header, an optional
 * contribution header, and a horizontal row of game cards built by EldeNexGameCard. All visible
 * text comes from TranslationsPrefService, and every click goes back to the caller through the
 * lambdas passed in.
 */
package casino.bonus.footer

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
import bonus.footer.ContributionPercent as contributionPercent
import bonus.footer.FooterGameIcon as footerGameIcon
import app.resources.DrawableResources
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.casino.feature.eldenex.detailgames.ContributionHeader as contributionHeader
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R.drawable as CommonDrawables
import dimens.headerPadding
import dimens.headerPadding as headerTopPadding
import dimens.horizontalPadding
import dimens.itemSpacing
import dimens.sectionSpacing
import androidx.compose.ui.res.painterResource as drawableIcon
import jackpot.GameItemCover as GameImage
import jackpot.GameCard as GameJackpotItem
import jackpot.JackPotAmountAnimation as jackPotAmountAnimation
import jackpot.sectionHeader
import app.jackpot.cache.JackpotCache

/**
 * Entry point for the footer. A null bonusDetails emits nothing. Otherwise the emptiness of the
 * games list chooses between the two sections, and each callback reaches only the section that
 * uses it: allCasinoGamesClick goes to the empty section, while openGameClick and seeAllGames go
 * to the section with games.
 */
@Composable
fun CDCasinoBonusGamesFooter(
    bonusDetails: BonusDetailsEntity?,
    allCasinoGamesClick: () -> Unit,
    openGameClick: (BonusGameEntity) -> Unit,
    seeAllGames: (BonusDetailsEntity) -> Unit,
) {
    bonusDetails?.let {
        // The branch looks at the games list, not gamesCount. For example, an empty list with
        // gamesCount 25 still shows the no-games section.
        if (bonusDetails.games.isEmpty()) {
            CasinoFooterSectionNoGames(
                bonus = bonusDetails.bonus,
                allCasinoGamesClick = allCasinoGamesClick
            )
        } else {
            CasinoFooterSectionWithGames(
                bonusDetails = bonusDetails,
                openGameClick = openGameClick,
                seeAllGamesClick = seeAllGames,
            )
        }
    }
}

/**
 * Section for a bonus with no listed games. Top artwork sits above a title, a description and a
 * clickable row that calls allCasinoGamesClick. The optional modifier is applied only to the outer
 * Column.
 */
@Composable
private fun CasinoFooterSectionNoGames(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
    allCasinoGamesClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
    ) {
        // Version 2 bonuses show one full-width image between itemSpacing and sectionSpacing
        // paddings. Other bonuses show a centered row of five separate icons.
        if (bonus.isVersion2) {
            Image(
                drawableIcon(DrawableResources.ic_casino_bonus_all_games),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = itemSpacing, bottom = sectionSpacing)
                    .fillMaxWidth(),
            )
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                footerGameIcon(DrawableResources.ic_casino_bonus_1)
                footerGameIcon(DrawableResources.ic_casino_bonus_2)
                footerGameIcon(DrawableResources.ic_casino_bonus_3)
                footerGameIcon(DrawableResources.ic_casino_bonus_4)
                footerGameIcon(DrawableResources.ic_casino_bonus_5)
            }
        }

        Text(
            text = TranslationsPrefService.offers.allCasino,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = sectionSpacing),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )

        Text(
            text = TranslationsPrefService.offers.allCasinoText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = itemSpacing),
            color = MaterialTheme.colorScheme.outline,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )

        // clickable comes before padding(20.dp), so the tap area includes the 20 dp padding around
        // the text and arrow, and spans the full width.
        Row(
            modifier = Modifier
                .clickable {
                    allCasinoGamesClick()
                }
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = TranslationsPrefService.offers.casinoButton,
                modifier = Modifier.wrapContentWidth(),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )

            // The back-arrow drawable is rotated 180 degrees around Z so that it points the
            // opposite way, matching the button's direction.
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
 * Section for a bonus that has games. A header comes first, then, for wagering types only, a
 * contribution header, and then a LazyRow of cards with an optional trailing see-all item. All
 * three see-all triggers pass the whole bonusDetails to seeAllGamesClick.
 */
@Composable
private fun CasinoFooterSectionWithGames(
    bonusDetails: BonusDetailsEntity,
    openGameClick: (BonusGameEntity) -> Unit,
    seeAllGamesClick: (BonusDetailsEntity) -> Unit,
) {

    val bonusGames = bonusDetails.games
    // gamesCount is read separately from the list size, and every "more than 10" check uses it.
    // For example, gamesCount 11 with a 10-item list still shows the see-all controls, while
    // gamesCount 10 hides them.
    val bonusGamesCount = bonusDetails.gamesCount
    // Version 2 bonuses list every game, the others only the first ten
    val games = if (bonusDetails.bonus.isVersion2) bonusGames else bonusGames.take(10)

    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        if (bonusDetails.bonus.isVersion2) {
            // Version 2 delegates the header to sectionHeader. The count and the see-all
            // button appear under the same "more than 10" rule as the other branch.
            sectionHeader(
                modifier = Modifier,
                title = TranslationsPrefService.offers.offeredGames,
                showSeeAll = bonusGamesCount > 10,
                labelBadgeCount = bonusGamesCount,
                showCountBadge = bonusGamesCount > 10,
                contentPadding = PaddingValues(headerPadding),
                onSeeAll = {
                    seeAllGamesClick(bonusDetails)
                },
            )
        } else {
            // Header for bonuses that are not version 2. The title and the optional see-all link
            // are laid out with itemSpacing between them, with horizontal and top padding only.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = horizontalPadding, top = headerTopPadding, end = horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Text(
                    text = TranslationsPrefService.offers.offeredGames,
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // When shown, the link text is the count followed by the translated see-all label.
                // With gamesCount 25 it reads "25 " plus that label. The whole inner Row is the
                // tap target.
                if (bonusGamesCount > 10) {
                    Row(
                        modifier = Modifier
                            .clickable { seeAllGamesClick(bonusDetails) },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "$bonusGamesCount ${TranslationsPrefService.lobby.seeAll}",
                            modifier = Modifier.wrapContentWidth(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                        Icon(
                            drawableIcon(CommonDrawables.ic_arrow_right),
                            contentDescription = "",
                            modifier = Modifier.padding(start = 14.dp),
                            tint = MaterialTheme.colorScheme.outline,
                        )
                    }
                }
            }
        }

        // The contribution header appears only for the Wagering, WagerCasinoV2 and WagerMixedV2
        // types. Every other type goes straight to the game row.
        if (
            listOf(
                BonusUIType.Wagering,
                BonusUIType.WagerCasinoV2,
                BonusUIType.WagerMixedV2
            ).contains(bonusDetails.bonus.type)
        ) {
            contributionHeader(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding, vertical = itemSpacing),
            )
        }

        // The game row scrolls horizontally. Its cards and the trailing item are spaced by
        // itemSpacing and centered vertically.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each card gets a fixed 116 by 162 dp size. openGameClick is handed on unchanged, so
            // a tap reports that card's BonusGameEntity.
            items(items = games) { offer ->
                EldeNexGameCard(
                    data = offer,
                    modifier = Modifier
                        .width(116.dp)
                        .height(162.dp),
                    openGame = openGameClick
                )
            }

            // The trailing see-all item is appended after the last card under the same gamesCount
            // > 10 rule as the header. This gives a second way to reach the full list at the end
            // of the scroll.
            if (bonusGamesCount > 10) {
                item {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // clickable sits between the two padding calls. The 16 dp start and 8 dp
                        // end padding therefore lie outside the tap area, so only the text bounds
                        // react. The icon beside it is not clickable.
                        Text(
                            text = TranslationsPrefService.lobby.seeAll,
                            modifier = Modifier
                                .padding(start = 16.dp, end = 8.dp)
                                .clickable { seeAllGamesClick(bonusDetails) }
                                .padding(),
                            color = MaterialTheme.colorScheme.secondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                        Icon(
                            drawableIcon(CommonDrawables.ic_arrow_back),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 14.dp, end = 4.dp)
                                .graphicsLayer(rotationZ = 180f),
                            tint = MaterialTheme.colorScheme.secondary,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one game tile inside GameJackpotItem. A click passes the given data back through openGame.
 * Inside, an image, an optional contribution badge and an optional jackpot animation are layered.
 */
@Composable
fun EldeNexGameCard(
    data: BonusGameEntity,
    modifier: Modifier = Modifier,
    openGame: (BonusGameEntity) -> Unit
) {
    GameJackpotItem(
        modifier = modifier,
        onClick = {
            openGame(data)
        }
    ) {
        // Box draws its children in order, so the badge and the jackpot animation are drawn over
        // the image when present.
        Box {
            // The image URL prefers verticalImageUrl and falls back to productImageUrl. If both
            // are null, orEmpty passes an empty string. The game name serves as the content
            // description.
            GameImage(
                imageUrl = (data.verticalImageUrl ?: data.productImageUrl).orEmpty(),
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(0.71f),
                contentDescription = data.gameName,
                shape = RoundedCornerShape(itemSpacing),
                contentScale = ContentScale.FillHeight,
            )

            // The badge appears only when contributionPercent is non-null. The value is re-read
            // with !! and converted with toInt before it is passed on, and the badge is inset by
            // itemSpacing from the top and start.
            if (data.contributionPercent != null) {
                contributionPercent(
                    percent = data.contributionPercent!!.toInt(),
                    modifier = Modifier
                        .padding(
                            start = itemSpacing,
                            top = itemSpacing
                        ),
                )
            }

            // Every card with hasJackpot shows the same value from
            // JackpotCache.totalCasinoAmount(), not an amount taken from this game's data.
            if (data.hasJackpot) {
                jackPotAmountAnimation(
                    amount = JackpotCache.totalCasinoAmount(),
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}
