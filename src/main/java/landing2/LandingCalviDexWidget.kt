/*
 * Renders a horizontally swipeable row of match cards for the landing screen, fed by a view
 * model's UI state. The top composable collects that state, shows nothing while loading, and hands
 * each page's LandingMatchInfoWrapper to a card built from a header, a teams-and-scores row and a
 * stakes row. Each card observes the match's LiveData, so scores, live markers and odds redraw as
 * the socket data changes. Favorite taps travel up as a callback that returns whether the change
 * was accepted, and the header flips its own icon only when it gets true. Loads are started from a
 * LaunchedEffect keyed on a global events-loaded flag.
 */
package landing2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import app.betting.stake.getPrimaryStakes
import app.betting.stake.isPellaDexAvailable
import app.fenvimex.FeatureFlags
import app.imageloading.LogoCategory
import app.stake.StakeRow
import app.theme.ThemeWrapper
import app.theme.toComposeColor
import app.ui.shimmer.ShimmerUI
import com.selvetia.app.application.landing.ui.matches.mix.viewmodel.LandingCalviDexWidgetViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.model.local.LandingMatchInfoWrapper
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.MatchWrapper
import com.selvetia.app.utils.AppUrls
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.app.utils.ScreenUtils
import com.selvetia.app.utils.SportIcons
import com.selvetia.casino.ui.icons.getUserProfileIcon
import com.selvetia.data.configs.Config
import com.selvetia.melbetgh.R
import dimens.chipSpacing
import dimens.contentSpacing
import dimens.edgeSpacing
import dimens.headerSpacing
import dimens.innerSpacing
import dimens.itemSpacing
import dimens.pageSpacing
import images.NetworkImage

/**
 * Horizontal pager of landing matches, each shown as a card with header, teams and stakes.
 */
@Composable
fun LandingCalviDexWidget(
    modifier: Modifier = Modifier,
    model: LandingCalviDexWidgetViewModel = hiltViewModel(),
    onMatchClick: (Match, Boolean) -> Unit,
    onMatchStatClick: (Match) -> Unit,
    onRequireAuth: () -> Unit
) {
    // Collected as State, so every new UI state from the view model recomposes the pager;
    // state.data holds one wrapper per page, in page order.
    val state by model.getUiState().collectAsState()
    // A process-wide flag from the UiStateManager singleton, read as false until the LiveData
    // emits, which makes the effect below pick refresh over the country load at first.
    val eventsLoadFinished by UiStateManager.getInstance().eventsLoadFinishedMutableLiveData.observeAsState(false)
    val context = LocalContext.current
    // The pager reads the page-count lambda on each layout, so it follows state.data.size as the
    // list grows or shrinks without the pager state being recreated.
    val pagerState = rememberPagerState { state.data.size }
    // remember is keyed on state.showLoading, so the holder is rebuilt whenever the flag changes
    // and this local always mirrors the latest value.
    val showLoading by remember(state.showLoading) { mutableStateOf(state.showLoading) }

    // Observing the mediator keeps it active for as long as the widget is composed; the value it
    // returns is not used here.
    model.getMediatorLiveData().observeAsState()

    // While loading, nothing is emitted, including the LaunchedEffect inside the column, so the
    // refresh or country load below only starts once showLoading is false.
    if (!showLoading) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The shimmer placeholder sits above the pager, so with maintenance on and data
            // present, both show together.
            if (state.showMaintenance) {
                MixedItemLoading()
            }

            // With an empty list no pager is composed, and the column holds at most the
            // placeholder.
            if (state.data.isNotEmpty()) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.padding(vertical = contentSpacing),
                    contentPadding = PaddingValues(start = itemSpacing, end = pageSpacing),
                ) { page ->
                    val wrapper = state.data[page]
                    // Each page gets its own card; the callbacks close over this widget's view
                    // model and context, so every card reports to the same model.
                    MixedGamesItem(
                        wrapper = wrapper,
                        modifier = Modifier.padding(end = pageSpacing),
                        onMatchClick = onMatchClick,
                        // Favorites can only be changed by a logged-in user
                        onFavoriteClick = { isFavorite, matchId ->
                            if (!FeatureFlags.isLoggedIn()) {
                                // A guest gets the auth prompt and a false result, so the header
                                // keeps its current icon.
                                onRequireAuth()
                                false
                            } else {
                                // isFavorite is the header's state before the tap; returning true
                                // tells the header to flip its icon to match.
                                model.toggleFavorite(isFavorite, matchId)
                                true
                            }
                        },
                        onMatchStatClick = onMatchStatClick,
                        onBetInactive = {
                            model.loadMatchesForCountry(ScreenUtils.getCountryIsoCode(context))
                        },
                    )
                }
            }

            // Keyed on the view model and the events flag, so it reruns each time
            // eventsLoadFinished changes: false calls refresh, true loads matches for the device's
            // country code. For example, a flag that starts false and later turns true runs
            // refresh first and then loadMatchesForCountry.
            LaunchedEffect(model, eventsLoadFinished) {
                if (eventsLoadFinished) {
                    model.loadMatchesForCountry(ScreenUtils.getCountryIsoCode(context))
                } else {
                    model.refresh()
                }
            }
        }
    }
}

/**
 * Loading placeholder shown in place of a match card
 */
@Composable
fun MixedItemLoading(modifier: Modifier = Modifier) {
    // One shimmer card 140 dp tall and full width, inset by edgeSpacing on both sides, stands in
    // for a match card.
    Row(
        modifier = modifier.padding(contentSpacing),
    ) {
        ShimmerUI.EmptyGameItem(
            modifier = Modifier.padding(start = edgeSpacing, end = edgeSpacing, bottom = itemSpacing).fillMaxWidth().height(140.dp),
        )
    }
}

/**
 * Card header with sport icon, country flag, championship name and action buttons
 */
@Composable
private fun MixMatchItemHeader(
    title: String,
    modifier: Modifier = Modifier,
    matchId: Int,
    statsCount: Int,
    showPellaDex: Boolean,
    isFavorite: Boolean,
    onFavoriteClick: (Boolean, Int) -> Boolean,
    onStatsClick: () -> Unit,
    onPellaDexClick: () -> Unit,
    icon: Painter? = null,
    countryLogoUrl: String? = null,
) {
    // Seeded from isFavorite only on first composition; later changes to isFavorite don't reset
    // it, so after a tap this local value drives both the icon and the next callback's argument.
    var favorite by remember { mutableStateOf(isFavorite) }

    Row(
        modifier = modifier.fillMaxWidth().fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The divider between sport icon and flag is drawn only when both a sport icon and a
        // country logo URL exist.
        if (icon != null) {
            // Light gray in dark mode, otherwise the theme's surfaceContainer color.
            val tint = if (ThemeWrapper.isDarkMode) {
                Color.LightGray
            } else {
                MaterialTheme.colorScheme.surfaceContainer
            }
            Icon(
                painter = icon,
                contentDescription = title,
                modifier = Modifier.padding(end = contentSpacing).size(20.dp),
                tint = tint,
            )

            if (countryLogoUrl != null) {
                VerticalDivider(
                    modifier = Modifier
                        .height(16.dp)
                        .padding(end = contentSpacing)
                        .clip(RoundedCornerShape(6.dp)),
                    color = ThemeWrapper.sportColors.mainBorder.toComposeColor(),
                )
            }
        }

        // Without a country URL the bundled flag drawable is shown, so this image fills its 20 dp
        // slot in every case.
        NetworkImage(
            data = countryLogoUrl ?: R.drawable.ic_flag_75,
            modifier = Modifier
                .size(20.dp)
                .clip(RoundedCornerShape(4.dp))
                .padding(end = innerSpacing),
            imageContentDescription = title,
            contentScale = ContentScale.FillWidth,
            crossfade = false,
        )

        // Weight 1 gives the title all the width left after the fixed-size icons and buttons,
        // cutting a long name to one line with an ellipsis.
        Text(title, Modifier.weight(1f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)

        // The PellaDex button appears only when the caller passes showPellaDex as true;
        // GameItemCard derives it from the config switch and the match's availability.
        if (showPellaDex) {
            IconButton(
                onClick = onPellaDexClick,
                modifier = Modifier.size(36.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_bet_builder_round),
                    contentDescription = title,
                    tint = ThemeWrapper.sportColors.pellaDexBoostColor.toComposeColor(),
                )
            }
        }

        // Needs both the global stats switch and a positive statsCount; a count of zero or below
        // hides the button.
        if (Config.isStatsEnabled && statsCount > 0) {
            IconButton(
                onClick = onStatsClick,
                modifier = Modifier.size(24.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_statistics_2_filled),
                    contentDescription = title,
                    tint = ThemeWrapper.sportColors.textShade.toComposeColor(),
                )
            }
        }

        // The favorite state flips only when the callback accepts the change
        IconButton(
            onClick = {
                if (onFavoriteClick(favorite, matchId)) {
                    // Flipped only after the callback returns true, so a rejected tap, such as a
                    // guest's, leaves the icon as it was.
                    favorite = !favorite
                }
            },
            modifier = Modifier.size(36.dp),
        ) {
            Icon(
                painter = painterResource(getFavoriteIcon(favorite)),
                contentDescription = title,
                modifier = Modifier.size(24.dp),
                tint = ThemeWrapper.sportColors.textShade.toComposeColor(),
            )
        }
    }
}

/**
 * Maps the favorite flag to the filled or outlined drawable id shown in the header button.
 */
private fun getFavoriteIcon(isFavorite: Boolean): Int {
    if (isFavorite) {
        return R.drawable.ic_favorite_filled
    }
    return R.drawable.ic_favorite_outlined
}

/**
 * Turns the pager's Match-based callbacks into the card's no-argument ones: the stats button calls
 * onMatchStatClick, the PellaDex button calls onMatchClick with true, and a tap on the card body
 * calls it with false.
 */
@Composable
private fun MixedGamesItem(
    wrapper: LandingMatchInfoWrapper,
    modifier: Modifier = Modifier,
    onMatchClick: (Match, Boolean) -> Unit,
    onFavoriteClick: (Boolean, Int) -> Boolean,
    onMatchStatClick: (Match) -> Unit,
    onBetInactive: () -> Unit = {},
) {
    GameItemCard(
        wrapper = wrapper,
        modifier = modifier.fillMaxWidth(),
        onFavoriteClick = onFavoriteClick,
        onClick = { onMatchStatClick(wrapper.match) },
        onTrue = { onMatchClick(wrapper.match, true) },
        onBetInactive = onBetInactive,
        onFalse = { onMatchClick(wrapper.match, false) },
    )
}

/**
 * Builds one card from the wrapper and keeps it in step with live data, taking match changes from
 * matchUpdateObservable and stake changes from the match's stakesUpdate signal.
 */
@Composable
private fun GameItemCard(
    wrapper: LandingMatchInfoWrapper,
    modifier: Modifier = Modifier,
    onFavoriteClick: (Boolean, Int) -> Boolean,
    onClick: () -> Unit,
    onTrue: () -> Unit,
    onBetInactive: () -> Unit = {},
    onFalse: () -> Unit = {},
){
    // Looked up once per card composition and kept across recompositions; only its id is used, to
    // choose the header's sport icon.
    var sport by remember { mutableStateOf(SocketDataManager.getInstance().getSportById(wrapper.match.id)) }
    // Until the observable emits, a new MatchWrapper around the given match is used, so the card
    // renders at once with the data it was handed.
    val matchWrapper by wrapper.match.matchUpdateObservable.observeAsState(MatchWrapper(wrapper.match))
    // Null until the first emission; only a true value makes the effect below rebuild the stakes.
    val stakesUpdate by matchWrapper.match.stakesUpdate.observeAsState()
    // The primary stakes are computed once here and afterwards replaced only by the effect below,
    // not on every recomposition.
    var stakesList by remember { mutableStateOf(matchWrapper.match.getPrimaryStakes()) }

    // Rebuilds the stakes when the match signals a stakes update
    LaunchedEffect(stakesUpdate) {
        // The flag on the match is cleared first to mark the update handled, then the list is
        // rebuilt; a later true emission reruns the effect.
        if (stakesUpdate == true) {
            matchWrapper.match.needStakesUpdate(false)
            stakesList = matchWrapper.match.getPrimaryStakes()
        }
    }

    // Runs on first composition and on each change of isBetActive; an inactive match calls
    // onBetInactive, which in the widget reloads matches for the country.
    LaunchedEffect(matchWrapper.match.isBetActive) {
        if (!matchWrapper.match.isBetActive) {
            onBetInactive()
        }
    }

    // A tap anywhere on the card body outside the header buttons calls onFalse, the match click
    // with false.
    Card(
        onClick = onFalse,
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = ThemeWrapper.sportColors.primaryTone.toComposeColor()),
    ) {
        // The title falls back to an empty string when championshipName is null; statsCount is
        // taken from headToHeadId, so the stats button shows only when that value is positive.
        MixMatchItemHeader(
            title = wrapper.championshipName ?: "",
            modifier = Modifier
                .height(40.dp)
                .padding(horizontal = itemSpacing, vertical = headerSpacing),
            matchId = wrapper.match.id,
            statsCount = wrapper.match.headToHeadId,
            showPellaDex = Config.showPellaDexIconOnEventRow &&
                    wrapper.match.isPellaDexAvailable(FeatureFlags.isLoggedIn()),
            isFavorite = wrapper.isFavorite,
            onFavoriteClick = onFavoriteClick,
            onStatsClick = onClick,
            onPellaDexClick = onTrue,
            icon = painterResource(SportIcons.getSportIcon(sport?.id)),
            countryLogoUrl = AppUrls.getLogoUrl(
                wrapper.countryLogoId,
                wrapper.match.id,
                wrapper.sportId,
                wrapper.defaultLanguageId,
                LogoCategory.COUNTRY,
            ),
        )

        HorizontalDivider(color = ThemeWrapper.sportColors.mainBorder.toComposeColor())
        // Given the observed wrapper rather than the original, so scores and live markers follow
        // each match update.
        MatchContent(matchWrapper)

        // Stakes come from the rebuilt list, while the blocked state is read live from the match's
        // betBlockedObservable.
        StakeRow(
            stakesList,
            wrapper.match,
            matchWrapper.match.betBlockedObservable,
            Modifier.padding(top = edgeSpacing, bottom = innerSpacing),
        )
    }
}

/**
 * Lays out home team, a centre column and away team with weights 1, 0.7 and 1, so the centre gets
 * 0.7 of 2.7, about 26%, of the row width. The centre shows period and scores for a live match,
 * else the start date and VS.
 */
@Composable
private fun MatchContent(
    wrapper: MatchWrapper,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(top = contentSpacing),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Team logos are shown only when both ids are present and none is a placeholder id with "_"
        val showLogo = remember {
            // Computed once and not recomputed, so logo ids that change later don't alter it.
            // Example: home id "abc" and away id "x_1" give false, and both sides fall back to the
            // sport icon.
            !wrapper.match.homeTeamLogoId.isNullOrEmpty() &&
                    !wrapper.match.awayTeamLogoId.isNullOrEmpty() &&
                    wrapper.match.homeTeamLogoId?.contains("_") != true &&
                    wrapper.match.awayTeamLogoId?.contains("_") != true
        }

        MatchContentHomeTeamItem(
            wrapper = wrapper,
            modifier = Modifier.weight(1f),
            showLogo = showLogo,
        )

        if (wrapper.match.isLiveNow) {
            MatchContentLiveInfoItem(
                wrapper = wrapper,
                modifier = Modifier.weight(0.7f),
            )
        } else {
            PreMatchContentInfoItem(
                wrapper = wrapper,
                modifier = Modifier.weight(0.7f),
            )
        }

        MatchContentAwayTeamItem(
            wrapper = wrapper,
            modifier = Modifier.weight(1f),
            showLogo = showLogo,
        )
    }
}

/**
 * Home column: logo and name centred, with live markers overlaid in a narrow column shifted 28 dp
 * left and 12 dp up.
 */
@Composable
private fun MatchContentHomeTeamItem(
    wrapper: MatchWrapper,
    modifier: Modifier = Modifier,
    showLogo: Boolean = false,
) {
    var sport by remember { mutableStateOf(SocketDataManager.getInstance().getSportById(wrapper.match.id)) }
    // The sport category icon URL, used as the logo whenever no team URL is passed.
    val logoUrl = AppUrls.getSportCategoryIconUrl(sport?.id)

    Row(
        modifier = modifier.padding(start = contentSpacing),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No team URL when showLogo is false, so TeamLogo shows the sport icon instead.
        val fullUrls = if (showLogo) {
            AppUrls.getLogoUrl(wrapper.match.homeTeamLogoId, wrapper.match.id, type = LogoCategory.TEAM)
        } else null

        Box(contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.fillMaxSize().padding(start = itemSpacing),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TeamLogo(Modifier, fullUrls, logoUrl)
                TeamName(
                    wrapper.match.homeCompetitorName ?: "",
                    Modifier.padding(top = contentSpacing),
                )
            }

            // Live markers are drawn beside the logo
            Column(
                modifier = Modifier.fillMaxWidth(0.3f).offset((-28).dp, (-12).dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Markers show only for live matches: a small sport icon for the home side's turn,
                // ice hockey player counts, and a red card badge.
                if (wrapper.match.isLiveNow) {
                    // Compared with true, so a null turn flag hides the icon.
                    if (wrapper.match.player1TurnVisible == true) {
                        Icon(painterResource(SportIcons.getSportIcon(wrapper.match.sportId)), null, Modifier.size(12.dp))
                    }

                    if (wrapper.match.hasIceHockeyData()) {
                        HockeyDifference(wrapper, true, Modifier)
                    }

                    if (wrapper.match.team1RedCards > 0) {
                        RedCard(wrapper.match.team1RedCards)
                    }
                }
            }
        }
    }
}

/**
 * Mirrors the home column, shifted 28 dp right with markers aligned to the end; the away turn is a
 * 6 dp dot in the primary color rather than a sport icon.
 */
@Composable
private fun MatchContentAwayTeamItem(
    wrapper: MatchWrapper,
    modifier: Modifier = Modifier,
    showLogo: Boolean = false,
) {
    var sport by remember { mutableStateOf(SocketDataManager.getInstance().getSportById(wrapper.match.id)) }
    val logoUrl = AppUrls.getSportCategoryIconUrl(sport?.id)

    Row(
        modifier = modifier.padding(end = itemSpacing),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val fullUrls = if (showLogo) {
            AppUrls.getLogoUrl(wrapper.match.awayTeamLogoId, wrapper.match.id, type = LogoCategory.TEAM)
        } else null

        Box(contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.fillMaxSize().padding(end = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TeamLogo(Modifier, fullUrls, logoUrl)
                TeamName(
                    wrapper.match.awayCompetitorName ?: "",
                    Modifier.padding(top = 4.dp),
                )
            }

            // Live markers are drawn beside the logo
            Column(
                modifier = Modifier.fillMaxWidth(0.3f).offset(28.dp, (-12).dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                if (wrapper.match.isLiveNow) {
                    if (wrapper.match.player2TurnVisible == true) {
                        Box(Modifier.padding(end = 8.dp).size(6.dp).background(MaterialTheme.colorScheme.primary, CircleShape))
                    }

                    if (wrapper.match.hasIceHockeyData()) {
                        HockeyDifference(wrapper, false, Modifier)
                    }

                    if (wrapper.match.team2RedCards > 0) {
                        RedCard(wrapper.match.team2RedCards)
                    }
                }
            }
        }
    }
}

/**
 * Pre-match centre: start date and time in one bordered chip above a thin "VS".
 */
@Composable
private fun PreMatchContentInfoItem(
    wrapper: MatchWrapper,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        // Both parts come from the same startDate and are joined with a space in the chip, date
        // first.
        val date = DateTimeUtils.formatDayMonth(wrapper.match.startDate)
        val time = DateTimeUtils.formatTime(wrapper.match.startDate)

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier
                    .padding(bottom = innerSpacing)
                    .background(ThemeWrapper.sportColors.mainBorder.toComposeColor(), RoundedCornerShape(2.dp))
                    .padding(horizontal = innerSpacing, vertical = chipSpacing)
                    .widthIn(min = 2.dp)
                    .wrapContentWidth(),
                text = "$date $time",
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp),
                maxLines = 1,
                color = ThemeWrapper.sportColors.textShade.toComposeColor(),
            )

            Text(
                modifier = Modifier,
                text = "VS",
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Thin),
                color = ThemeWrapper.sportColors.textTint.toComposeColor(),
            )
        }
    }
}

/**
 * Live match period, time and scores
 */
@Composable
private fun MatchContentLiveInfoItem(
    wrapper: MatchWrapper,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.background(ThemeWrapper.sportColors.liveScores.toComposeColor(), RoundedCornerShape(2.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_live_matches),
                contentDescription = "Landing Live Matches Icon",
                modifier = Modifier.padding(2.dp),
            )

            // Added time shows only when non-zero; for example, addedTime 3 gives " +3 '".
            val additionalTime = if (wrapper.match.addedTime != 0) {
                " +${wrapper.match.addedTime} '"
            } else ""

            // Volleyball-like sports use the match's own time text; otherwise 0 minutes gives an
            // empty string and, for example, 37 gives "37 '".
            val matchTime = when {
                wrapper.match.isCurrentMatchSportIsVolleyballOrSimilarView -> {
                    wrapper.match.getMatchTimeForALL()
                }
                wrapper.match.matchTime == 0 -> ""
                else -> "${wrapper.match.matchTime} '"
            }

            // The parts are joined with spaces even when empty, so when all three are empty the
            // string is only spaces and isNotBlank hides the label.
            val liveInfo = "${wrapper.match.shortNameHalf} $matchTime $additionalTime"
            if (liveInfo.isNotBlank()) {
                Text(
                    modifier = Modifier.padding(2.dp),
                    text = liveInfo,
                    style = MaterialTheme.typography.labelSmall,
                    maxLines = 1,
                    color = ThemeWrapper.sportColors.textShade.toComposeColor(),
                )
            }
        }

        MultiScoreView(wrapper)
    }
}

/**
 * Up to three score pairs in a row: the main score in textColor, then the current period score
 * when showHalfScore allows it, then the game score when canShowGame allows it, both in textShade.
 */
@Composable
private fun MultiScoreView(
    wrapper: MatchWrapper,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(top = pageSpacing),
        horizontalArrangement = Arrangement.Center,
    ) {
        // The main scores are turned into strings first, so formatScore only replaces a blank one
        // with 0.
        TeamsScore(
            home = formatScore(wrapper.match.homeTeamScore.toString()),
            away = formatScore(wrapper.match.awayTeamScore.toString()),
            modifier = Modifier,
            textColor = ThemeWrapper.sportColors.textColor,
        )

        // Both spacers are drawn even when the pair after them is hidden, so a hidden pair still
        // leaves its 4 dp gap.
        Spacer(modifier = Modifier.width(4.dp))

        if (wrapper.match.showHalfScore()) {
            TeamsScore(
                home = formatScore(wrapper.match.currentPeriodHomeHalfScore),
                away = formatScore(wrapper.match.currentPeriodAwayHalfScore),
                modifier = Modifier,
                textColor = ThemeWrapper.sportColors.textShade,
            )
        }

        Spacer(modifier = Modifier.width(4.dp))

        if (wrapper.match.canShowGame()) {
            TeamsScore(
                home = formatScore(wrapper.match.homeTeamGameScore),
                away = formatScore(wrapper.match.awayTeamGameScore),
                modifier = Modifier,
                textColor = ThemeWrapper.sportColors.textShade,
            )
        }
    }
}

/**
 * Renders "home:away", for example "2:1"; textColor is a color Int converted to a Compose color
 * when drawn.
 */
@Composable
private fun TeamsScore(
    home: String,
    away: String,
    modifier: Modifier = Modifier,
    textColor: Int = ThemeWrapper.sportColors.textShade
) {
    Text(
        modifier = modifier,
        text = "$home:$away",
        style = MaterialTheme.typography.labelLarge,
        color = textColor.toComposeColor(),
    )
}

/**
 * A 16 dp red card image with the count text centred over it.
 */
@Composable
private fun RedCard(
    cardNo: Int,
) {
    Box(
        modifier = Modifier.wrapContentSize(),
    ) {
        Image(
            painter = painterResource(R.drawable.new_red_card),
            contentDescription = "",
            modifier = Modifier.size(16.dp).align(Alignment.Center),
        )

        // The count is shown only for more than one card
        Text(
            text = if (cardNo > 1) cardNo.toString() else "",
            modifier = Modifier.fillMaxSize().align(Alignment.Center),
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

/**
 * Ice hockey player-count marker: the profile icon with the count on the outer side. Home reads
 * "x" plus difference.first after the icon, away reads difference.second plus "x" before it.
 * Example: a pair (5, 4) shows "icon x5" for home and "4x icon" for away.
 */
@Composable
private fun HockeyDifference(
    wrapper: MatchWrapper,
    inTeam1: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val difference = wrapper.match.iceHockeyDifferenceForCompetitors

        if (!inTeam1) {
            Text(
                text = "${difference.second}x",
                modifier = Modifier.padding(end = 2.dp),
                color = ThemeWrapper.sportColors.textShade.toComposeColor(),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.Default,
            )
        }

        Icon(
            painter = getUserProfileIcon(),
            contentDescription = "Promotion Fill",
            modifier = Modifier,
            tint = MaterialTheme.colorScheme.primaryContainer,
        )

        if (inTeam1) {
            Text(
                text = "x${difference.first}",
                modifier = Modifier.padding(start = 2.dp),
                color = ThemeWrapper.sportColors.textShade.toComposeColor(),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.Default,
            )
        }
    }
}

/** A score part as shown on the card; a missing one reads 0. */
private fun formatScore(score: String?): String = if (score.isNullOrBlank()) "0" else score

/** The team's logo, or the sport's when the team has none. */
@Composable
private fun TeamLogo(modifier: Modifier, teamLogoUrl: String?, sportLogoUrl: String?) {
    // A fixed 32 dp box with Fit scaling keeps team and sport logos at the same size.
    NetworkImage(
        data = teamLogoUrl ?: sportLogoUrl,
        modifier = modifier.size(32.dp),
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun TeamName(name: String, modifier: Modifier) {
    // Names wrap onto at most two centred lines, then end with an ellipsis.
    Text(
        text = name,
        modifier = modifier,
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
