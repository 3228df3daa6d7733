/*
 * Builds the footer of a bonus details screen in Jetpack Compose. CUDetailFooterForGames reads the
 * bonus UI type and shows the casino part, the sport part, or both (casino first) for the mixed
 * type. The casino part shows nothing without details, a promo block with a button when the game
 * list is empty, and otherwise up to ten game cards plus a "See all" entry. The sport part lists
 * sport rows when the bonus carries sport games and shows a promo block otherwise. Strings come
 * from TranslationsPrefService, and clicks go back to the caller through lambdas, except
 * BonusDescription links, which go to the hosting activity.
 */
package bonus.footer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.DrawableResources
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.casino.feature.eldenex.detailgames.ContributionHeader
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R.drawable as CommonDrawables
import components.OutlinedContainer
import dimens.spacingLarge
import dimens.spacingMedium
import dimens.spacingSmall
import dimens.spacingXLarge
import jackpot.GameCard as GameItemCard
import jackpot.GameItemCover as GameItemImage
import jackpot.JackPotAmountAnimation as GameJackpotItem
import app.jackpot.cache.JackpotCache
import app.navigation3.ActionListener
import app.icons5.IconIds as SportDrawables
import app.theme.ThemeWrapper
import app.theme.toHexString2
import app.util4.activity
import app.util4.orZero
import app.ui.webview.WebViewContent

/**
 * Shows the titled section with the offered casino games: a horizontal list of the first
 * ten games of [bonusEntity] rendered as [CUBonusGameCard], plus a "See all" action when
 * there are more than ten games.
 *
 * @param bonusEntity The bonus details containing the games.
 * @param onBonusClick A lambda to handle click events on individual games.
 * @param onGameSeeAllClick A lambda to handle click events for the "See All" action.
 */
@Composable
private fun CasinoFooterSectionWithGames(
    bonusEntity: BonusDetailsEntity?,
    onBonusClick: (item: BonusGameEntity) -> Unit,
    onGameSeeAllClick: (item: BonusDetailsEntity) -> Unit
) {
    // Stacks three parts top to bottom: the title row, the contribution header, and then the
    // horizontally scrolling game cards.
    Column(modifier = Modifier.fillMaxWidth()) {
        // SpaceBetween pins the section title to the start and the optional "See all" control to
        // the far end of the same row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 24.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = TranslationsPrefService.offers.offeredGames,
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The limit is strict. With 14 games, 14 > 10, so the control appears. With exactly 10
            // games it does not, because all ten already fit in the list below.
            if ((bonusEntity?.games?.size).orZero() > 10) {
                Row(
                    modifier = Modifier.clickable {
                        // The parameter is nullable, so the click lambda checks it again before
                        // handing the details to the caller.
                        if (bonusEntity != null) {
                            onGameSeeAllClick(bonusEntity)
                        }
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The count shown comes from gamesCount, not from the size of the games list
                    // that the condition above tested. The label can therefore show a number other
                    // than the cards loaded.
                    Text(
                        text = "${bonusEntity?.gamesCount} ${TranslationsPrefService.lobby.seeAll}",
                        modifier = Modifier.wrapContentWidth(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The arrow has an empty description, so it adds nothing for accessibility
                    // services; the text next to it carries the meaning.
                    Icon(
                        painter = painterResource(CommonDrawables.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 14.dp),
                        tint = MaterialTheme.colorScheme.outline
                    )
                }
            }
        }
        // The contribution header sits between the header and the card list, padded to line up
        // with the list content.
        ContributionHeader(Modifier.padding(horizontal = spacingLarge, vertical = spacingMedium))
        // contentPadding insets the first and last cards by spacingLarge, but the padding scrolls
        // with the content. spacedBy puts spacingMedium between neighbouring cards only.
        LazyRow(
            modifier = Modifier.padding(top = 8.dp),
            contentPadding = PaddingValues(horizontal = spacingLarge),
            horizontalArrangement = Arrangement.spacedBy(spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Display the first ten items of the bonus entity
            val firstGames = bonusEntity?.games?.take(10) ?: emptyList()
            // With 14 games only the first ten cards are built, in list order. A null bonus or
            // null list gives an empty list here, so no cards are emitted.
            items(firstGames) { game ->
                CUBonusGameCard(
                    data = game,
                    openGame = onBonusClick
                )
            }
            // Uses the same strict "more than ten" test as the header. The trailing "See all" cell
            // and the header control therefore appear or disappear together.
            if ((bonusEntity?.games?.size).orZero() > 10) {
                item {
                    // The Box has no size modifier, so the cell is only as large as its text, and
                    // only that area reacts to taps.
                    Box(
                        modifier = Modifier.clickable {
                            if (bonusEntity != null) {
                                onGameSeeAllClick(bonusEntity)
                            }
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = TranslationsPrefService.lobby.seeAll)
                    }
                }
            }
        }
    }
}

/**
 * Displays the casino section when the bonus has no game entries.
 * Provides a title, a row of casino icons, descriptive texts and a button
 * that invokes [onSeeAllClick].
 */
@Composable
private fun CasinoFooterSectionNoGames(modifier: Modifier = Modifier, onSeeAllClick: () -> Unit) {
    // Padding comes before fillMaxWidth, so the 12dp inset sits inside the full width and the
    // children get the narrower width.
    Column(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
    ) {
        // The top padding gives the same 24dp gap above the title as the header row of the
        // with-games layout.
        Text(
            text = TranslationsPrefService.offers.seeAllGames,
            modifier = Modifier.padding(top = 24.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Five icons at 40dp, each with 2dp padding on both sides, take 5 × 44 = 220dp, which the
        // Center arrangement places in the middle of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            FooterGameIcon(DrawableResources.ic_casino_bonus_1)
            FooterGameIcon(DrawableResources.ic_casino_bonus_2)
            FooterGameIcon(DrawableResources.ic_casino_bonus_3)
            FooterGameIcon(DrawableResources.ic_casino_bonus_4)
            FooterGameIcon(DrawableResources.ic_casino_bonus_5)
        }
        // Up to three lines are allowed, and longer translations end with an ellipsis instead of
        // pushing the layout down.
        Text(
            text = TranslationsPrefService.offers.allCasino,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingSmall),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        Text(
            text = TranslationsPrefService.offers.allCasinoText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium),
            color = MaterialTheme.colorScheme.outline,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // The clickable modifier comes before padding, so the whole padded 20dp area around the
        // label and arrow is the tap target, not just the text.
        Row(
            modifier = Modifier
                .clickable { onSeeAllClick() }
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = TranslationsPrefService.offers.casinoButton,
                modifier = Modifier.wrapContentWidth(),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            // The back arrow rotated to point forward
            Icon(
                painter = painterResource(CommonDrawables.ic_arrow_back),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 14.dp)
                    .graphicsLayer(rotationZ = 180f),
                tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
}

/**
 * Shows the bonus description as HTML in a web view, with links wrapped in anchors
 * that open on a bottom sheet.
 */
@Composable
fun BonusDescription(bonus: BonusEntity, modifier: Modifier = Modifier) {
    // LocalContext can only be read during composition, so it is captured here for later use
    // inside the link click lambda, which runs outside composition.
    val context = LocalContext.current
    Column(
        modifier = modifier.padding(start = spacingLarge, top = spacingXLarge, end = spacingLarge)
    ) {
        Text(
            text = TranslationsPrefService.account.description,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The description is placed into the HTML body as it is, so any markup it already contains
        // is rendered by the web view.
        val bonusDescription = bonus.description
        // Wrap plain URLs of the description in anchor tags
        val linkedDescription = Regex("(https?://[\\w./?=&%-]+)")
            .replace(bonusDescription, "<a href=\"\$1\" target=\"_blank\">\$1</a>")
        // Theme colours are turned into ARGB integers and then into strings with toHexString2 so
        // they can be dropped into the CSS below. The page then follows the current Material
        // colour scheme.
        val linkColor = MaterialTheme.colorScheme.primary.toArgb().toHexString2()
        val paragraphColor = MaterialTheme.colorScheme.onSurface.toArgb().toHexString2()
        val bodyColor = MaterialTheme.colorScheme.background.toArgb().toHexString2()
        // trimIndent strips the shared leading indentation of the raw string. The viewport meta
        // and the wrapping rules keep long words and links from widening the page past the screen.
        val htmlContent = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta charset="UTF-8">
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <title>${TranslationsPrefService.offers.bonusName}</title>
                <style>
                    body {
                        color: $bodyColor;
                        margin: 0;
                        padding: 0;
                        overflow-x: hidden;
                        max-width: 100%;
                        box-sizing: border-box;
                        word-wrap: break-word;
                        overflow-wrap: break-word;
                    }
                    a {
                        color: $linkColor;
                        text-decoration: underline;
                    }
                    p {
                    color: $paragraphColor;
                    }
                </style>
            </head>
            <body>
                $linkedDescription 
            </body>
            </html>
        """.trimIndent()
        // Theme flags are passed along with the HTML. Link taps are reported through onLinkClick
        // instead of navigating inside the web view.
        WebViewContent(
            modifier = Modifier.padding(top = spacingMedium),
            htmlContent = htmlContent,
            isDarkTheme = ThemeWrapper.isDarkMode,
            isForceDark = BuildConfigApp.HAS_THEME_SWITCH,
            onLinkClick = listener@{
                // If the hosting activity does not implement ActionListener, the tap is dropped
                // silently and nothing opens.
                val activity = context.activity as? ActionListener
                    ?: return@listener
                // The tapped URL is wrapped in a NavigateAction and sent to the activity. The two
                // trailing arguments are left null.
                activity.onActionEvent(NavigateAction.OpenUrlOnBottomSheet(it, true), null, null)
            }
        )
    }
}

/**
 * Displays a small bordered card with the given icon in its center.
 */
@Composable
@NonRestartableComposable
internal fun FooterGameIcon(iconRes: Int) {
    // The card is a fixed 40dp square with a transparent fill, so only the 1dp border and the 24dp
    // image inside it are visible. @NonRestartableComposable means recomposition of this function
    // is driven by its caller.
    Card(
        modifier = Modifier
            .padding(horizontal = 2.dp, vertical = 0.dp)
            .size(40.dp),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * A row with image, text and icon.
 * @param icon The image shown at the start.
 * @param endIcon The icon shown at the end.
 * @param showDivider If true, a divider is drawn below the row.
 * @param text The text to display.
 * @param modifier The modifier to apply to the row.
 */
@Composable
fun RowWithImageTextIcon(
    icon: Int,
    endIcon: Int,
    showDivider: Boolean,
    text: String,
    modifier: Modifier = Modifier
) {
    // The Column exists so the optional divider can sit below the row. The caller's modifier goes
    // to the inner Row, so a clickable from the caller covers the row but not the divider.
    Column {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The start image is a fixed 40dp with 12dp vertical padding, so every row is at least
            // 64dp tall whatever the text length.
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = spacingSmall, vertical = 12.dp)
                    .size(40.dp)
            )
            // weight(1f) gives the text all width left after the two icons. This pushes the end
            // icon to the far edge and truncates long names to one line.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Only the height is fixed at 32dp, so the width follows the drawable's own
            // proportions.
            Icon(
                painter = painterResource(endIcon),
                contentDescription = "End Icon",
                modifier = Modifier
                    .padding(horizontal = spacingSmall, vertical = spacingMedium)
                    .height(32.dp)
            )
        }
        // The divider is drawn in the screen background colour, so it reads as a gap between rows
        // inside the outlined container.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.background
            )
        }
    }
}

/**
 * Shows the contribution percent of a game with an arrow below it.
 */
@Composable
fun ContributionPercent(percent: Int, modifier: Modifier = Modifier) {
    // Centres the percent label over the small arrow, so the arrow points down from the middle of
    // the label.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A value of 25 renders as "25%" on a small rounded chip filled with the background
        // colour.
        Text(
            text = "$percent%",
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background, MaterialTheme.shapes.small)
                .padding(horizontal = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 19.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The arrow is tinted with the same background colour as the chip above it, so the two
        // read as one shape.
        Icon(
            painter = painterResource(DrawableResources.bonus_contribution_arrow),
            contentDescription = "",
            modifier = Modifier
                .wrapContentSize()
                .width(6.dp),
            tint = MaterialTheme.colorScheme.background
        )
    }
}

/**
 * Shows a "Sports" title and, when the list has entries, an outlined box with one clickable row
 * per sport game. With an empty list only the title is drawn.
 */
@Composable
fun SpecialSportFooterSection(
    /**
     * The special sport games to display.
     */
    sportGames: List<SportBonusGameItemEntity>,

    /**
     * The callback to be invoked when a sport item is clicked.
     */
    onSportBonusItemClick: (SportBonusGameItemEntity) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 24.dp)) {
        Text(
            text = TranslationsPrefService.general.sports,
            modifier = Modifier.padding(bottom = spacingMedium),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The container is skipped for an empty list, so no empty outlined box is drawn.
        if (sportGames.isNotEmpty()) {
            OutlinedContainer(
                modifier = Modifier.fillMaxWidth(),
                borderColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                shape = RoundedCornerShape(16.dp)
            ) {
                // Rows are emitted in list order, and each row's click hands that exact game back
                // to the caller.
                sportGames.forEachIndexed { index, sportGame ->
                    // Every item except the last one of a multi-item list gets a divider
                    val hasDivider = index != sportGames.size - 1 && sportGames.size > 1
                    // remember is keyed on hasDivider, so if the list changes and an item becomes
                    // or stops being the last one, the state is rebuilt with the new value.
                    val showDivider by remember(hasDivider) {
                        mutableStateOf(hasDivider)
                    }
                    SportItem(
                        item = sportGame,
                        showDivider = showDivider,
                        modifier = Modifier.clickable { onSportBonusItemClick(sportGame) }
                    )
                }
            }
        }
    }
}

/**
 * Shown when the bonus has no specific sport games. It has a title, five sport icons, two
 * explanatory texts, and a button that calls allSportsClick.
 */
@Composable
fun SportAllFooterSection(allSportsClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
    ) {
        // Sport section title
        Text(
            text = TranslationsPrefService.offers.sportSection,
            modifier = Modifier.padding(top = 24.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // The first icon comes from the SportDrawables set and the other four from
            // DrawableResources. All five go through the same 40dp bordered card.
            FooterGameIcon(SportDrawables.ic_sport_1_colored)
            FooterGameIcon(DrawableResources.ic_sport_bonus_2)
            FooterGameIcon(DrawableResources.ic_sport_bonus_3)
            FooterGameIcon(DrawableResources.ic_sport_bonus_4)
            FooterGameIcon(DrawableResources.ic_sport_bonus_5)
        }
        Text(
            text = TranslationsPrefService.offers.allSports,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingSmall),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // Description of all sports availability
        Text(
            text = TranslationsPrefService.offers.allSportsText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium),
            color = MaterialTheme.colorScheme.outline,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // "All Sports" button
        Row(
            modifier = Modifier
                .clickable { allSportsClick() }
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Like the casino button, the label uses the secondary colour and allows up to three
            // lines before an ellipsis.
            Text(
                text = TranslationsPrefService.offers.sportButton,
                modifier = Modifier.wrapContentWidth(),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            // The back arrow rotated to point forward
            Icon(
                painter = painterResource(CommonDrawables.ic_arrow_back),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 14.dp)
                    .graphicsLayer(rotationZ = 180f),
                tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
}

/**
 * Chooses between the two sport layouts. An empty sportGames list gets the generic promo block,
 * and any non-empty list gets the per-game rows.
 */
@Composable
fun SportFooterSection(
    /**
     * The callback to be invoked when all sports are clicked.
     */
    allSportsClick: () -> Unit,

    /**
     * The callback to be invoked when a sport item is clicked.
     */
    onSportBonusItemClick: (SportBonusGameItemEntity) -> Unit,

    /**
     * The special sport games to display.
     */
    sportGames: List<SportBonusGameItemEntity>
) {
    // Since only non-empty lists reach SpecialSportFooterSection from here, its own isNotEmpty
    // check never hides the container on this path.
    if (sportGames.isEmpty()) {
        SportAllFooterSection(allSportsClick)
    } else {
        // The click callback is passed by position after a named argument. This is valid because
        // it sits in the second parameter slot.
        SpecialSportFooterSection(
            sportGames = sportGames,
            onSportBonusItemClick
        )
    }
}

/**
 * Maps one sport game onto the generic row: its image id becomes the start icon, its name becomes
 * the text, and a fixed right arrow becomes the end icon.
 */
@Composable
private fun SportItem(
    item: SportBonusGameItemEntity,
    showDivider: Boolean,
    modifier: Modifier = Modifier
) {
    RowWithImageTextIcon(
        icon = item.sportImageId,
        endIcon = DrawableResources.ic_arrow_right,
        showDivider = showDivider,
        text = item.sportName,
        modifier = modifier
    )
}

/**
 * A clickable game card with the game image, its contribution percent and,
 * for jackpot games, the current jackpot.
 */
@Composable
@NonRestartableComposable
fun CUBonusGameCard(
    data: BonusGameEntity,
    modifier: Modifier = Modifier,
    openGame: (BonusGameEntity) -> Unit
) {
    // The whole card is one click target, and it passes this card's game to openGame.
    GameItemCard(
        modifier = modifier,
        onClick = { openGame(data) }
    ) {
        // Children of the Box are layered in order: the cover image at the bottom, then the
        // contribution chip, then the jackpot amount on top.
        Box {
            // Prefers the vertical image and falls back to the product image. If both are null,
            // orEmpty passes an empty URL. With aspectRatio 0.71, a 100dp wide card is about 141dp
            // tall.
            GameItemImage(
                imageUrl = (data.verticalImageUrl ?: data.productImageUrl).orEmpty(),
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(0.71f),
                contentDescription = data.gameName,
                shape = RoundedCornerShape(spacingMedium),
                contentScale = ContentScale.FillHeight
            )
            // The chip is drawn only when a contribution percent is present. toInt drops any
            // fractional part, so 12.9 becomes 12 if the value is floating point.
            data.contributionPercent?.let { percent ->
                ContributionPercent(
                    percent.toInt(),
                    Modifier.padding(start = spacingMedium, top = spacingMedium)
                )
            }
            if (data.hasJackpot) {
                // The amount is the cache-wide total casino jackpot, not a value read from this
                // game's data, so every jackpot card shows the same figure.
                GameJackpotItem(JackpotCache.totalCasinoAmount(), Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Footer section of the bonus details showing the sport and/or casino games
 * depending on the bonus type.
 */
@Composable
@NonRestartableComposable
fun CUDetailFooterForGames(
    bonus: BonusEntity,
    bonusItem: BonusDetailsEntity?,
    onSportBonusItemClick: (SportBonusGameItemEntity) -> Unit,
    allSportsClick: () -> Unit,
    allCasinoGamesClick: () -> Unit,
    openGameClick: (BonusGameEntity) -> Unit,
    seeAllGames: (BonusDetailsEntity) -> Unit,
) {
    // The bonus UI type alone decides which footer is drawn. Sport types use bonus.sportGames,
    // while casino types use the separately passed bonusItem details.
    when (bonus.uiType) {
        // These five types all show only the sport footer.
        BonusUIType.SportWagering,
        BonusUIType.SportRealWagering,
        BonusUIType.SportFreeBet,
        BonusUIType.All,
        BonusUIType.WagerSportV2 -> {
            /**
             * Display the special sports games, if they exist.
             * Otherwise, display the "All Sports" button.
             */
            SportFooterSection(
                sportGames = bonus.sportGames,
                allSportsClick = allSportsClick,
                onSportBonusItemClick = onSportBonusItemClick
            )
        }

        // These eight types all show only the casino footer, which draws nothing if bonusItem is
        // null.
        BonusUIType.FreeSpin,
        BonusUIType.FreeAmount,
        BonusUIType.RealMoney,
        BonusUIType.RealWagering,
        BonusUIType.FreeBet,
        BonusUIType.CombinationSpinV2,
        BonusUIType.WagerCasinoV2,
        BonusUIType.Wagering -> {
            /**
             * Display the special Casino Games in a horizontal scrollable list, if they exist.
             * Otherwise, display a "See All" button, which when clicked, will navigate to the
             * "All Games" screen.
             */
            CasinoFooterSection(
                bonusEntity = bonusItem,
                onAllCasinoClick = allCasinoGamesClick,
                onBonusClick = openGameClick,
                onGameSeeAllClick = seeAllGames
            )
        }

        // The mixed type stacks both sections, casino first and then sport, each with its own
        // empty-list fallback.
        BonusUIType.WagerMixedV2 -> {
            /**
             * Display the special Casino Games in a horizontal scrollable list, if they exist.
             * Otherwise, display a "See All" button, which when clicked, will navigate to the
             * "All Games" screen.
             */
            CasinoFooterSection(
                bonusEntity = bonusItem,
                onAllCasinoClick = allCasinoGamesClick,
                onBonusClick = openGameClick,
                onGameSeeAllClick = seeAllGames,
            )

            SportFooterSection(
                sportGames = bonus.sportGames,
                allSportsClick = allSportsClick,
                onSportBonusItemClick = onSportBonusItemClick
            )

        }
    }
}

/**
 * Casino Footer Section
 * @param bonusEntity The bonus entity containing the footer details.
 * @param onAllCasinoClick The callback to be invoked when all casino games are clicked.
 * @param onBonusClick The callback to be invoked when a bonus item is clicked.
 * @param onGameSeeAllClick The callback to be invoked when "See all" is clicked.
 */
@Composable
@NonRestartableComposable
fun CasinoFooterSection(
    bonusEntity: BonusDetailsEntity?,
    onAllCasinoClick: () -> Unit,
    onBonusClick: (item: BonusGameEntity) -> Unit,
    onGameSeeAllClick: (item: BonusDetailsEntity) -> Unit
) {
    // A null details object renders nothing at all, not even the promo block, so the footer stays
    // empty until details exist.
    if (bonusEntity != null) {
        // The empty-list case uses onAllCasinoClick, and the non-empty case uses onBonusClick and
        // onGameSeeAllClick. Each callback is wired in one branch only.
        if (bonusEntity.games.isEmpty()) {
            /**
             * Without games, the section with the "See All" button is shown.
             */
            CasinoFooterSectionNoGames(
                onSeeAllClick = onAllCasinoClick
            )

        } else {
            /**
             * In this else branch, we display a list
             * of games contained within the bonusEntity,
             * in a row.
             */
            CasinoFooterSectionWithGames(
                bonusEntity = bonusEntity,
                onBonusClick = onBonusClick,
                onGameSeeAllClick = onGameSeeAllClick
            )
        }
    }
}
