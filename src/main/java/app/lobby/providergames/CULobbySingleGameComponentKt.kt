/*
 * Renders a lobby widget of single-game cards, either as one card picked from a row of tabs or as
 * a horizontal pager with one card per page. CULobbySingleGameComponent chooses the layout from
 * the widget's card layout and passes each visible item to SingleGameContent, which draws the card
 * and handles its taps. Each card pairs a launcher view model with a details view model keyed by
 * the game's url. The details state supplies the game that is shown and receives the like,
 * favorite, demo and play events. A play or demo tap first notifies the details model and then
 * asks the launcher to launch; when launch data appears, the card's effect navigates and then
 * calls onReady.
 */
package app.lobby.providergames

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.extensions.getHostActivity
import app.jackpot.cache.JackpotCache
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.widgets.CardLayoutType
import com.selvetia.casino.feature.game.details.GameDetailsViewModel
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import app.home.widgets.CUSingleGameEntity
import app.home.widgets.WidgetContent
import casino.ui.buttons.FavoriteButton
import casino.ui.buttons.LikeButton
import casino.ui.buttons.PlayButton
import casino.ui.buttons.PrimaryButtonOutlined
import unnamed.HorizontalImageChip
import dimens.contentSpacing
import dimens.headerSpacing
import dimens.itemSpacing
import dimens.sectionSpacing
import dimens.spacingSmall as compactSpacing
import design.textSpacing
import casino.ui.buttons.buttonHeight
import images.NetworkImage
import jackpot.JackPotAmountAnimation
import jackpot.sectionHeader

/**
 * Shows the section header only when the headline flag is on, and passes the icon url to it only
 * when the icon flag is also on; otherwise the header gets a null image.
 */
@Composable
fun CULobbySingleGameComponent(
    widget: WidgetContent.SingleGame,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        if (widget.isWidgetHeadlineOn) {
            sectionHeader(
                title = widget.headlineTranslation,
                imageUrl = if (widget.isIconOn) widget.iconImageUrl else null,
            )
        }
        // Only SINGLE_CARD shows one game at a time; every other layout value falls through to the
        // pager branch.
        when (widget.cardLayout) {
            CardLayoutType.SINGLE_CARD -> {
                // The selected tab starts at 0, the first game, and rememberSaveable keeps it
                // across configuration changes. It is not keyed to the widget, so if groupItems
                // later holds fewer entries than the saved index, getOrNull below yields null and
                // no card is drawn.
                var selectedIndex by rememberSaveable { mutableIntStateOf(0) }
                // Tab row to switch between the games of the widget
                if (widget.groupItems.size > 1) {
                    // Tabs appear only when there are at least two games; with a single game the
                    // row is skipped and index 0 stays selected.
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = itemSpacing),
                        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                    ) {
                        // Only the first chip gets contentSpacing at its start, which lines it up
                        // with the card's inset. Every chip also adds itemSpacing at its end, on
                        // top of the row's spacedBy gap. A null tab name shows as empty text, and
                        // a tap stores the chip's index so the card below recomposes with that
                        // game.
                        itemsIndexed(widget.groupItems) { index, item ->
                            HorizontalImageChip(
                                text = item.tabNameTranslation ?: "",
                                modifier = Modifier.padding(
                                    start = if (index == 0) contentSpacing else 0.dp,
                                    end = itemSpacing,
                                ),
                                checked = selectedIndex == index,
                                showImage = item.isProviderLogoOn,
                                imageUrl = if (item.isProviderLogoOn) item.providerLogoUrl else null,
                                onCheckedChange = { selectedIndex = index },
                            )
                        }
                    }
                }
                // getOrNull also covers an empty groupItems: with zero games, nothing is drawn
                // under the tabs.
                widget.groupItems.getOrNull(selectedIndex)?.let { game ->
                    SingleGameContent(game)
                }
            }

            else -> {
                // The page count lambda reads groupItems.size, so an empty widget gives a pager
                // with no pages.
                val pagerState = rememberPagerState { widget.groupItems.size }
                // Each page holds one SingleGameContent, whose card height is fixed, and the page
                // index maps directly to the position in groupItems.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                ) { page ->
                    widget.groupItems.getOrNull(page)?.let { game ->
                        SingleGameContent(game)
                    }
                }
            }
        }
    }
}

/**
 * Draws the bet-limits string in the body style; the caller decides whether it is shown and where
 * it is placed.
 */
@Composable
private fun LimitsText(limits: String, modifier: Modifier = Modifier) {
    Text(
        text = limits,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * The default view models come from Hilt. The details model is keyed by item.game.url and built
 * through its factory from the item's game, so cards with different urls get separate instances.
 * The launcher model is requested without a key, so cards under the same store owner receive the
 * same instance.
 */
@Composable
private fun SingleGameContent(
    item: CUSingleGameEntity,
    launcherViewModel: GameLauncherViewModel = hiltViewModel(),
    detailsViewModel: GameDetailsViewModel =
        hiltViewModel<GameDetailsViewModel, GameDetailsViewModel.Factory>(key = item.game.url) { factory ->
            factory.create(item.game, true, null, null)
        },
) {
    val backgroundImageUrl = item.backgroundImageUrl
    val backgroundMediaUrl = item.mainImageUrl
    // A background is drawn if either url is non-empty; with both null or empty, only the gradient
    // overlay sits behind the content.
    val isBackgroundVisible = !backgroundImageUrl.isNullOrEmpty() || !backgroundMediaUrl.isNullOrEmpty()
    // Fixed card height; the weighted spacer below pushes the lower content to the bottom of this
    // space.
    val contentHeight = 414.dp

    // Both states start from the model's initialState until its flow emits.
    val launcherState by launcherViewModel.uiState.collectAsState(launcherViewModel.initialState)
    val context = LocalContext.current
    val detailsState by detailsViewModel.uiState.collectAsState(detailsViewModel.initialState)
    // From here on the card reads the details model's game rather than item.game, so every value
    // shown follows the details state.
    val game by remember(detailsState.game) { derivedStateOf { detailsState.game } }
    // The like count shown is the game's sortOrder value, recomputed whenever the details state
    // changes.
    val likesCount by remember(detailsState) { derivedStateOf { game.sortOrder } }
    // FavoriteButton keeps its own toggled state; this is the game's value when composed.
    val isFavorite = game.favorite
    // The result may be null or empty; both cases hide the limits text further down.
    val betLimits = game.formatPriceRange()

    // Opens the game screen once the launcher has prepared the launch data
    LaunchedEffect(launcherState.launchGameData) {
        // The effect only acts when launch data is present. If no host activity is found,
        // navigation is skipped but onReady still runs.
        launcherState.launchGameData?.let { launchGame ->
            context.getHostActivity()?.onActionEvent(NavigateAction.OpenGameActivity(launchGame, game), null, null)
            // The effect is keyed on the launch data, so it runs again each time that value
            // changes; onReady is reported after the navigation call, within the same run.
            launcherViewModel.onReady()
        }
    }

    // Padding comes before border and clip, so the border and the rounded clip sit inset by
    // contentSpacing from the screen edges, and all children are clipped to the 16dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(contentHeight)
            .padding(horizontal = contentSpacing)
            .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp)),
    ) {
        // Example: backgroundImageUrl is empty and mainImageUrl is set, so the main image is drawn
        // with Fit. Whichever image is drawn is shown at 70 percent opacity.
        if (isBackgroundVisible) {
            // The background image is drawn when it exists, else the main image; the content
            // scale depends on which one is drawn.
            NetworkImage(
                data = if (!backgroundImageUrl.isNullOrEmpty()) backgroundImageUrl else backgroundMediaUrl,
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.7f)
                    .clip(RoundedCornerShape(16.dp)),
                shape = RoundedCornerShape(16.dp),
                contentScale = if (!backgroundImageUrl.isNullOrEmpty()) ContentScale.Crop else ContentScale.Fit,
            )
        }

        // Darkening overlay so the texts stay readable over the background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        0f to Color.Black.copy(alpha = 0f),
                        0.8f to Color.Black.copy(alpha = 0.6f),
                        1f to Color.Black.copy(alpha = 0.6f),
                    ),
                    shape = RoundedCornerShape(16.dp),
                ),
        )

        // Stacks the action row, a flexible gap, the logo, the title, the description, the jackpot
        // and limits row, and the button bar from top to bottom.
        Column {
            Row(modifier = Modifier.padding(top = headerSpacing)) {
                // The liked state comes from game.isTrending. A change first reports the click and
                // then toggles the like with the game id and the new value.
                LikeButton(
                    isEnabled = true,
                    isLiked = game.isTrending,
                    likeCount = likesCount,
                    contentPadding = PaddingValues(
                        start = contentSpacing,
                        top = compactSpacing,
                        end = itemSpacing,
                        bottom = compactSpacing,
                    ),
                    containerColor = Color.Transparent,
                    onLikeChange = { liked ->
                        detailsViewModel.onLikeClicked()
                        detailsViewModel.toggleLike(game.id, liked)
                    },
                    checkedTint = MaterialTheme.colorScheme.primary,
                    uncheckedTint = MaterialTheme.colorScheme.onSurface,
                )
                // A 16dp divider, centred vertically, that separates the like control from the
                // favorite control.
                VerticalDivider(
                    modifier = Modifier
                        .height(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .align(Alignment.CenterVertically),
                    color = MaterialTheme.colorScheme.onSurface,
                )
                // The start padding is zero so the favorite control sits right after the divider,
                // and the end padding of contentSpacing mirrors the like control's start padding.
                FavoriteButton(
                    isEnabled = true,
                    contentPadding = PaddingValues(
                        start = 0.dp,
                        top = compactSpacing,
                        end = contentSpacing,
                        bottom = compactSpacing,
                    ),
                    isFavorite = isFavorite,
                    checkedTint = MaterialTheme.colorScheme.primary,
                    uncheckedTint = MaterialTheme.colorScheme.onSurface,
                    containerColor = Color.Transparent,
                    onFavoriteChange = { favorite ->
                        // A logged-out tap calls logoutUser instead of changing the favorite.
                        detailsViewModel.onFavoriteClicked()
                        detailsViewModel.toggleFavorite(game.id, favorite)
                    },
                )
            }

            // Takes up all the free height, so everything after it is anchored to the bottom of
            // the card.
            Spacer(modifier = Modifier.weight(1f))

            val providerLogoUrl = item.providerLogoUrl
            // The logo needs both its flag on and a non-empty url; either one missing skips the
            // image.
            if (item.isProviderLogoOn && !providerLogoUrl.isNullOrEmpty()) {
                NetworkImage(
                    data = providerLogoUrl,
                    modifier = Modifier
                        .padding(start = contentSpacing, end = contentSpacing, bottom = sectionSpacing)
                        .height(24.dp),
                    imageContentDescription = "Provider Logo",
                    contentScale = ContentScale.Fit,
                )
            }

            // The title shows only with its flag on; a null or empty name hides the line.
            val gameName = (if (item.isTitleOnCardOn) item.titleTranslation else null) ?: ""
            // The title is kept to one line and ends with an ellipsis when it is too long.
            if (gameName.isNotEmpty()) {
                Text(
                    text = gameName,
                    modifier = Modifier.padding(start = contentSpacing, end = contentSpacing, bottom = textSpacing),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold),
                )
            }

            // The description shows only with its flag on; a null or empty one hides the text.
            val description = (if (item.isDescriptionOnCardOn) item.descriptionTranslation else null) ?: ""
            if (description.isNotEmpty()) {
                // The gap below the description is contentSpacing only when the game is not
                // promoted and has no limits; otherwise it is sectionSpacing. Example: a promoted
                // game whose jackpot amount is 0 and that has no limits still gets sectionSpacing,
                // even though the row below is then skipped.
                val bottomPadding = if (!game.isPromoted && betLimits.isNullOrEmpty()) {
                    contentSpacing
                } else {
                    sectionSpacing
                }
                Text(
                    text = description,
                    modifier = Modifier.padding(start = contentSpacing, end = contentSpacing, bottom = bottomPadding),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            val hasJackpot = game.isPromoted
            // The amount comes from JackpotCache rather than from the game, and it is read on
            // each recomposition of this content.
            val jackpotAmount = JackpotCache.totalCasinoAmount()
            // && binds tighter than ||, so the row is drawn when a promoted game has an amount
            // above 0, or when limits exist. Example: a promoted game with amount 0 and limits
            // "1-100" shows the row, and the check inside still draws the animation with 0.
            if (hasJackpot && jackpotAmount > 0.0 || !betLimits.isNullOrEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(start = contentSpacing, end = contentSpacing, bottom = contentSpacing)
                        .fillMaxWidth(),
                ) {
                    if (hasJackpot) {
                        // Uses the game's currency, or BuildConfigApp.CURRENCY_ID when that is
                        // null, at a text size of 14sp.
                        JackPotAmountAnimation(jackpotAmount, Modifier, game.currencyCode ?: BuildConfigApp.CURRENCY_ID, 14.sp)
                    }
                    // Pushes the limits to the right edge whether or not the jackpot animation is
                    // present.
                    Spacer(modifier = Modifier.weight(1f))
                    // This check is stricter than the row condition: a blank but non-empty string
                    // such as " " opens the row but draws no limits text.
                    if (!betLimits.isNullOrBlank()) {
                        LimitsText(
                            betLimits,
                            Modifier
                                .padding(vertical = textSpacing)
                                .align(Alignment.CenterVertically),
                        )
                    }
                }
            }

            // The button bar sits on a translucent black strip across the full card width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .padding(vertical = contentSpacing),
            ) {
                // The demo button is shown only when game.isAvailable is true.
                val hasDemo = game.isAvailable
                if (hasDemo) {
                    // A demo tap records the demo click and then launches with true as the second
                    // argument; the play button passes false. Both buttons have weight 1, so they
                    // split the row equally, with 5dp on each side of the gap between them.
                    PrimaryButtonOutlined(
                        text = TranslationsPrefService.general.demo,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = contentSpacing, end = 5.dp)
                            .height(buttonHeight),
                        onClick = {
                            detailsViewModel.onDemoPlayClicked(game)
                            launcherViewModel.launchGameEntity(game, true)
                        },
                    )
                }
                // Next to the demo button, the play button starts 5dp after it. When it is alone,
                // it starts at contentSpacing and fills the whole row.
                PlayButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = if (hasDemo) 5.dp else contentSpacing, end = contentSpacing)
                        .height(buttonHeight),
                    contentPadding = PaddingValues(horizontal = contentSpacing, vertical = itemSpacing),
                    onClick = {
                        detailsViewModel.onPlayClicked(game)
                        launcherViewModel.launchGameEntity(game, false)
                    },
                )
            }
        }
    }
}
