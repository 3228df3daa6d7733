/*
 * Shows the details of one game as a horizontal pager of game cards, with demo and play buttons
 * below the cards, and sends user actions to two view models. GameDetailsScreenContent gets a
 * GameDetailsViewModel, built through an assisted factory from the opened game and its related
 * lists, and a GameLauncherViewModel. It combines their loading flags, shows an age-restriction
 * dialog, and handles launch results by opening a URL or navigating to the game activity. Errors
 * from both view models are written to the file-level messageText, which the inner screen turns
 * into a snack bar message; dismissing that message clears both. The flat GameDetailsScreen pages
 * through a Flow of PagingData, starting at the opened game's index, and the button row always
 * acts on the game of the current page.
 */
package com.selvetia.casino.feature.game.details

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.extensions.getHostActivity
import app.ui.appbar.GameDetailNewAppBar
import app.util4.openUrl
import badge.BadgeListAnimated
import badge.BadgeListRow
import balance.BalanceEntity
import casino.ui.buttons.FavoriteButton
import casino.ui.buttons.LikeButton
import casino.ui.buttons.PlayButton
import casino.ui.buttons.PrimaryButtonOutlined
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import dialogs.showMessageDialog
import dimens.buttonPadding
import dimens.contentPadding
import dimens.itemPadding
import dimens.languagesPadding
import dimens.screenPadding
import gamedetails.GameDetailsState
import jackpot.JackPotAmountAnimation
import jackpot.LanguageFlagItem
import images.NetworkImage
import io.rememberBlurryPagerState
import app.jackpot.cache.JackpotCache
import kotlinx.coroutines.flow.Flow
import app.ui.loading.LoadingLayout
import app.snackbar.SnackBarHost
import app.snackbar.SnackBarMessageData
import app.snackbar.MessageBarState
import bradafen.TelvonexClient
import spacer.ColumnSpacer
import uikit.R
import app.dialog.ui.IconTextFullScreenWidget

// Message shown in the snack bar host until it is dismissed
private var messageText by mutableStateOf<String?>(null)

/**
 * Public entry point. It forwards to GameDetailsScreenContent, which creates both view models by
 * default, so callers pass only the screen state and the back and refresh callbacks.
 */
@Composable
fun GameDetailsScreen(
    state: GameDetailsScreenState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    GameDetailsScreenContent(
        state = state,
        modifier = modifier,
        onBack = onBack,
        onRefresh = onRefresh,
    )
}

/**
 * Hilt builds GameDetailsViewModel through its assisted Factory, passing the opened game, false
 * and both related-game lists from state. The creation callback runs only when no view model
 * exists yet for this owner, so later changes to state do not rebuild it.
 */
@Composable
private fun GameDetailsScreenContent(
    state: GameDetailsScreenState,
    modifier: Modifier = Modifier,
    viewModel: GameDetailsViewModel = hiltViewModel<GameDetailsViewModel, GameDetailsViewModel.Factory>(
        creationCallback = { factory ->
            factory.create(state.game, false, state.relatedGameList, state.relatedGameListLazy)
        },
    ),
    launcherViewModel: GameLauncherViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // Both UI states start from the view models' initial states, so the first frame does not wait
    // for an emission.
    val detailsState by viewModel.uiState.collectAsState(viewModel.initialState)
    val context = LocalContext.current
    val launcherState by launcherViewModel.uiState.collectAsState(launcherViewModel.initialState)
    // The result is keyed on both flags, so the loading overlay shows while either view model
    // reports loading; for example, details false and launcher true gives true.
    val isLoading by remember(detailsState.showLoading, launcherState.showLoading) {
        derivedStateOf { detailsState.showLoading || launcherState.showLoading }
    }
    // The value is keyed on the whole launcher state, so each new launcherState resets the flag
    // from showAgeRestriction. Closing the dialog sets only this local copy to false, and it stays
    // false until the next state arrives.
    var showAgeRestriction by remember(launcherState) {
        mutableStateOf(launcherState.showAgeRestriction)
    }

    // With usePlatformDefaultWidth false the widget can span the full width, and with
    // decorFitsSystemWindows false it can draw behind the system bars.
    if (showAgeRestriction) {
        Dialog(
            onDismissRequest = { showAgeRestriction = false },
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        ) {
            IconTextFullScreenWidget(
                icon = R.drawable.ic_age_restriction,
                text = TranslationsPrefService.account.ageRestrictedCasino,
                onCloseClick = { showAgeRestriction = false },
            )
        }
    }

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = isLoading,
    ) {
        // Favorite and like first notify the view model and then toggle. When the returned job
        // finishes, whether it succeeds or not, onRefresh runs; a null job skips the refresh. Demo
        // launches with true and play launches with false.
        GameDetailsScreen(
            state = detailsState,
            games = viewModel.gamesFlow,
            modifier = Modifier.fillMaxSize(),
            onFavoriteChange = { gameId, isFavorite ->
                viewModel.onFavoriteClicked()
                viewModel.toggleFavorite(gameId, isFavorite)?.invokeOnCompletion { onRefresh() }
            },
            onLikeChange = { gameId, isLiked ->
                viewModel.onLikeClicked()
                viewModel.toggleLike(gameId, isLiked)?.invokeOnCompletion { onRefresh() }
            },
            onDemoPlay = { game ->
                viewModel.onDemoPlayClicked(game)
                launcherViewModel.launchGameEntity(game, true)
            },
            onPlay = { game ->
                if (viewModel.elroRoMessage.isEmpty()) {
                    // This branch runs only when elroRoMessage is empty. The click is recorded
                    // before the launcher starts the game, and the result comes back later through
                    // launchGameData.
                    viewModel.onPlayClicked(game)
                    launcherViewModel.launchGameEntity(game, false)
                } else {
                    // When elroRoMessage has text, nothing is launched. A message dialog shows
                    // that text with an empty second label, and all its callbacks do nothing.
                    context.showMessageDialog(
                        TranslationsPrefService.account.elroRoSection,
                        viewModel.elroRoMessage,
                        TranslationsPrefService.account.gotItButton,
                        "",
                        onPositive = {},
                        onNegative = {},
                        onDismiss = {},
                    )
                }
            },
            onBack = onBack,
        )
    }

    // This effect and the next both write the shared messageText, so the latest error from either
    // view model replaces the other. A null error clears the shown message. Because messageText is
    // a top-level property, its value outlives this screen.
    LaunchedEffect(detailsState.error) {
        messageText = detailsState.error
    }

    LaunchedEffect(launcherState.error) {
        messageText = launcherState.error
    }

    // Telvonex popups are turned off while this screen is composed. The dispose below turns them
    // back on under the same flag check, so the two calls stay paired.
    LaunchedEffect(Unit) {
        if (BuildConfigApp.hasTelvonex) {
            TelvonexClient.setPopupEnabled(false)
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            if (BuildConfigApp.hasTelvonex) {
                TelvonexClient.setPopupEnabled(true)
            }
        }
    }

    // Runs each time launchGameData changes and returns early on null. The first condition
    // compares fixed game and provider ids. The second matches provider 106 only when the details
    // game's lobby is VirtualSport. lobbyType is read but is not a key, so a change in lobby alone
    // does not rerun this effect.
    LaunchedEffect(launcherState.launchGameData) {
        val launchGame = launcherState.launchGameData ?: return@LaunchedEffect
        // These games are opened by their URL instead of the game screen
        if ((launchGame.gameId == 36574L && launchGame.providerId == 365L) ||
            (launchGame.providerId == 106L && detailsState.game.lobbyType == LobbyType.VirtualSport)
        ) {
            // When gameUrl is null nothing opens, but the calls after the if still run.
            launchGame.gameUrl?.let { openUrl(context, it) }
        } else {
            // Navigation passes the launch data and launcherState.gameData, or the screen's opened
            // game when that is null. If no host activity is found, the call is skipped.
            context.getHostActivity()?.onActionEvent(
                NavigateAction.OpenGameActivity(launchGame, launcherState.gameData ?: state.game),
                null,
                null,
            )
        }
        // Runs after either branch, including the null-URL case, so both view models are told the
        // launch was handled: the details view model first, then the launcher.
        viewModel.resetLaunchState()
        launcherViewModel.onReady()
    }
}

/**
 * Unpacks GameDetailsState into the flat parameters. isDisabled keeps its default of false,
 * hasDemo comes from game.isAvailable, and providerName is null when there is no provider.
 */
@Composable
private fun GameDetailsScreen(
    state: GameDetailsState,
    games: Flow<PagingData<BaseGameEntity>>,
    modifier: Modifier = Modifier,
    categories: List<Any> = emptyList(),
    onFavoriteChange: ((Long, Boolean) -> Unit)? = null,
    onLikeChange: ((Long, Boolean) -> Unit)? = null,
    onDemoPlay: (BaseGameEntity) -> Unit,
    onPlay: (BaseGameEntity) -> Unit,
    onBack: () -> Unit = {},
) {
    GameDetailsScreen(
        game = state.game,
        isLoggedIn = state.isLoggedIn,
        games = games,
        modifier = modifier,
        balance = state.totalBalance,
        categories = categories,
        hasDemo = state.game.isAvailable,
        providerName = state.provider?.name,
        isLoading = state.showLoading,
        onFavoriteChange = onFavoriteChange,
        onLikeChange = onLikeChange,
        onDemoPlay = onDemoPlay,
        onPlay = onPlay,
        onBack = onBack,
    )
}

@Composable
private fun GameDetailsScreen(
    game: BaseGameEntity,
    isLoggedIn: Boolean,
    games: Flow<PagingData<BaseGameEntity>>,
    modifier: Modifier = Modifier,
    balance: BalanceEntity? = null,
    categories: List<Any> = emptyList(),
    hasDemo: Boolean = false,
    providerName: String? = null,
    isDisabled: Boolean = false,
    isLoading: Boolean = false,
    onFavoriteChange: ((Long, Boolean) -> Unit)? = null,
    onLikeChange: ((Long, Boolean) -> Unit)? = null,
    onDemoPlay: (BaseGameEntity) -> Unit,
    onPlay: (BaseGameEntity) -> Unit,
    onBack: () -> Unit = {},
) {
    val context: Context = LocalContext.current
    // Snack bar data rebuilt from the shared messageText. Its dismiss callback clears both values,
    // so the same message is not rebuilt by this effect or picked up by another reader of
    // messageText.
    var messageBarState by remember { mutableStateOf<SnackBarMessageData?>(null) }
    val lazyGames = games.collectAsLazyPagingItems()

    LaunchedEffect(messageText) {
        messageBarState = messageText?.let { text ->
            SnackBarMessageData(
                text,
                MessageBarState.Error,
                onDismiss = {
                    messageBarState = null
                    messageText = null
                },
            )
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            GameDetailNewAppBar(Modifier.fillMaxWidth(), onBack)
        },
        snackbarHost = {
            SnackBarHost(
                Modifier
                    .padding(top = 56.dp)
                    .fillMaxWidth(),
                messageBarState,
            )
        },
        contentWindowInsets = WindowInsets.systemBars,
    ) {
        // Reading itemCount here makes this scope recompose when the count changes, and the
        // remember key then rebuilds the derived page count.
        val itemCount = lazyGames.itemCount
        val pageCount by remember(itemCount) {
            derivedStateOf { lazyGames.itemCount }
        }
        // Index of the opened game among the loaded items, matched by id with null placeholders
        // skipped. It is -1 when no loaded item matches, for example before the first page
        // arrives.
        val gameIndex by remember(lazyGames, game) {
            derivedStateOf {
                lazyGames.itemSnapshotList.indexOfFirst { it != null && it.id == game.id }
            }
        }
        // With 0 or 1 items, hasPages is false and gameAt always returns the opened game.
        val hasPages = pageCount > 1

        // Falls back to the opened game when the paged list has no item for the page
        fun gameAt(index: Int): BaseGameEntity {
            if (hasPages) {
                // Indexing LazyPagingItems with get also tells Paging that this position was
                // accessed, which can start loading nearby pages. A slot that is not loaded yet
                // returns null, and the opened game is used instead.
                val pageGame = lazyGames[index]
                if (pageGame != null) {
                    return pageGame
                }
            }
            return game
        }

        // Both states take their page count lazily, so a growing list extends the pager without
        // recreating the state.
        val blurryPagerState = rememberBlurryPagerState(gameIndex) { pageCount }
        // initialPage is read only when the state is first created, so a later change in gameIndex
        // does not move the pager.
        val pagerState = rememberPagerState(initialPage = gameIndex) { pageCount }

        LoadingLayout(
            modifier = Modifier.fillMaxSize(),
            isLoading = isLoading,
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Each page shows the card for gameAt(page). With zero items the pager has no pages,
            // while the button row still acts on the opened game.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                GamePreviewContent(
                    entity = gameAt(page),
                    subtitle = providerName,
                    isDisabled = isDisabled,
                    onFavoriteChange = onFavoriteChange,
                    onLikeChange = onLikeChange,
                )
            }
            // Demo and play act on the game of the current page; the cards leave 70dp free for
            // this row.
            val current = gameAt(pagerState.currentPage)
            // Both buttons have weight 1, so they split the width equally when demo is shown, and
            // play fills the row on its own otherwise.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = screenPadding + contentPadding, vertical = itemPadding),
                horizontalArrangement = Arrangement.spacedBy(itemPadding),
            ) {
                // Demo appears only when the current page's game has isAvailable set, and it is
                // disabled while isDisabled is true; play has no disabled state.
                if (current.isAvailable) {
                    PrimaryButtonOutlined(
                        TranslationsPrefService.general.demo,
                        Modifier.weight(1f),
                        enabled = !isDisabled,
                        onClick = { onDemoPlay(current) },
                    )
                }
                PlayButton(
                    Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = contentPadding, vertical = itemPadding),
                    onClick = { onPlay(current) },
                )
            }
        }
    }
}

/**
 * Card for one pager page, drawn on a surface at 0.7 alpha with 32dp rounded top corners, and its
 * content is stacked from the bottom. Each callback adds entity.id, so parents receive (gameId,
 * newValue); when a parent callback is null, the tap does nothing.
 */
@Composable
private fun GamePreviewContent(
    entity: BaseGameEntity,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isDisabled: Boolean = false,
    onFavoriteChange: ((Long, Boolean) -> Unit)? = null,
    onLikeChange: ((Long, Boolean) -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .padding(horizontal = screenPadding)
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.surface.copy(alpha = 0.7f),
                RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
            )
            .padding(start = contentPadding, top = contentPadding, end = contentPadding, bottom = 70.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The aspect ratio sets height from width, so a 300dp-wide cover is about 421dp tall.
        GameCoverContent(
            entity,
            Modifier
                .aspectRatio(0.71215f)
                .fillMaxWidth(),
        )
        // The like count comes from rank, the liked flag from isHighlighted and the favorite flag
        // from favorite.
        LikeAndFavoriteButtons(
            isDisabled,
            likesCount = entity.rank,
            isFavorite = entity.favorite,
            isLiked = entity.isHighlighted,
            onLikeChange = { isLiked -> onLikeChange?.invoke(entity.id, isLiked) },
            onFavoriteChange = { isFavorite -> onFavoriteChange?.invoke(entity.id, isFavorite) },
        )
        NamesColumn(entity.title, Modifier, subtitle)
    }
}

@Composable
private fun GameCoverContent(
    entity: BaseGameEntity,
    modifier: Modifier = Modifier,
) {
    // The shape is created once and never reassigned.
    val shape by remember { mutableStateOf(RoundedCornerShape(24.dp)) }

    Box(
        modifier = modifier.padding(bottom = screenPadding),
    ) {
        // Starts with verticalTitle, or standardTitle when that is null, and switches to
        // standardTitle on a load error. Keying on entity makes each new game start again from the
        // vertical image. If standardTitle also fails, the state is set to the same value and
        // nothing more changes.
        var imageUrl by remember(entity) {
            mutableStateOf(entity.verticalTitle ?: entity.standardTitle)
        }
        NetworkImage(
            imageUrl,
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            shape = shape,
            crossfade = true,
            onError = { imageUrl = entity.standardTitle },
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(screenPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ColumnSpacer()
            // The price label shows only when formatPriceRange returns non-null, non-empty text.
            val limitText = entity.formatPriceRange()
            if (!limitText.isNullOrEmpty()) {
                LimitText(limitText, Modifier.padding(vertical = itemPadding))
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, end = itemPadding),
            contentAlignment = Alignment.TopEnd,
        ) {
            Column(
                modifier = Modifier.zIndex(6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // IS_NEW_PLAT builds show the animated badge list lifted by 20dp. Other builds
                // show a static row padded from the corner.
                if (BuildConfigApp.IS_NEW_PLAT) {
                    BadgeListAnimated(
                        entity.paylines,
                        Modifier.offset(y = (-20).dp),
                        true,
                        false,
                    )
                } else {
                    BadgeListRow(
                        entity.paylines,
                        Modifier.padding(start = itemPadding, top = itemPadding),
                    )
                }
                // Flags appear only on builds without IS_NEW_PLAT and only when categoryIds is
                // non-empty. Their vertical padding is languagesPadding when payline badges are
                // present and contentPadding when they are not.
                if (entity.categoryIds.isNotEmpty() && !BuildConfigApp.IS_NEW_PLAT) {
                    Languages(
                        entity.categoryIds,
                        if (entity.paylines.isNotEmpty()) {
                            Modifier.padding(vertical = languagesPadding)
                        } else {
                            Modifier.padding(vertical = contentPadding)
                        },
                    )
                }
            }
        }

        // The jackpot amount shows only for promoted games on builds that are neither isTotoAM nor
        // isTotoRO. It uses the cached total casino amount, in the game's currency or
        // BuildConfigApp.CURRENCY_ID when that is null, pinned to the bottom start.
        if (entity.isPromoted && !BuildConfigApp.isTotoAM && !BuildConfigApp.isTotoRO) {
            JackPotAmountAnimation(
                JackpotCache.totalCasinoAmount(),
                Modifier
                    .padding(contentPadding)
                    .align(Alignment.BottomStart),
                entity.currencyCode ?: BuildConfigApp.CURRENCY_ID,
                14.sp,
            )
        }
    }
}

/**
 * Draws one 20dp flag for each id, in list order and aligned to the end, so duplicate ids show
 * twice and an empty list gives an empty row.
 */
@Composable
private fun Languages(
    languageIds: List<Int>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        languageIds.forEach { languageId ->
            LanguageFlagItem(languageId, Modifier.size(20.dp))
        }
    }
}

/**
 * Both buttons are enabled unless isDisabled is true and use white in both checked and unchecked
 * states. Only the favorite button shows its text, and the row is at least 80dp wide.
 */
@Composable
private fun LikeAndFavoriteButtons(
    isDisabled: Boolean,
    modifier: Modifier = Modifier,
    likesCount: Int = 0,
    isLiked: Boolean = false,
    isFavorite: Boolean = false,
    onLikeChange: (Boolean) -> Unit = {},
    onFavoriteChange: (Boolean) -> Unit = {},
) {
    Row(
        modifier = modifier
            .padding(bottom = itemPadding)
            .widthIn(min = 80.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LikeButton(
            !isDisabled,
            Modifier.padding(horizontal = buttonPadding),
            isLiked,
            likesCount,
            showText = false,
            uncheckedTint = Color.White,
            checkedTint = Color.White,
            onLikeChange = onLikeChange,
        )
        FavoriteButton(
            !isDisabled,
            Modifier.padding(horizontal = buttonPadding),
            isFavorite = isFavorite,
            showText = true,
            uncheckedTint = Color.White,
            checkedTint = Color.White,
            onFavoriteChange = onFavoriteChange,
        )
    }
}

/**
 * A null subtitle becomes an empty string, so the provider Text is still drawn.
 */
@Composable
private fun NamesColumn(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        GameNameText(
            title,
            Modifier
                .padding(vertical = itemPadding)
                .fillMaxWidth(),
        )
        ProviderNameText(
            subtitle ?: "",
            Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Shows at most two lines with an ellipsis. The explicit 17sp size, SemiBold weight and 25sp line
 * height take precedence over the same values in titleMedium.
 */
@Composable
private fun GameNameText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 25.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Shows one line with an ellipsis, at 13sp Medium over titleSmall.
 */
@Composable
private fun ProviderNameText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * The first padding is the gap around the pill, the background paints the pill in the extraLarge
 * shape, and the second padding is the space between the pill's edge and the text. The text is one
 * line in the primary color.
 */
@Composable
private fun LimitText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .padding(itemPadding)
            .background(
                MaterialTheme.colorScheme.background.copy(alpha = 0.6f),
                MaterialTheme.shapes.extraLarge,
            )
            .padding(itemPadding),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall,
    )
}
