/*
 * Draws jackpot cards in Compose, either one card on its own or several in a horizontal pager.
 * Both public entry points hand each entity to RenderJackpotBox. That function draws the card
 * background, logo and maintenance notice, and the total sum. It also draws the levels, which are
 * paired into rows of JackpotLevelsRow, SingleJackPotText, JackPotLevel and JackPotText, and a
 * games preview from RenderGamesSection. In the pager path, every page is first measured
 * off-screen and the tallest height is stored in remembered state. The pager then takes that
 * height. The click callbacks are passed down unchanged to each place that can be tapped.
 */
package jackpot.ui

import amount.AnimatedJackpotAmount
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brush.BrushUtils
import coil.compose.AsyncImage
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.enums.jackpot.RelumJackpotLevelIconPosition
import com.selvetia.casino.domain.enums.jackpot.RelumJackpotLogoPosition
import com.selvetia.casino.domain.enums.jackpot.RelumJackpotStatus
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.material3.HorizontalDivider as HorizontalSeparator
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider as VerticalSeparator
import app.home.layout.SectionContent
import app.home.layout.SectionType
import arrangement.GameArrangement
import images.NetworkImage
import jackpot.GameItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import com.selvetia.melbetgh.R
import dimens.defaultSpacing
import dimens.horizontalSpacing
import dimens.sectionSpacing
import dimens.spacingSmall as smallSpacing

/**
 * The class holds no fields. The only state is created by remember calls inside CasinoJackpots and
 * RenderGamesSection, so it lives in the composition.
 */
class DefaultRelumJackpot : RelumJackpots {

    private companion object

    // ---- Public API ----

    @Composable
    override fun RenderSingle(
        jackpotType: RelumJackpotEntity,
        onJackPotItemClick: (RelumJackpotEntity) -> Unit,
        onGameItemClick: (BaseGameEntity, ImmutableList<BaseGameEntity>) -> Unit,
        onGamesSeeAllClick: (ImmutableList<BaseGameEntity>) -> Unit
    ) {
        // Draws one card with no pager and no height measuring. The top padding comes from the
        // entity's logoPosition, the same source the visible pager pages use.
        RenderJackpotBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = jackpotType.logoPosition.topPadding),
            entity = jackpotType,
            onJackPotItemClick = onJackPotItemClick,
            onGameItemClick = onGameItemClick,
            onGamesSeeAllClick = onGamesSeeAllClick
        )
    }

    /**
     * An empty list draws nothing, and so does a list where every jackpot has null or empty
     * levels; no empty pager is left behind. One jackpot with levels is enough for the whole list
     * to be shown, including entries that have no levels.
     */
    @Composable
    override fun RenderPager(
        modifier: Modifier,
        jackpotsTypes: List<RelumJackpotEntity>,
        onJackPotItemClick: (RelumJackpotEntity) -> Unit,
        onGameItemClick: (BaseGameEntity, ImmutableList<BaseGameEntity>) -> Unit,
        onGamesSeeAllClick: (ImmutableList<BaseGameEntity>) -> Unit
    ) {
        // The pager is shown only when at least one jackpot has levels
        if (jackpotsTypes.any { !it.jackpotLevels.isNullOrEmpty() }) {
            // The caller's modifier goes only to the pager. The hidden measuring layout gets no
            // modifier.
            CasinoJackpots(
                jackpots = jackpotsTypes,
                modifier = modifier,
                onJackPotItemClick = onJackPotItemClick,
                onGameItemClick = onGameItemClick,
                onGamesSeeAllClick = onGamesSeeAllClick
            )
        }
    }

    // ---- Internal rendering ----

    @Composable
    private fun CasinoJackpots(
        jackpots: List<RelumJackpotEntity>,
        modifier: Modifier = Modifier,
        onJackPotItemClick: (RelumJackpotEntity) -> Unit = {},
        onGameItemClick: (BaseGameEntity, ImmutableList<BaseGameEntity>) -> Unit,
        onGamesSeeAllClick: (ImmutableList<BaseGameEntity>) -> Unit
    ) {
        // The height starts at 0 dp, so the pager has no height until the measuring pass below
        // writes the tallest page height. That write makes the pager's height modifier pick up the
        // new value.
        var pagerHeight by remember { mutableStateOf(0.dp) }
        // The page count lambda reads jackpots.size, so the pager follows the size of the list it
        // is given.
        val pagerState = rememberPagerState { jackpots.size }

        // Measures every page off-screen so the pager takes the height of the tallest jackpot
        SubcomposeLayout { constraints ->
            val heights = jackpots.mapIndexed { index, jackpotEntity ->
                subcompose("page_$index") {
                    // Each page is measured with a fixed 48 dp top padding and the incoming
                    // constraints. The pages are never drawn from here. first() takes the outer
                    // Box that RenderJackpotBox always emits, so there is exactly one measurable
                    // per page.
                    RenderJackpotBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 48.dp),
                        entity = jackpotEntity,
                        onJackPotItemClick = onJackPotItemClick,
                        onGameItemClick = onGameItemClick,
                        onGamesSeeAllClick = onGamesSeeAllClick
                    )
                }.first().measure(constraints).height
            }
            // An empty list gives 0. Through RenderPager the list is never empty, because any() is
            // false on an empty list.
            val maxHeight = heights.maxOrNull() ?: 0
            // The state is written only when the measured height changes. Example: pages of 520 px
            // and 610 px at density 2 give 610 px, which is 305 dp; later passes that measure 610
            // px again leave the state alone.
            if (maxHeight.toDp() != pagerHeight) {
                pagerHeight = maxHeight.toDp()
            }
            // The layout reports zero size and places nothing. The measured pages therefore take
            // no space and are not shown; only their heights are used.
            layout(0, 0) {}
        }

        // Reading currentPage here makes the padding recompute whenever the pager settles on
        // another page.
        val currentPage = pagerState.currentPage
        // The padding lets neighbouring cards peek in. Example with 3 jackpots: page 0 gets
        // horizontalSpacing at the start and 17 dp at the end. Page 2 (the last) gets 25 dp at the
        // start and sectionSpacing at the end. Page 1 gets 25 dp and 17 dp. A single jackpot gets
        // horizontalSpacing on both sides.
        val contentPadding = if (jackpots.size == 1) {
            PaddingValues(horizontal = horizontalSpacing)
        } else if (currentPage == 0) {
            PaddingValues(start = horizontalSpacing, end = 17.dp)
        } else if (currentPage == jackpots.size - 1) {
            PaddingValues(start = 25.dp, end = sectionSpacing)
        } else {
            PaddingValues(start = 25.dp, end = 17.dp)
        }

        // beyondViewportPageCount = 1 keeps one extra page composed on each side of the visible
        // ones. Alignment.Top keeps shorter cards pinned to the top of the tallest-page height.
        HorizontalPager(
            state = pagerState,
            modifier = modifier
                .fillMaxWidth()
                .height(pagerHeight),
            contentPadding = contentPadding,
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.Top
        ) { page ->
            val jackpotEntity = jackpots[page]
            // Visible pages add defaultSpacing at the end, which forms the gap between
            // neighbouring cards.
            RenderJackpotBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = jackpotEntity.logoPosition.topPadding, end = defaultSpacing),
                entity = jackpotEntity,
                onJackPotItemClick = onJackPotItemClick,
                onGameItemClick = onGameItemClick,
                onGamesSeeAllClick = onGamesSeeAllClick
            )
        }
    }

    /**
     * The outer Box holds the card plus an optional half-overlay logo drawn on top of it. Inside
     * the card, the status decides the content. A status other than ACTIVE shows the maintenance
     * icon and notice. ACTIVE shows the sum, the levels and the games. No caller in this class
     * passes onLevelClick, so it stays null here.
     */
    @Composable
    private fun RenderJackpotBox(
        modifier: Modifier,
        entity: RelumJackpotEntity,
        onJackPotItemClick: (RelumJackpotEntity) -> Unit,
        onGameItemClick: (BaseGameEntity, ImmutableList<BaseGameEntity>) -> Unit,
        onGamesSeeAllClick: (ImmutableList<BaseGameEntity>) -> Unit,
        onLevelClick: ((RelumJackpotEntity.Level) -> Unit)? = null
    ) {
        // TopCenter alignment centres the half-overlay logo horizontally over the card.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopCenter
        ) {
            // Clipping comes first, so the click ripple and all later drawing stay inside the 24
            // dp corners. The border and background brushes are built by BrushUtils with a fixed
            // 512 by 1024 size, not the card's measured size.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(24.dp))
                    .clickable { onJackPotItemClick(entity) }
                    .border(
                        BorderStroke(1.dp, BrushUtils.parseBrush(entity.borderStyle, IntSize(512, 1024))),
                        RoundedCornerShape(24.dp)
                    )
                    .background(
                        BrushUtils.parseBrush(entity.backgroundStyle, IntSize(512, 1024)),
                        RoundedCornerShape(24.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The 48 dp top padding is used only when a half-overlay logo is enabled. That
                // logo is 104 dp tall and shifted up 52 dp, so its lower 52 dp lies over the card,
                // and this padding moves the content down below it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = if (entity.logoPosition == RelumJackpotLogoPosition.HALF_OVERLAY && entity.showLogo) {
                                48.dp
                            } else {
                                0.dp
                            }
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The inline logo is drawn only when showLogo is set and the image URL is not
                    // null or blank. Otherwise nothing is drawn and no gap is left.
                    if (entity.logoPosition == RelumJackpotLogoPosition.INLINE && entity.showLogo) {
                        if (!entity.image.isNullOrBlank()) {
                            AsyncImage(
                                model = entity.image,
                                contentDescription = null,
                                modifier = Modifier.height(104.dp)
                            )
                        }
                    }

                    // Any status other than ACTIVE replaces the sum, levels and games entirely.
                    // Games stay hidden even when showGames is set.
                    if (entity.status != RelumJackpotStatus.ACTIVE) {
                        // The maintenance icon is tinted with the colour parsed from textStyle,
                        // the same colour the notice uses at 60 percent alpha.
                        Image(
                            painter = painterResource(R.drawable.ic_jackpot_maintenance),
                            contentDescription = null,
                            modifier = Modifier.padding(top = smallSpacing),
                            colorFilter = ColorFilter.tint(BrushUtils.parseColor(entity.textStyle))
                        )
                        // With a null notice, only the trailing 8 dp spacer follows the icon.
                        entity.notice?.let { notice ->
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = notice,
                                modifier = Modifier.padding(horizontal = horizontalSpacing),
                                color = BrushUtils.parseColor(entity.textStyle).copy(alpha = 0.6f),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    } else {
                        // Null levels skip both the sum and the level rows, but the games section
                        // below still renders. An empty list still enters this block and shows a
                        // sum of 0.0 with 0 decimals and no currency.
                        entity.jackpotLevels?.let { jackpotLevels ->
                            val textColor = BrushUtils.parseColor(entity.textStyle)
                            val amountColor = BrushUtils.parseColor(entity.amountStyle)
                            if (entity.showSum) {
                                // The sum row is framed by separators on both sides. Its middle
                                // column holds the optional name and the total.
                                Row(
                                    modifier = Modifier.padding(top = defaultSpacing, bottom = smallSpacing)
                                ) {
                                    VerticalSeparator()
                                    Column(
                                        modifier = Modifier.weight(2f),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The jackpot name appears only with showJackpotName. The
                                        // total is drawn whether or not the name is shown.
                                        if (entity.showJackpotName) {
                                            Text(
                                                text = entity.name,
                                                modifier = Modifier,
                                                color = textColor,
                                                style = MaterialTheme.typography.bodyMedium.copy(letterSpacing = 0.1.sp)
                                            )
                                        }
                                        // The total shows the sum of all levels in the first level's currency
                                        JackPotLevel(
                                            amount = jackpotLevels.sumOf { it.jackpotAmount },
                                            decimals = jackpotLevels.firstOrNull()?.rounding ?: 0,
                                            currency = jackpotLevels.firstOrNull()?.currencySymbol,
                                            modifier = Modifier
                                                .heightIn(min = 36.dp)
                                                .padding(vertical = defaultSpacing),
                                            textColor = amountColor,
                                            currencyColor = amountColor,
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                    VerticalSeparator()
                                }
                            } else {
                                // Without the sum row, this weighted spacer takes the column's
                                // leftover height in its place. That pushes the level rows and
                                // games further down.
                                Spacer(modifier = Modifier.weight(0.5f))
                            }

                            if (entity.showLevels) {
                                // Levels are paired into rows. Example: 5 levels give rows of 2, 2
                                // and 1, and the last level sits alone. chunked(2) only produces
                                // lists of size 1 or 2, so JackpotLevelsRow never reaches its
                                // empty branch from here. Level names use the text colour at 60
                                // percent alpha.
                                jackpotLevels.chunked(2).forEach { levels ->
                                    JackpotLevelsRow(
                                        textColor.copy(alpha = 0.6f),
                                        amountColor,
                                        levels,
                                        onLevelClick
                                    )
                                }
                            }
                        }

                        // filterIsInstance keeps only BaseGameEntity entries. A null games list
                        // stays null, which RenderGamesSection treats as nothing to show.
                        RenderGamesSection(
                            entity.showGames,
                            entity.games?.filterIsInstance<BaseGameEntity>()?.toImmutableList(),
                            entity.gridArrangement,
                            onGamesSeeAllClick,
                            onGameItemClick
                        )
                    }
                }
            }

            // The overlay logo is drawn after the card, so it sits on top and keeps the same show
            // conditions as the card's top padding. Tapping it calls onJackPotItemClick, just like
            // tapping the card.
            if (entity.logoPosition == RelumJackpotLogoPosition.HALF_OVERLAY && entity.showLogo) {
                if (!entity.image.isNullOrBlank()) {
                    // The logo sits half above the jackpot box
                    AsyncImage(
                        model = entity.image,
                        contentDescription = null,
                        modifier = Modifier
                            .height(104.dp)
                            .offset(y = (-52).dp)
                            .clickable { onJackPotItemClick(entity) }
                    )
                }
            }
        }
    }

    /**
     * Lays out one or two levels side by side. Two levels get weight 1 each, so they split the
     * width evenly with a defaultSpacing gap, and horizontalSpacing is added only on the outer
     * edges. A single level is centred with weight 2. Any other size leaves an empty padded row.
     */
    @Composable
    private fun JackpotLevelsRow(
        textColor: Color,
        amountColor: Color,
        levels: List<RelumJackpotEntity.Level>,
        onLevelClick: ((RelumJackpotEntity.Level) -> Unit)? = null
    ) {
        Row(
            modifier = Modifier.padding(vertical = sectionSpacing),
            horizontalArrangement = if (levels.size == 2) {
                Arrangement.spacedBy(defaultSpacing)
            } else {
                Arrangement.Center
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            when (levels.size) {
                1 -> {
                    SingleJackPotText(
                        textColor,
                        amountColor,
                        levels[0],
                        Modifier
                            .padding(horizontal = horizontalSpacing)
                            .weight(2f),
                        onLevelClick
                    )
                }

                2 -> {
                    SingleJackPotText(
                        textColor,
                        amountColor,
                        levels[0],
                        Modifier
                            .padding(start = horizontalSpacing)
                            .weight(1f),
                        onLevelClick
                    )
                    SingleJackPotText(
                        textColor,
                        amountColor,
                        levels[1],
                        Modifier
                            .padding(end = horizontalSpacing)
                            .weight(1f),
                        onLevelClick
                    )
                }

                else -> {}
            }
        }
    }

    @Composable
    private fun SingleJackPotText(
        textColor: Color,
        amountColor: Color,
        level: RelumJackpotEntity.Level,
        modifier: Modifier = Modifier,
        onLevelClick: ((RelumJackpotEntity.Level) -> Unit)? = null
    ) {
        // A level cell is clickable only when the level allows it and a callback was given; with
        // the null callback used in this class, cells never react to taps. The background brush is
        // built without a size argument, unlike the card's fixed 512 by 1024.
        Column(
            modifier = modifier
                .heightIn(min = 40.dp)
                .background(BrushUtils.parseBrush(level.levelBackgroundStyle), RoundedCornerShape(12.dp))
                .padding(vertical = defaultSpacing)
                .then(
                    if (level.jackpotAmountsClickable && onLevelClick != null) {
                        Modifier.clickable { onLevelClick(level) }
                    } else {
                        Modifier
                    }
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // logo
            when (level.levelIconPosition) {
                // An ICON_TOP icon is drawn above the title, only when icons are enabled and the
                // URL is not empty. ICON_LEFT draws nothing here, because JackPotLevel puts that
                // icon beside the amount, so each level shows at most one icon.
                RelumJackpotLevelIconPosition.ICON_TOP -> {
                    if (level.showLevelIcons && !level.iconUrl.isNullOrEmpty()) {
                        Box(
                            modifier = Modifier
                                .padding(vertical = defaultSpacing)
                                .size(24.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            NetworkImage(
                                level.iconUrl,
                                Modifier.size(24.dp),
                                "jackpot",
                                MaterialTheme.shapes.small,
                                ContentScale.Fit
                            )
                        }
                    }
                }

                RelumJackpotLevelIconPosition.ICON_LEFT -> {}
            }

            // text
            if (level.showLevelNames && level.levelTitle != null) {
                // With a left icon shown, the title and the winners line both get a small start
                // padding, which keeps them in line with the amount next to its icon.
                Text(
                    text = level.levelTitle,
                    modifier = if (level.showLevelIcons && !level.iconUrl.isNullOrEmpty() &&
                        level.levelIconPosition == RelumJackpotLevelIconPosition.ICON_LEFT
                    ) {
                        Modifier.padding(start = smallSpacing)
                    } else {
                        Modifier
                    },
                    color = textColor,
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 10.sp)
                )
                Spacer(modifier = Modifier.height(4.dp))
            }

            // Hidden icons pass a null URL, so the ICON_LEFT path draws neither the icon box nor
            // the amount's end padding.
            JackPotLevel(
                amount = level.jackpotAmount,
                decimals = level.rounding,
                currency = level.currencySymbol,
                iconPosition = level.levelIconPosition,
                iconUrl = if (level.showLevelIcons) level.iconUrl else null,
                textColor = amountColor,
                currencyColor = amountColor
            )

            if (level.showWinners) {
                Spacer(modifier = Modifier.height(4.dp))
                // A null winnersTitle still leaves the colon. Example: a title "Winners" with 3
                // winners gives "Winners: 3", and a null title with 3 winners gives ": 3".
                Text(
                    text = "${level.winnersTitle.orEmpty()}: ${level.totalWinners}",
                    modifier = if (level.showLevelIcons && !level.iconUrl.isNullOrEmpty() &&
                        level.levelIconPosition == RelumJackpotLevelIconPosition.ICON_LEFT
                    ) {
                        Modifier.padding(start = smallSpacing)
                    } else {
                        Modifier
                    },
                    color = textColor,
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 10.sp)
                )
            }
        }
    }

    /**
     * The default is ICON_LEFT, so the total sum in RenderJackpotBox takes the Row path with no
     * icon and keeps its given height and padding modifier.
     */
    @Composable
    private fun JackPotLevel(
        amount: Double,
        decimals: Int,
        currency: String? = null,
        modifier: Modifier = Modifier,
        iconPosition: RelumJackpotLevelIconPosition = RelumJackpotLevelIconPosition.ICON_LEFT,
        iconUrl: String? = null,
        textColor: Color = MaterialTheme.colorScheme.onSurface,
        currencyColor: Color = MaterialTheme.colorScheme.onSurface,
        fontSize: TextUnit = 14.sp,
        fontWeight: FontWeight = FontWeight.SemiBold
    ) {
        when (iconPosition) {
            // The icon on top is drawn by the caller, the amount ignores the given modifier here
            RelumJackpotLevelIconPosition.ICON_TOP -> {
                JackPotText(
                    Modifier,
                    amount,
                    decimals,
                    currency,
                    textColor,
                    currencyColor,
                    fontSize,
                    fontWeight
                )
            }

            RelumJackpotLevelIconPosition.ICON_LEFT -> {
                // The row gets the caller's modifier. An icon, when its URL is not empty, sits in
                // a 24 dp box with defaultSpacing on both sides before the amount.
                Row(
                    modifier = modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (!iconUrl.isNullOrEmpty()) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = defaultSpacing)
                                .size(24.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            NetworkImage(
                                iconUrl,
                                Modifier.size(24.dp),
                                "jackpot",
                                MaterialTheme.shapes.small,
                                ContentScale.Fit
                            )
                        }
                    }
                    // Weight 1 lets the amount take the row's remaining width, and JackPotText
                    // centres its content inside it. The small end padding is added only when an
                    // icon is present.
                    JackPotText(
                        Modifier
                            .weight(1f)
                            .then(
                                if (!iconUrl.isNullOrEmpty()) {
                                    Modifier.padding(end = smallSpacing)
                                } else {
                                    Modifier
                                }
                            ),
                        amount,
                        decimals,
                        currency,
                        textColor,
                        currencyColor,
                        fontSize,
                        fontWeight
                    )
                }
            }
        }
    }

    /**
     * Shows the animated amount with the given number of decimals. The currency symbol follows it,
     * separated by sectionSpacing, in the same size and weight. A null currency shows the amount
     * alone.
     */
    @Composable
    private fun JackPotText(
        modifier: Modifier = Modifier,
        amount: Double,
        decimals: Int,
        currency: String? = null,
        textColor: Color = MaterialTheme.colorScheme.onSurface,
        currencyColor: Color = MaterialTheme.colorScheme.onSurface,
        fontSize: TextUnit = 14.sp,
        fontWeight: FontWeight = FontWeight.SemiBold
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The third argument is the negation of the BuildConfigApp.IS_NEW_PLAT build flag, so
            // it is the same for every amount in one build.
            AnimatedJackpotAmount(
                amount,
                decimals,
                !BuildConfigApp.IS_NEW_PLAT,
                textColor,
                fontSize,
                fontWeight
            )
            if (currency != null) {
                Text(
                    text = currency,
                    modifier = Modifier.padding(start = sectionSpacing),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = currencyColor,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        letterSpacing = -0.41.sp
                    )
                )
            }
        }
    }

    /**
     * This is an extension on ColumnScope, so it can only be called inside a Column, as
     * RenderJackpotBox does. Nothing is drawn unless showGames is set and the list is not null or
     * empty.
     */
    @Composable
    private fun ColumnScope.RenderGamesSection(
        showGames: Boolean,
        games: ImmutableList<BaseGameEntity>?,
        gameArrangement: GameArrangement,
        onGamesSeeAllClick: (ImmutableList<BaseGameEntity>) -> Unit,
        onGameItemClick: (BaseGameEntity, ImmutableList<BaseGameEntity>) -> Unit
    ) {
        if (!games.isNullOrEmpty() && showGames) {
            // The preview is recomputed only when the games key changes, and it holds at most the
            // first 15 games.
            val previewGames = remember(games) { games.take(15) }
            HorizontalSeparator()
            // HORIZONTAL arrangement maps to LegacyHorizontalRow, and any other arrangement maps
            // to Default. Tapping an item passes the full games list to onGameItemClick, not the
            // 15-item preview.
            SectionContent(
                data = previewGames,
                widgetLayoutType = if (gameArrangement == GameArrangement.HORIZONTAL) SectionType.LegacyHorizontalRow else SectionType.Default,
                modifier = Modifier
                    .padding(horizontalSpacing)
                    .clip(RoundedCornerShape(12.dp)),
            ) { game, orientation, _ ->
                GameItem(
                    data = game,
                    isLiked = game.favorite,
                    cornerRadius = 12.dp,
                    type = orientation,
                    onEntityClick = { onGameItemClick(it, games) }
                )
            }
            // The button appears only when the preview was cut short. Exactly 15 games show no
            // button, while 16 or more do, and the callback receives the full list.
            if (games.size > 15) {
                TextButton(onClick = { onGamesSeeAllClick(games) }) {
                    // The label comes from TranslationsPrefService.lobby.seeAll, and the colour is
                    // onSurface from the theme.
                    Text(
                        text = TranslationsPrefService.lobby.seeAll,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}
