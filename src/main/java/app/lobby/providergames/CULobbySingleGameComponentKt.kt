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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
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
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.widgets.CardLayoutType
import com.selvetia.casino.feature.game.details.GameDetailsViewModel
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.casino.ui.icons.cuLikeIconFilled
import com.selvetia.casino.ui.icons.cuLikeIconOutlined
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import app.home.widgets.CUSingleGameEntity
import app.home.widgets.WidgetContent
import app.jackpot.JackpotManager
import app.navigation.util.findNavigationHost
import app.ui.actions.SecondaryButton
import app.ui.banner.GameBackground
import casino.ui.buttons.FavoriteButton
import casino.ui.buttons.LikeButton
import casino.ui.buttons.PlayButton
import unnamed.HorizontalImageChip
import app.ui.divider.VerticalLine
import app.ui.layout.compactSpacing
import dimens.contentSpacing
import dimens.headerSpacing
import app.ui.layout.itemSpacing
import dimens.sectionSpacing
import design.textSpacing
import casino.ui.buttons.buttonHeight
import app.ui.styles.JackpotStyles
import app.ui.widgets.JackpotAmount
import app.ui.widgets.WidgetHeader
import app.util.formatting.toDisplayCount

@Composable
fun CULobbySingleGameComponent(
    widget: WidgetContent.SingleGame,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.b(),
    ) {
        if (widget.isWidgetHeadlineOn) {
            WidgetHeader(
                title = widget.headlineTranslation,
                iconUrl = if (widget.isIconOn) widget.iconImageUrl else null,
            )
        }
        when (widget.cardLayout) {
            CardLayoutType.SINGLE_CARD -> {
                // rememberSaveable keeps the chosen tab across configuration changes. Only the tab
                // row changes it, so with a single game it stays 0.
                var selectedIndex by rememberSaveable { mutableIntStateOf(0) }
                // Tab row to switch between the games of the widget
                if (widget.groupItems.size > 1) {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = itemSpacing),
                        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                    ) {
                        // Only the first chip gets the content inset as start padding, so the row
                        // lines up with the card edges. Later chips are spaced by spacedBy plus
                        // their own end padding.
                        itemsIndexed(widget.groupItems) { index, item ->
                            HorizontalImageChip(
                                text = item.tabNameTranslation ?: "",
                                modifier = Modifier.padding(
                                    start = if (index == 0) contentSpacing else 0.dp,
                                    end = itemSpacing,
                                ),
                                isSelected = selectedIndex == index,
                                iconUrl = if (item.isProviderLogoOn) item.providerLogoUrl else null,
                                onClick = { selectedIndex = index },
                            )
                        }
                    }
                }
                // getOrNull keeps a restored index safe when the list has shrunk. For example, a
                // saved index of 2 with only two games renders nothing instead of throwing.
                widget.groupItems.getOrNull(selectedIndex)?.let { game ->
                    SingleGameContent(game)
                }
            }

            else -> {
                // The page count is read from the lambda, so the pager follows the current size of
                // groupItems.
                val pagerState = rememberPagerState { widget.groupItems.size }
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

@Composable
private fun LimitsText(limits: String, modifier: Modifier = Modifier) {
    Text(
        text = limits,
        modifier = modifier,
        color = MaterialTheme.colorScheme.u(),
        style = MaterialTheme.typography.b(),
    )
}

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
    val backgroundMediaUrl = item.backgroundMediaUrl
    // The background is drawn when either URL is non-empty. When both are empty, only the gradient
    // overlay covers the card.
    val isBackgroundVisible = !backgroundImageUrl.isNullOrEmpty() || !backgroundMediaUrl.isNullOrEmpty()
    val contentHeight = 414.dp

    val launcherState by launcherViewModel.state.collectAsState(launcherViewModel.initialState)
    val context = LocalContext.current
    val detailsState by detailsViewModel.state.collectAsState(detailsViewModel.initialState)
    // derivedStateOf is recreated whenever detailsState.game changes, so game always reflects the
    // latest details state.
    val game by remember(detailsState.game) { derivedStateOf { detailsState.game } }
    val likesCount by remember(detailsState) { derivedStateOf { game.likesCount } }
    val isLoggedIn by remember(launcherViewModel.isLoggedIn) { derivedStateOf { launcherViewModel.isLoggedIn } }
    // This is local state, so a toggle shows at once while setFavorite runs. It is recreated from
    // the game whenever game.isFavorite changes.
    var isFavorite by remember(game.isFavorite) { mutableStateOf(game.favorite) }
    val betLimits = game.betLimits

    // This runs on first composition and again each time the game value changes, which reloads the
    // details for that game.
    LaunchedEffect(game) {
        detailsViewModel.loadGameDetails()
    }

    // Opens the game screen once the launcher has prepared the launch data
    LaunchedEffect(launcherState.launchGameData) {
        // The effect only acts when launch data is present. If no navigation host is found,
        // navigation is skipped but onGameLaunched still runs.
        launcherState.launchGameData?.let { launchGame ->
            context.findNavigationHost()?.navigate(NavigateAction.OpenGameActivity(launchGame, game))
            launcherViewModel.onGameLaunched()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(contentHeight)
            .padding(horizontal = contentSpacing)
            .border(1.dp, Color.h().copy(alpha = 0.08f), RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp)),
    ) {
        if (isBackgroundVisible) {
            // The content scale depends on whether an image URL exists, so a media-only background
            // uses the other scale.
            GameBackground(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.7f)
                    .clip(RoundedCornerShape(16.dp)),
                mediaUrl = backgroundMediaUrl,
                imageUrl = backgroundImageUrl,
                height = contentHeight,
                isAnimated = item.isBackgroundAnimated,
                contentScale = if (!backgroundImageUrl.isNullOrEmpty()) ContentScale.c() else ContentScale.a(),
            )
        }

        // Darkening overlay so the texts stay readable over the background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.n(
                        0f to Color.a().copy(alpha = 0f),
                        0.8f to Color.a().copy(alpha = 0.6f),
                        1f to Color.a().copy(alpha = 0.6f),
                    ),
                    shape = RoundedCornerShape(16.dp),
                ),
        )

        Column {
            Row(modifier = Modifier.padding(top = headerSpacing)) {
                LikeButton(
                    isLoggedIn = isLoggedIn,
                    isLiked = game.isLiked,
                    count = toDisplayCount(likesCount),
                    contentPadding = PaddingValues(
                        start = contentSpacing,
                        top = compactSpacing,
                        end = itemSpacing,
                        bottom = compactSpacing,
                    ),
                    isLoading = false,
                    isCompact = false,
                    containerColor = Color.f(),
                    onClick = { liked -> detailsViewModel.likeGame(game.id, liked) },
                    icon = cuLikeIconOutlined,
                    selectedIcon = cuLikeIconFilled,
                    activeColor = MaterialTheme.colorScheme.H(),
                    inactiveColor = MaterialTheme.colorScheme.u(),
                )
                VerticalLine(
                    modifier = Modifier
                        .height(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .align(Alignment.i()),
                    color = MaterialTheme.colorScheme.u(),
                )
                FavoriteButton(
                    isLoggedIn = isLoggedIn,
                    contentPadding = PaddingValues(
                        start = 0.dp,
                        top = compactSpacing,
                        end = contentSpacing,
                        bottom = compactSpacing,
                    ),
                    isFavorite = isFavorite,
                    isLoading = false,
                    activeColor = MaterialTheme.colorScheme.H(),
                    inactiveColor = MaterialTheme.colorScheme.u(),
                    isCompact = false,
                    containerColor = Color.f(),
                    onToggle = { favorite ->
                        if (isLoggedIn) {
                            isFavorite = favorite
                            detailsViewModel.setFavorite(game.id, favorite)
                        } else {
                            // A logged-out tap never toggles. It calls logoutUser instead, and the
                            // local isFavorite keeps its value.
                            UserState.logoutUser(true, true)
                        }
                    },
                )
            }

            // The fixed contentHeight on the outer Box gives this weight a bounded space to fill,
            // which pushes the logo, texts and buttons to the bottom of the card.
            Spacer(modifier = Modifier.weight(1f))

            val providerLogoUrl = item.providerLogoUrl
            // The logo is shown only when its flag is on and the URL is non-empty.
            if (item.isProviderLogoOn && !providerLogoUrl.isNullOrEmpty()) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(providerLogoUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = "Provider Logo",
                    modifier = Modifier
                        .padding(start = contentSpacing, end = contentSpacing, bottom = sectionSpacing)
                        .height(24.dp),
                    contentScale = ContentScale.c(),
                )
            }

            // Both a null name and an empty name hide the title line.
            val gameName = item.gameName ?: ""
            if (gameName.isNotEmpty()) {
                Text(
                    text = gameName,
                    modifier = Modifier.padding(start = contentSpacing, end = contentSpacing, bottom = textSpacing),
                    color = MaterialTheme.colorScheme.y(),
                    overflow = TextOverflow.b(),
                    maxLines = 1,
                    style = MaterialTheme.typography.m().copy(fontWeight = FontWeight.i()),
                )
            }

            // Both a null description and an empty description hide the description text.
            val description = item.description ?: ""
            if (description.isNotEmpty()) {
                // The smaller contentSpacing is used only when there is neither a jackpot nor bet
                // limits. Otherwise sectionSpacing separates the description from the row below.
                val bottomPadding = if (!game.hasJackpot && betLimits.isNullOrEmpty()) {
                    contentSpacing
                } else {
                    sectionSpacing
                }
                Text(
                    text = description,
                    modifier = Modifier.padding(start = contentSpacing, end = contentSpacing, bottom = bottomPadding),
                    color = MaterialTheme.colorScheme.A(),
                    overflow = TextOverflow.b(),
                    maxLines = 2,
                    style = MaterialTheme.typography.a(),
                )
            }

            val hasJackpot = game.hasJackpot
            // The amount comes from JackpotManager rather than from the game, and it is read on
            // each recomposition of this content.
            val jackpotAmount = JackpotManager.amount
            // && binds tighter than ||, so the row shows when the game has a jackpot with an
            // amount above 0.0, or when bet limits are non-empty. For example, an amount of 0.0
            // with limits "1-100" still shows the row.
            if (hasJackpot && jackpotAmount > 0.0 || !betLimits.isNullOrEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(start = contentSpacing, end = contentSpacing, bottom = contentSpacing)
                        .fillMaxWidth(),
                ) {
                    if (hasJackpot) {
                        JackpotAmount(amount = jackpotAmount, style = JackpotStyles.compact)
                    }
                    // The spacer pushes the bet limits to the end of the row even when no jackpot
                    // amount is shown.
                    Spacer(modifier = Modifier.weight(1f))
                    if (!betLimits.isNullOrBlank()) {
                        LimitsText(
                            betLimits,
                            Modifier
                                .padding(vertical = textSpacing)
                                .align(Alignment.i()),
                        )
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.a().copy(alpha = 0.4f))
                    .padding(vertical = contentSpacing),
            ) {
                val hasDemo = game.hasDemo
                // The demo button appears only for games with a demo. In that case the play
                // button's start padding drops to 5.dp, so the two buttons split the width with a
                // 10.dp gap.
                if (hasDemo) {
                    SecondaryButton(
                        text = TranslationsPrefService.general.demo,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = contentSpacing, end = 5.dp)
                            .height(buttonHeight),
                        borderColor = MaterialTheme.colorScheme.H(),
                        textColor = MaterialTheme.colorScheme.V(),
                        onClick = { launcherViewModel.launchGame(game, true) },
                    )
                }
                // The second argument is false for real play, while the demo button passes true.
                PlayButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = if (hasDemo) 5.dp else contentSpacing, end = contentSpacing)
                        .height(buttonHeight),
                    contentPadding = PaddingValues(horizontal = contentSpacing, vertical = itemSpacing),
                    onClick = { launcherViewModel.launchGame(game, false) },
                )
            }
        }
    }
}
