/*
 * Shows a landing-page section of live matches: a themed header, a row of sport tabs, and a list
 * of matches grouped by tournament. The view model supplies two state flows: `SportsListState`
 * drives whether the section and tabs appear, and `MatchListState` drives the list. A global
 * events-loaded flag decides whether the view model is initialised or kept loading. User actions
 * (tab clicks, favourites, refresh requests) are sent back to the same view model instance, which
 * is passed down explicitly. Each match card also observes the match's own live data for score,
 * stakes and betting state.
 */
package app.landing.livematches

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextButton
import app.betting.stake.getPrimaryStakes
import com.selvetia.app.application.landing.ui.matches.live.list.viewmodels.LandingLiveMatchesWidgetViewModel
import com.selvetia.app.application.main.MainActivity
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.model.local.LandingMatchInfoWrapper
import com.selvetia.app.model.local.TournamentListItem
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.MatchWrapper
import com.selvetia.app.utils.AppUrls
import com.selvetia.app.utils.SportIcons
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import dimens.contentSpacing as contentPadding
import dimens.defaultSpacing as defaultPadding
import dimens.headerVerticalSpacing as headerTopPadding
import dimens.itemPadding
import icons.iconPainter
import components.LiveMatchItemHeader
import components.SportsTabsRow as SportsTabs
import components.TopMatchesEventInfo
import app.stake.StakeRow
import app.sports.state.SportsListState
import app.sports.state.MatchListState
import components.TournamentItemHeader
import app.ui.shimmer.ShimmerUI
import app.imageloading.LogoCategory
import app.theme.ThemeWrapper
import app.theme.toComposeColor

/**
 * **LandingLiveMatchesWidget**
 *
 * Landing page widget that shows the **top live matches** with interactive elements.
 *
 * ## When shown
 * - Not shown while the local `isContentHidden` flag is `true` (initialised from the widget state).
 * - Otherwise shown if [SportsListState.showLoading] is `true`, or
 * - If [SportsListState.sportsList] is **not empty**.
 *
 * ## Events
 * - Observes [UiStateManager.getEventsLoadFinishedMutableLiveData].
 *   - When the events are **loaded** → [LandingLiveMatchesWidgetViewModel.initialize]
 *   - When the events are **not loaded** → [LandingLiveMatchesWidgetViewModel.showLoading]
 * - Activity result side-effect: none (no-op callback).
 *
 * ## Navigation
 * - To live menu (from “See all” CTA): [MainActivity] with:
 *   - `Intent.FLAG_ACTIVITY_NO_ANIMATION`
 *   - Extra `"navigateToMenu" = R.id.live`
 *
 * ## UI structure
 * 1) `SectionHeader` — “Top Live Matches” label + themed icon.
 * 2) `SportsTabsRow` — sport filter tabs, plus a loading indicator while `showLoading = true`.
 * 3) `LiveMatchesItmList` — loading list while `showLoading`, and:
 *    - If the list is not empty: grouped matches list (`LiveMatchesItemList`) with “See all” CTA when
 *      [MatchListState.showSeeAll] is `true`.
 *    - If the list is empty: “no matches” label.
 *    - If the list is null: nothing.
 *
 * @param modifier Optional modifier applied to the root container column of the widget.
 * @param onMatchClick Called when a match item is clicked.
 * @param onMatchStatClick Called when a match stats CTA is clicked.
 * @param onRequireAuth Called when an action needs a logged-in user.
 * @param model Widget-scoped ViewModel (Hilt).
 */

@Composable
fun LandingLiveMatchesWidget(
    modifier: Modifier = Modifier,
    onMatchClick: (Match, Boolean) -> Unit,
    onMatchStatClick: (Match) -> Unit,
    onRequireAuth: () -> Unit,
    model: LandingLiveMatchesWidgetViewModel = hiltViewModel()
) {
    // Despite its name, this holds the whole `SportsListState`, which decides both whether the
    // section shows and what the tabs row displays.
    val tabs by model.widgetStateFlow.collectAsState()

    // The initial value of false is used until the live data emits, so the effect below first sees
    // false.
    val eventsLoadedFlow by UiStateManager.getInstance().getEventsLoadFinishedMutableLiveData()
        .observeAsState(initial = false)

    // Keyed on `isMaintenance`, so the holder is rebuilt with the new value each time that flag
    // changes; nothing in this file assigns it otherwise, so it follows the maintenance flag.
    val isContentHidden = remember(tabs.isMaintenance) { mutableStateOf(tabs.isMaintenance) }

    // Keeps the live data observed while the widget is in composition
    model.liveDataMediator.observeAsState()

    // Restarts whenever eventsLoadedFlow or the model changes. Because the observed value starts
    // at false, the first run always calls showLoading, and initialize runs only after a
    // true arrives.
    LaunchedEffect(model, eventsLoadedFlow) {
        if (eventsLoadedFlow) {
            model.initialize()
        } else {
            model.showLoading()
        }
    }

    // For example, with maintenance off, `showLoading` false and an empty sports list, the widget
    // emits nothing at all, not even the header.
    if (!isContentHidden.value && (tabs.showLoading || tabs.sportsList.isNotEmpty())) {
        // The match list flow is collected only inside this branch, so it is not observed while
        // the section is hidden.
        val state by model.matchListFlow.collectAsState()
        val general = TranslationsPrefService.general
        Column(modifier = modifier) {
            // In dark mode the colour is Unspecified, and `SectionHeader` also ignores the colour
            // for its icon tint in dark mode, so this value only matters in light mode.
            SectionHeader(
                general.topMatchesLive,
                modifier = Modifier,
                icon = iconPainter(SportIcons.getLiveIcon()),
                paddingStart = contentPadding,
                paddingTop = headerTopPadding,
                paddingEnd = contentPadding,
                paddingBottom = itemPadding,
                color = if (ThemeWrapper.isDarkMode) {
                    Color.Unspecified
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            )
            // This is the private wrapper defined below, not the imported `SportsTabs` composable
            // it delegates to.
            SportsTabsRow(
                state = tabs,
                model = model,
                modifier = Modifier.padding(bottom = defaultPadding).fillMaxWidth(),
            )

            LiveMatchesItmList(
                model = model,
                state = state,
                onMatchClick = onMatchClick,
                onMatchStatClick = onMatchStatClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = itemPadding),
                onRequireAuth = onRequireAuth,
            )
        }
    }
}

/**
 * Tabs and the loading shimmer are checked independently, so while loading with a non-empty list
 * both appear, and with an empty list and no loading nothing is drawn.
 */
@Composable
private fun SportsTabsRow(
    state: SportsListState,
    model: LandingLiveMatchesWidgetViewModel,
    modifier: Modifier = Modifier,
) {
    if (state.sportsList.isNotEmpty()) {
        // The selected sport is read straight from the view model and highlighted in the tabs; a
        // tab click asks the view model to load that sport's matches.
        val selected = model.selectedSport
        SportsTabs(
            topSports = state.sportsList,
            modifier = modifier.fillMaxWidth(),
            sport = selected,
            onSportClick = {
                model.loadSportMatches(it)
            },
        )
    }

    // A 32dp placeholder bar stands in for the tabs while sports are loading.
    if (state.showLoading) {
        ShimmerUI.EmptyGameItem(
            modifier = Modifier.fillMaxWidth().padding(contentPadding).height(32.dp)
        )
    }
}

/**
 * Picks one of three outcomes from `matchesList`: non-empty shows the grouped list, empty but
 * non-null shows the no-matches label, and null shows nothing. The loading shimmer is independent
 * and can appear above any of them.
 */
@Composable
private fun LiveMatchesItmList(
    model: LandingLiveMatchesWidgetViewModel,
    state: MatchListState,
    onMatchClick: (Match, Boolean) -> Unit,
    onMatchStatClick: (Match) -> Unit,
    modifier: Modifier = Modifier,
    onRequireAuth: () -> Unit,
) {
    val context = LocalContext.current
    // The result callback is empty; the launcher exists only to start `MainActivity` from the "See
    // all" action, which opens the live menu without an animation.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    // Loading indicator above the matches while they are being loaded
    if (state.showLoading) {
        ShimmerUI.EmptyGameItem(modifier = Modifier.fillMaxWidth().padding(contentPadding).height(140.dp))
    }

    // The `!!` below depends on this check having already excluded null.
    if (!state.matchesList.isNullOrEmpty()) {
        val selected = model.selectedSport
        LiveMatchesItemList(
            sportId = selected?.id ?: 0,
            items = state.matchesList!!,
            modifier = modifier.fillMaxWidth(),
            // Returns whether the favorite state was toggled; anonymous users are asked to log in
            onFavoriteClick = { isFavorite, matchId ->
                if (!model.isUserLoggedIn()) {
                    // Returning false tells the caller that the favourite state was not changed,
                    // because the user has to log in first.
                    onRequireAuth()
                    false
                } else {
                    model.toggleFavorite(isFavorite, matchId)
                    true
                }
            },
            onMatchStatClick = onMatchStatClick,
            onMatchClick = onMatchClick,
            showSeeAll = state.showSeeAll,
            onSeeAll = {
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.putExtra("navigateToMenu", R.id.live)
                launcher.launch(intent)
            },
            onRefresh = {
                model.loadMatchesAfterDelay()
            },
        )
    } else if (state.matchesList != null) {
        // The explicit 12.sp overrides the font size in the passed style, and the colour is an Int
        // that `TextLabelNoMatch` converts to a Compose colour.
        TextLabelNoMatch(
            TranslationsPrefService.sportTranslations.liveNoMatches,
            MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
            Modifier.fillMaxWidth().padding(vertical = contentPadding),
            12.sp,
            ThemeWrapper.sportColors.textShade,
        )
    }
}

/**
 * Grouping comes purely from the order of the flat list: each tournament entry adds a header, and
 * the match entries after it add cards, in sequence. It is a plain Column, not a lazy list, so
 * every item is composed at once, and the "See all" button, if present, follows the last item.
 */
@Composable
private fun LiveMatchesItemList(
    sportId: Int,
    items: SnapshotStateList<TournamentListItem>,
    modifier: Modifier = Modifier,
    onFavoriteClick: (Boolean, Int) -> Boolean,
    onMatchStatClick: (Match) -> Unit,
    onMatchClick: (Match, Boolean) -> Unit,
    showSeeAll: Boolean = false,
    onSeeAll: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        items.forEach { item ->
            when (item) {
                is TournamentListItem.TournamentItem -> {
                    // A tournament entry whose name is null adds no header, so its matches appear
                    // straight after the previous group.
                    item.tournamentName?.let {
                        // The country logo URL combines the entry's logo, match and language ids
                        // with the selected sport id.
                        TournamentItemHeader(
                            header = it,
                            image = AppUrls.getLogoUrl(
                                item.countryLogoId,
                                item.matchId,
                                sportId,
                                item.defaultLanguageId,
                                LogoCategory.COUNTRY
                            )
                        )
                    }
                }

                is TournamentListItem.MatchItem -> {
                    // A missing championship name becomes an empty string, which the match header
                    // then shows as the header text.
                    TopMatchItem(
                        wrapper = item.matchWrapper,
                        championshipName = item.matchWrapper.championshipName ?: "",
                        modifier = Modifier.padding(bottom = defaultPadding),
                        onFavoriteClick = onFavoriteClick,
                        onMatchStatClick = onMatchStatClick,
                        onMatchClick = onMatchClick,
                        onRefresh = onRefresh,
                    )
                }
            }
        }
        // The button is aligned to the end of an otherwise centred column, with 8dp of end
        // padding.
        if (showSeeAll) {
            TextButton(
                onClick = onSeeAll,
                modifier = Modifier.padding(end = 8.dp).wrapContentWidth().align(Alignment.End),
            ) {
                Text(TranslationsPrefService.lobby.seeAll)
            }
        }
    }
}

/**
 * Combines three sources for one match: the stakes-update live data, the match-update live data
 * for score and betting state, and the wrapper's own match for click handling, live status and the
 * stakes row. A card click sends the match with false, while the header's extra action sends the
 * latest updated match with true.
 */
@Composable
private fun TopMatchItem(
    wrapper: LandingMatchInfoWrapper,
    championshipName: String,
    modifier: Modifier = Modifier,
    onFavoriteClick: (Boolean, Int) -> Boolean,
    onMatchStatClick: (Match) -> Unit,
    onMatchClick: (Match, Boolean) -> Unit,
    onRefresh: () -> Unit = {},
) {
    // Observed without an initial value, so the value is null until the live data emits.
    val updatedSharedFlow = wrapper.match.stakesUpdate.observeAsState()
    // Despite its name, this holds the primary stakes list, computed once when the card first
    // composes and then replaced by the effect below.
    val needsStakeUpdate = remember { mutableStateOf(wrapper.match.getPrimaryStakes()) }
    // Stakes are recalculated unless the match reports that no update is needed
    LaunchedEffect(updatedSharedFlow.value) {
        // Because the check is `!= false`, both null and true trigger a recalculation: null on the
        // first run and true on a later update. Only an explicit false skips it. The match's flag
        // is reset before the stakes are read again.
        if (updatedSharedFlow.value != false) {
            wrapper.match.needStakesUpdate(false)
            needsStakeUpdate.value = wrapper.match.getPrimaryStakes()
        }
    }

    // The card click passes the wrapper's match rather than the latest update, with false as the
    // flag.
    Card(
        onClick = { onMatchClick(wrapper.match, false) },
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = ThemeWrapper.sportColors.primaryTone.toComposeColor()),
    ) {
        Column {
            // Seeding with a wrapper of the current match makes `value` non-null from the first
            // composition, so `.value.match` is read below without null checks.
            val matchUpdateSharedFlow = wrapper.match.matchUpdateObservable
                .observeAsState(MatchWrapper(wrapper.match))

            // The stats and second-action callbacks read the observed value when clicked, so they
            // pass the most recent match update rather than the one seen at composition.
            LiveMatchItemHeader(
                header = championshipName,
                id = wrapper.match.id,
                isFavorite = wrapper.isFavorite,
                onFavoriteClick = onFavoriteClick,
                onMatchStatClick = { onMatchStatClick(matchUpdateSharedFlow.value.match) },
                onMatchPellaDexClick = { onMatchClick(matchUpdateSharedFlow.value.match, true) },
                updatedMatch = matchUpdateSharedFlow.value,
            )

            // Asks for a refresh once betting on the match is no longer active
            LaunchedEffect(matchUpdateSharedFlow.value.match.isBetActive) {
                // Keyed on `isBetActive`, so a change from true to false calls `onRefresh` once,
                // which leads to the view model's delayed reload. A null value does not trigger
                // it.
                if (matchUpdateSharedFlow.value.match.isBetActive == false) {
                    onRefresh()
                }
            }

            // Scores come from the latest match update, while the live check and stakes below use
            // the wrapper's match.
            val scoreMatch = matchUpdateSharedFlow.value.match
            TopMatchesEventInfo(
                Modifier.padding(horizontal = itemPadding),
                homeScore = scoreMatch.homeTeamScore,
                awayScore = scoreMatch.awayTeamScore,
                homeLogoUrl = scoreMatch.homeTeamLogoId,
                awayLogoUrl = scoreMatch.awayTeamLogoId,
            )

            // The stakes row is shown only while the wrapper's match reports itself live.
            if (wrapper.match.isLiveNow()) {
                StakeRow(
                    stakes = needsStakeUpdate.value,
                    match = wrapper.match,
                    isBlocked = wrapper.match.betBlockedObservable,
                )
            }
        }
    }
}

/**
 * The colour arrives as an Int and is wrapped with `Color(Int)`; the text is centred and cut off
 * with an ellipsis after two lines.
 */
@Composable
private fun TextLabelNoMatch(
    text: String,
    style: TextStyle,
    modifier: Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Int = ThemeWrapper.sportColors.textShade,
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color(color),
        fontSize = fontSize,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = style,
    )
}

/**
 * In dark mode the icon tint is Unspecified, so the painter keeps its own colours and `color` has
 * no effect; in light mode it falls back to `inverseSurface` when not given. The title text is
 * trimmed and limited to one line.
 */
@Composable
private fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    paddingStart: Dp = defaultPadding,
    paddingTop: Dp = contentPadding,
    paddingEnd: Dp = defaultPadding,
    paddingBottom: Dp = defaultPadding,
    color: Color = MaterialTheme.colorScheme.inverseSurface,
) {
    Row(
        modifier = modifier
            .padding(PaddingValues(paddingStart, paddingTop, paddingEnd, paddingBottom))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null icon the row contains only the title, which still keeps its start padding.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = text,
                modifier = Modifier,
                tint = if (ThemeWrapper.isDarkMode) Color.Unspecified else color,
            )
        }

        // An empty title gives an icon-only row; the icon's content description still uses the
        // same text.
        if (text.isNotEmpty()) {
            Text(
                text.trim(),
                Modifier.padding(start = defaultPadding),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
