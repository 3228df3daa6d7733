/*
 * Draws game tiles with Jetpack Compose. GameItem is the public entry point and picks one of two
 * variants: a bare tile locked to the layout's aspect ratio, or a full-width tile that adds price
 * limits and like/favorite buttons below the cover. Both variants wrap their content in GameCard
 * and stack three layers in a Box: the network cover, a badge column at the top end, and an
 * optional jackpot counter, so each later layer draws over the cover. Promoted games show
 * JackpotCache's total amount. The bare tile can instead sum the jackpot levels listed in the
 * game's dimensions from a map it observes.
 */
package jackpot

import android.util.Log
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.data.configs.BuildConfigApp
import badge.BadgeListRow
import badge.LabelBadge
import casino.ui.buttons.LikeFavoriteButtons
import app.ui.components.BaseCard
import designtokens.CompactPadding
import dimens.spacingSmall as ContentPadding
import dimens.thumbPadding as FlagSpacing
import app.util4.orZero
import app.jackpot.cache.JackpotCache
import images.NetworkImage
import language.LanguageCode as GameItemType
import rank.BonusDetailsRow
import style.gameItemStyle

/**
 * Default corner radius for both tile variants, passed down through GameItem into GameCard's
 * rounded shape.
 */
private val GameItemCornerRadius = 8.dp

/** Width to height of a game's cover in each layout. */
private val GameItemType.ratio: Float
    get() = when (this) {
        // GameItem applies this ratio through Modifier.aspectRatio only on the bare tile, so a
        // STANDARD tile 150dp wide comes out 100dp tall.
        GameItemType.STANDARD -> 1.5f
        GameItemType.HORIZONTAL -> 16f / 9f
        GameItemType.VERTICAL -> 3f / 4f
    }

/**
 * Shows one drawable as a circular flag, with a thin border in the theme's background colour that
 * separates it from the cover underneath.
 */
@Composable
fun LanguageFlagItem( @DrawableRes flagResId: Int, modifier: Modifier = Modifier ) {
    Image(
        imageVector = ImageVector.vectorResource(id = flagResId),
        contentDescription = "",
        modifier = modifier
            .border(
                width = 0.5.dp,
                color = MaterialTheme.colorScheme.background,
                shape = CircleShape,
            )
            .clip(CircleShape)
    )
}

/**
 * Draws one 16dp flag per entry, spaced by FlagSpacing, and treats each Int as a drawable resource
 * id. An empty list leaves the Row empty, but both callers skip it in that case.
 */
@Composable
private fun Languages(
    languageCodes: List<Int>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(FlagSpacing)
    ) {
        languageCodes.forEach { languageCode ->
            LanguageFlagItem(
                flagResId = languageCode,
                modifier = Modifier
                    .size(16.dp)
            )
        }
    }
}

/**
 * Secondary text in onSurfaceVariant. The explicit size, weight and line height take precedence
 * over the matching values in bodySmall.
 */
@Composable
private fun LimitsText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 16.sp,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Bare tile: the size comes entirely from the caller's modifier, which GameItem has already
 * constrained with the layout ratio. A click reports the whole entity, not just an id.
 */
@Composable
private fun SimpleGameItem(
    entity: BaseGameEntity,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = GameItemCornerRadius,
    isJackpotExpanded: Boolean = false,
    enabled: Boolean = true,
    showJackpot: Boolean = true,
    type: GameItemType = GameItemType.STANDARD,
    onClick: (BaseGameEntity) -> Unit = {},
    showAllBadges: Boolean = false,
    showLanguages: Boolean = false
) {
        GameCard(
            modifier = modifier,
            cornerRadius = cornerRadius,
            enabled = enabled,
            onClick = { onClick(entity) }
        ) {
            // The Box draws its children in order, so the badge column and jackpot counter appear
            // above the cover.
            Box(modifier = Modifier.fillMaxSize()) {
                GameItemCover(
                    entity.getTitleFor(type),
                    contentDescription = entity.title
                )
                Column(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(ContentPadding),
                    verticalArrangement = Arrangement.spacedBy(ContentPadding),
                    horizontalAlignment = Alignment.End
                ) {
                    // With showAllBadges every payline badge is shown. Otherwise only the first is
                    // shown, and a null from an empty list is passed on to LabelBadge as is.
                    if (showAllBadges)
                    BadgeListRow(entity.paylines)
                    else {
                        LabelBadge(entity.paylines.firstOrNull(), Modifier.zIndex(3f))
                    }

                    // Flags appear only when the list is non-empty and the caller asked for
                    // languages.
                    if (entity.categoryIds.isNotEmpty() && showLanguages){
                        Languages(entity.categoryIds)
                    }
                }

                // A promoted game always shows the total amount and never reaches the dimensions
                // branch, even when it has dimensions.
                if (showJackpot){
                    if (entity.isPromoted) {
                        JackPotAmountAnimation(
                            JackpotCache.totalCasinoAmount(),
                            Modifier.align(gameItemStyle.jackpotAlignment),
                            entity.currencyCode ?: BuildConfigApp.CURRENCY_ID,
                            isLarge = isJackpotExpanded
                        )
                    } else if (entity.dimensions != null) {
                        // If groupId is not a Long, the map lookup misses and amount stays null
                        // before orZero. If levelIds is not a Collection, no level matches and the
                        // sum is 0. For example, levels 1, 2 and 3 worth 10, 20 and 30, with
                        // levelIds [1, 3], give 40. The flow is collected with lifecycle
                        // awareness, so a new map emitted by the cache recomposes this counter.
                        entity.dimensions?.let { (groupId, levelIds) ->
                            val jackpotGroups by JackpotCache.getRelumJackpots().collectAsStateWithLifecycle()
                            // Sum of the amounts of the levels this game takes part in
                            val amount = jackpotGroups[groupId as? Long]
                                ?.flatMap { jackpot ->
                                    jackpot.jackpotLevels?.filter { level -> (levelIds as? Collection<*>)?.contains(level.id) == true } ?: emptyList()
                                }
                                ?.sumOf { level -> level.jackpotAmount }
                            JackPotAmountAnimation(
                                amount.orZero(),
                                Modifier.align(gameItemStyle.jackpotAlignment),
                                entity.currencyCode ?: BuildConfigApp.CURRENCY_ID,
                                isLarge = isJackpotExpanded
                            )
                        }
                    }
                }
            }
        }
}

/**
 * Thin wrapper that turns a corner radius into a RoundedCornerShape for BaseCard. It defaults to
 * the surface colour, which the button variant overrides with transparent.
 */
@Composable
fun GameCard(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surface,
    cornerRadius: Dp = 8.dp,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    BaseCard(
        modifier = modifier,
        containerColor = color,
        shape = RoundedCornerShape(cornerRadius),
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * Public tile entry point. Jackpot display defaults to off when isToto is set, and flags default
 * to off when IS_NEW_PLAT is set. isJackpotExpanded reaches only the bare tile, because the button
 * variant derives the counter size from type.
 */
@Composable
fun GameItem(
    data: BaseGameEntity,
    isLiked:Boolean,
    modifier: Modifier = Modifier,
    withButtons: Boolean = false,
    cornerRadius: Dp = GameItemCornerRadius,
    type: GameItemType = GameItemType.STANDARD,
    isJackpotExpanded: Boolean = false,
    showJackpot: Boolean = !BuildConfigApp.isToto,
    showAllBadges: Boolean = false,
    enabled: Boolean = true,
    onFirstToggle: (Boolean)-> Unit = {},
    onSecondToggle: (Boolean)-> Unit = {},
    onEntityClick: (BaseGameEntity)-> Unit = {},
    showLanguages: Boolean = !BuildConfigApp.IS_NEW_PLAT
) {

    // The button variant receives the modifier without aspectRatio because it grows to fit the
    // limits text and buttons below the cover. onFirstToggle drives favourites and onSecondToggle
    // drives likes.
    if (withButtons){
        GameItemWithButtons(
            entity = data,
            isLiked = isLiked,
            modifier = modifier,
            cornerRadius = cornerRadius,
            type = type,
            showJackpot = showJackpot,
            enabled = enabled,
            onFavoriteToggle = onFirstToggle,
            onAction = onSecondToggle,
            onClick = onEntityClick,
            showAllBadges = showAllBadges,
            showLanguages = showLanguages
        )
    }
    else  {
        SimpleGameItem(
            entity = data,
            modifier = modifier.aspectRatio(type.ratio),
            cornerRadius = cornerRadius,
            isJackpotExpanded = isJackpotExpanded,
            enabled = enabled,
            showJackpot = showJackpot,
            type = type,
            onClick = onEntityClick,
            showAllBadges = showAllBadges,
            showLanguages = showLanguages
        )
    }

}

/**
 * Loads the cover with a crossfade. It fills the available space but never shrinks below 175.466dp
 * wide or the given height (118dp by default). A failed load is only logged, with its URL.
 */
@Composable
fun GameItemCover(
	imageUrl: String,
	modifier: Modifier = Modifier,
	height: Dp = 118.dp,
	contentDescription: String? = null,
	shape: CornerBasedShape = MaterialTheme.shapes.medium,
	contentScale: ContentScale = ContentScale.Fit
) {
    NetworkImage(
        imageUrl,
        modifier = modifier
            .fillMaxSize()
            .widthIn(min = 175.466.dp)
            .heightIn(min = height),
        imageContentDescription = contentDescription,
        contentScale = contentScale,
        shape = shape,
        crossfade = true,
        onError = {
            Log.e("error:", "error loading image $imageUrl")
        },
    )
}

/**
 * Full-width tile: the cover and its overlays sit on top, and the optional limits text and the
 * like/favorite row sit beneath. The card colour is transparent, so only the cover and controls
 * are visible.
 */
@Composable
private fun GameItemWithButtons(
    entity: BaseGameEntity,
    isLiked: Boolean,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = GameItemCornerRadius,
    type: GameItemType = GameItemType.STANDARD,
    showJackpot: Boolean = true,
    enabled: Boolean = true,
    onFavoriteToggle: (Boolean) -> Unit = {},
    onAction: (Boolean) -> Unit = {},
    onClick: (BaseGameEntity) -> Unit = {},
    showAllBadges: Boolean = false,
    showLanguages: Boolean = false
) {
        GameCard(
            modifier = modifier.fillMaxWidth(),
            color = Color.Transparent,
            cornerRadius = cornerRadius,
            enabled = enabled,
            onClick = { onClick(entity)}
        ) {
            // The outer Column stacks the overlaid cover above the limits text and buttons.
            Column(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.fillMaxSize()) {
                    GameItemCover(
                        entity.getTitleFor(type),
                        Modifier.fillMaxWidth(),
                        contentDescription = entity.title
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopEnd)
                            .padding(ContentPadding),
                        verticalArrangement = Arrangement.spacedBy(ContentPadding),
                        horizontalAlignment = Alignment.End
                    ) {
                        if (showAllBadges)
                            BadgeListRow(entity.paylines)
                        else {
                            LabelBadge(entity.paylines.firstOrNull(), Modifier.zIndex(3f))
                        }

                        if (entity.categoryIds.isNotEmpty() && showLanguages){
                            Languages(entity.categoryIds)
                        }
                    }

                    // BonusDetailsRow appears only when maxPlayers is non-null and is inset by
                    // CompactPadding from the top start.
                    entity.maxPlayers?.let {
                        BonusDetailsRow(it, Modifier.padding(start = CompactPadding, top = CompactPadding))
                    }

                    // Unlike the bare tile, this variant shows only the promoted total and has no
                    // dimensions-based sum. The counter is large for every type except HORIZONTAL.
                    if (showJackpot && entity.isPromoted){
                        JackPotAmountAnimation(
                            JackpotCache.totalCasinoAmount(),
                            Modifier.align(gameItemStyle.jackpotAlignment),
                            entity.currencyCode ?: BuildConfigApp.CURRENCY_ID,
                            isLarge = type != GameItemType.HORIZONTAL
                        )
                    }
                }

                // The limits line is shown only when formatPriceRange returns non-null, non-empty
                // text, so games without one lose no vertical space.
                val slug = entity.formatPriceRange()
                if (!slug.isNullOrEmpty())
                {
                    LimitsText(slug, Modifier.padding(vertical = ContentPadding))
                }

                // The buttons are enabled only when isSupportedOnMobile is true. The like count
                // comes from rank and the favourite state from the entity, while the liked state
                // comes from the caller.
                LikeFavoriteButtons(
                    isEnabled = entity.isSupportedOnMobile,
                    modifier = Modifier
                        .padding(vertical = CompactPadding)
                        .fillMaxWidth(),
                    isLiked = isLiked,
                    likeCount = entity.rank,
                    isFavorite = entity.favorite,
                    onLikeChange = onAction,
                    onFavoriteChange = onFavoriteToggle
                )
            }
        }
}
