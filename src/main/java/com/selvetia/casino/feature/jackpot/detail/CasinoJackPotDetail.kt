/*
 * Draws the jackpot detail screen: a top bar, a snackbar host, and a loading-aware scrolling list
 * with one card per jackpot, taken from the view model's `uiState`. Data flows from
 * `CasinoJackPotDetailViewModel.uiState` into `CasinoJackPotDetailContent`, then
 * `CasinoJackPotDetailList`, then one `JackPotDetailItem` per entry. Each card picks between two
 * `WinCard`s and a `NoWinCard` based on `wins`. Two callbacks go back to the caller:
 * `canScrollBackward` reports the list's scroll position, and `onScroll` gets a provider code from
 * the optional bottom button. Small private `Text` wrappers keep fonts, colors and paddings the
 * same across cards.
 */
package com.selvetia.casino.feature.jackpot.detail

import amount.AnimatedJackpotAmount
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import casino.ui.buttons.PrimaryButtonFilled
import game.jackpot.ProviderCategory
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.jackpot.domain.entity.JackpotEntity
import app.consent2.AppDialogManager as SnackbarController
import app.common.CurrencySymbols
import app.util4.formatGroupedDecimal
import com.selvetia.data.configs.Config
import currency.getCurrencyCode
import app.groupstage.mapper.formatDate
import dimens.spacingButtonTop
import dimens.spacingDefault
import dimens.spacingLarge
import dimens.spacingListTop
import dimens.spacingMedium
import dimens.spacingProviderTop
import dimens.spacingSmall
import dimens.spacingXLarge
import ui.dividers.AppDivider as LineDivider
import app.ui.loading.LoadingLayout as LoadingContainer
import com.selvetia.melbetgh.R
import casino.ui.buttons.buttonHeight
import app.snackbar.SnackBarHost
import appbar.AppTopBar
import app.casino.jackpot.JackPotDetailState as JackpotDetailUiState

/**
 * Jackpot detail screen for the given lobby and jackpot type.
 *
 * @param lobbyType The type of casino lobby.
 * @param jackpotType The jackpot type passed to the view model factory.
 * @param modifier The [Modifier] to be applied to the layout.
 * @param model The view model providing the jackpot detail state.
 * @param canScrollBackward Receives whether the jackpot list can scroll backward.
 * @param onScroll Called with the provider code when the jackpot games button is clicked.
 * @param onBack Called when the toolbar navigation icon is clicked.
 */
@Composable
fun CasinoJackPotDetail(
    lobbyType: LobbyType,
    jackpotType: ProviderCategory,
    modifier: Modifier = Modifier,
    model: CasinoJackPotDetailViewModel = hiltViewModel<CasinoJackPotDetailViewModel, CasinoJackPotDetailViewModel.Factory>(
        creationCallback = { factory -> factory.create(lobbyType, jackpotType) },
    ),
    canScrollBackward: (Boolean) -> Unit,
    onScroll: (String) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Only `model` carries `lobbyType` and `jackpotType` onward, through the default Hilt factory
    // call. If the caller supplies its own `model`, those two arguments have no effect here.
    CasinoJackPotDetailContent(
        modifier = modifier,
        model = model,
        canScrollBackward = canScrollBackward,
        onScroll = onScroll,
        onBack = onBack,
    )
}

@Composable
private fun CasinoJackPotDetailContent(
    modifier: Modifier = Modifier,
    model: CasinoJackPotDetailViewModel,
    canScrollBackward: (Boolean) -> Unit,
    onScroll: (String) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // The snackbar data comes from the shared `SnackbarController` and is handed to `SnackBarHost`
    // in the scaffold slot. The screen shows whatever that controller currently holds.
    val snackbarState by SnackbarController.stateHolderFlow
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                title = TranslationsPrefService.general.casinoJackpot,
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onBackClick = onBack,
            )
        },
        snackbarHost = {
            SnackBarHost(data = snackbarState)
        },
    ) { paddingValues ->
        val uiState by model.uiState.collectAsState()
        // `uiState` is collected inside the scaffold body, so each new state recomposes this
        // block. `LoadingContainer` takes `uiState.isLoading` to decide on its loading display,
        // and the list is passed as its content.
        LoadingContainer(
            modifier = Modifier.fillMaxSize(),
            isLoading = uiState.isLoading,
        ) {
            // The caller's `onScroll` arrives in the list as `onLoad`. The scaffold's inner
            // padding goes on the list so rows start below the top bar.
            CasinoJackPotDetailList(
                uiState = uiState,
                modifier = Modifier.padding(paddingValues),
                onLoad = onScroll,
                canScrollBackward = canScrollBackward,
            )
        }
    }
}

/**
 * Lays out the jackpot cards in a `LazyColumn`, reports the list's backward-scroll ability to the
 * caller, and can overlay a bottom button when `showGamesButton` is true. The default is false, so
 * the button is drawn only when a caller asks for it.
 */
@Composable
private fun CasinoJackPotDetailList(
    uiState: JackpotDetailUiState,
    modifier: Modifier = Modifier,
    showGamesButton: Boolean = false,
    onLoad: (String) -> Unit = {},
    canScrollBackward: (Boolean) -> Unit,
) {
    // `remember` is keyed on `showGamesButton`, so a new argument value replaces the stored state.
    // Nothing else in this function writes to it.
    val showButton by remember(showGamesButton) { mutableStateOf(showGamesButton) }
    // The list state is created here, rather than inside `LazyColumn`, so that `canScrollBackward`
    // can be read from it in the effect below.
    val listState = rememberLazyListState()
    // The effect restarts only when `canScrollBackward` changes value. The caller therefore gets
    // one call per change, for example `true` once the first item scrolls partly off, and `false`
    // when the list is back at the top.
    LaunchedEffect(listState.canScrollBackward) {
        canScrollBackward(listState.canScrollBackward)
    }

    Box {
        // The 110.dp bottom content padding lets the last card scroll up past the area the overlay
        // button would cover.
        LazyColumn(
            modifier = modifier.padding(horizontal = spacingDefault),
            state = listState,
            contentPadding = PaddingValues(top = spacingListTop, bottom = 110.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Rows are built by index over `uiState.data`. An empty list produces no rows and no
            // placeholder.
            items(uiState.data.size) { index ->
                JackPotDetailItem(
                    data = uiState.data[index],
                    modifier = Modifier.padding(vertical = spacingSmall),
                )
            }
        }

        // This `Box` is declared after the list inside the same parent, so it draws on top of it,
        // pinned to the bottom with a `surface` background behind the button.
        if (showButton) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(start = spacingDefault, end = spacingDefault, bottom = spacingLarge, top = spacingButtonTop),
            ) {
                // The click always passes the same fixed provider code string to `onLoad`. It
                // never passes a value taken from the jackpot data.
                PrimaryButtonFilled(
                    text = TranslationsPrefService.general.goToJackpotGames,
                    Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .height(buttonHeight),
                    enabled = true,
                    onClick = { onLoad("amusnet") },
                )
            }
        }
    }
}

/**
 * Draws one jackpot card. The outer `Box` paints `primary`, and the inner gradient `Box` sits over
 * it. Because the inner box is shifted up by 1.dp, a 1.dp strip of `primary` shows along the
 * bottom edge. Inside, a half-transparent background image sits at the top end, and a column shows
 * the header, the animated amount, the provider mark, and the win section.
 */
@Composable
fun JackPotDetailItem(
    data: JackpotEntity.Casino,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = (-1).dp)
                .background(
                    Brush.verticalGradient(listOf(MaterialTheme.colorScheme.outlineVariant, MaterialTheme.colorScheme.surfaceContainer)),
                    MaterialTheme.shapes.medium,
                ),
        ) {
            Image(
                painter = painterResource(R.drawable.jackpot_item_bg),
                contentDescription = "JackPot",
                modifier = Modifier
                    .padding(top = spacingLarge, end = spacingXLarge)
                    .width(120.dp)
                    .align(Alignment.TopEnd)
                    .alpha(0.5f),
            )
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingDefault)
                        .padding(top = spacingDefault),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The logo is drawn only when `iconRes` is non-null. When it is null, the row
                    // holds just the winners group.
                    data.iconRes?.let { logo ->
                        Image(
                            painter = painterResource(logo),
                            contentDescription = "JackPot",
                            modifier = Modifier
                                .size(24.dp)
                                .fillMaxHeight(),
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The condition checks `wins`, but the number shown is `totalWinners`.
                        // When `wins` is zero or less, the label and count are both left out.
                        if (data.wins > 0) {
                            TotalWinnersLabel()
                            TotalWinnersText(
                                text = data.totalWinners.toString(),
                                modifier = Modifier.padding(start = 4.dp),
                            )
                        }
                    }
                }
                Column {
                    WinCountText(
                        amount = data.jackpotAmount,
                        currency = data.currency,
                        decimals = data.rounding,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacingMedium),
                    )
                    // The provider painter is loaded from `providerImage`, with `0` used when that
                    // field is null.
                    ProviderItem(
                        provider = painterResource(data.providerImage ?: 0),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacingProviderTop, bottom = spacingXLarge),
                    )
                }
                // The same `wins > 0` test as in the header picks the lower section. Positive wins
                // show the biggest-win and last-win cards. Otherwise a single no-winners card is
                // shown. A null date or user becomes an empty string before it reaches `WinCard`.
                if (data.wins > 0) {
                    Column(modifier = Modifier.padding(8.dp)) {
                        WinCard(
                            title = TranslationsPrefService.general.biggestWin,
                            amount = data.largestWin,
                            date = data.largestWinDate.orEmpty(),
                            userName = data.largestWinUser.orEmpty(),
                        )
                        WinCard(
                            title = TranslationsPrefService.general.lastWin,
                            modifier = Modifier.padding(top = spacingMedium),
                            amount = data.lastWin,
                            date = data.lastWinDate.orEmpty(),
                            userName = data.lastWinUser.orEmpty(),
                        )
                    }
                } else {
                    NoWinCard(modifier = Modifier.padding(spacingMedium))
                }
            }
        }
    }
}

@Composable
private fun ProviderItem(
    provider: Painter,
    modifier: Modifier = Modifier
) {
    // Centers the provider icon between two 24.dp divider lines, each kept 13.dp from the icon.
    // The icon is tinted `onSurfaceVariant` so it matches the lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LineDivider(
            modifier = Modifier
                .padding(end = 13.dp)
                .width(24.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Icon(
            painter = provider,
            contentDescription = "provider",
            modifier = Modifier,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        LineDivider(
            modifier = Modifier
                .padding(start = 13.dp)
                .width(24.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * One win summary in two rows. The top row holds the title and the formatted amount, and the
 * bottom row holds the date and the user label. Each row pushes its two texts to opposite ends
 * with `SpaceBetween`.
 */
@Composable
private fun WinCard(
    title: String,
    modifier: Modifier = Modifier,
    amount: Double,
    date: String,
    userName: String,
) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium)
            .padding(horizontal = spacingDefault)
            .fillMaxWidth(),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                WinnersItemTopText(title)
                // The amount uses the global `Config.currencyRounding` and the app-wide
                // `getCurrencyCode()`, not the card's `rounding` or `currency`. The two parts are
                // joined by `"%s %s"` into "<amount> <symbol>".
                WinnersItemTopText("%s %s".format(amount.formatGroupedDecimal(Config.currencyRounding), CurrencySymbols.currencyCodeFor(getCurrencyCode())))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The raw date string goes through `formatDate` before display. The user name is
                // inserted into the `R.string.id` format resource.
                WinnersItemBottomText(formatDate(date))
                WinnersItemBottomText(stringResource(R.string.id, userName))
            }
        }
    }
}

/**
 * Placeholder card for a jackpot without wins. It uses the same background, shape and horizontal
 * padding as `WinCard`, so both card types line up.
 */
@Composable
private fun NoWinCard(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium)
            .padding(horizontal = spacingDefault)
            .fillMaxWidth(),
    ) {
        // This text comes from `sportTranslations`, not from `general` like the other labels on
        // this screen.
        NoWinnersItemText(
            text = TranslationsPrefService.sportTranslations.jackpotNoWinnersYet,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Shows the jackpot total as an animated number followed by the currency symbol, centered in one
 * row.
 */
@Composable
private fun WinCountText(
    amount: Double,
    currency: String?,
    decimals: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `decimals` is the card's own `rounding`. The third argument is the negation of
        // `BuildConfigApp.IS_NEW_PLAT`, passed unchanged.
        AnimatedJackpotAmount(amount, decimals, !BuildConfigApp.IS_NEW_PLAT)
        // A null `currency` becomes an empty string before `CurrencySymbols.currencyCodeFor` looks
        // it up.
        Text(
            text = CurrencySymbols.currencyCodeFor(currency.orEmpty()),
            modifier = Modifier.padding(start = spacingMedium),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 21.sp,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * The total-winners label is dimmed to 30% alpha, so the bold count from `TotalWinnersText` next
 * to it stands out.
 */
@Composable
private fun TotalWinnersLabel(modifier: Modifier = Modifier) {
    Text(
        text = TranslationsPrefService.general.jackpotTotalWinners,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
private fun TotalWinnersText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Top-row text for `WinCard`. The larger top padding and small bottom padding here mirror
 * `WinnersItemBottomText`, so the two rows meet with two small gaps.
 */
@Composable
private fun WinnersItemTopText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(top = spacingDefault, bottom = spacingSmall),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Bottom-row text for `WinCard`, dimmed to 30% alpha, with padding mirrored from the top row.
 */
@Composable
private fun WinnersItemBottomText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(bottom = spacingDefault, top = spacingSmall),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Dimmed message text for `NoWinCard`. It is padded on all sides because it is the card's only
 * content and sets the card's height.
 */
@Composable
private fun NoWinnersItemText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(spacingDefault),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
        style = MaterialTheme.typography.bodyMedium,
    )
}
