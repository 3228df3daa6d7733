/*
 * Renders a top-matches section: a header, a row of sport tabs and the match list for the selected
 * sport, with shimmers while either part loads. The entry composable reads sports from a LiveData
 * and matches from a StateFlow on the view model, and passes each to its own private child.
 * Effects drive loading: once UiStateManager reports events loaded, the model is initialized and
 * then asked to observe matches for the device country; until then it is put into its loading
 * state. Tab clicks and favorite clicks go back to the model, and favorite clicks from users who
 * are not logged in go to onRequireAuth instead.
 */
package di

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.app.application.landing.ui.matches.top.viewmodels.LandingTopPreMatchesWidgetViewModel
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.ScreenUtils
import com.selvetia.app.utils.SportIcons
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.contentSpacing
import dimens.defaultSpacing
import dimens.headerVerticalSpacing
import dimens.sectionSpacing
import app.fenvimex.FeatureFlags
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import app.theme.ThemeWrapper
import app.ui.shimmer.ShimmerUI
import icons.iconPainter
import components.SportsTabsRow
import components.TopMatchesItemList as TopMatchItemList
import app.sports.state.MatchListState
import app.sports.state.SportsListState
import app.di3.WebSocketClient

/**
 * Shows nothing while in maintenance, and also when the sports list is empty and nothing is
 * loading; the effects below still run in every case.
 */
@Composable
fun LandingTopPreMatchesWidget(
    modifier: Modifier = Modifier,
    onMatchClick: (Match, Boolean) -> Unit,
    onRequireAuth: () -> Unit,
    onMatchStatClick: (Match) -> Unit,
    model: LandingTopPreMatchesWidgetViewModel = hiltViewModel()
) {
    val matchesData = model.matchesLiveData
    // Read once per composition and not observed; it only seeds the fallback state below.
    val isConnected = WebSocketClient.getInstance().isConnected
    // Fallback used until the LiveData has a value; its empty sports list triggers the sports load
    // in the first effect.
    val widgetState by matchesData.observeAsState(SportsListState(false, null, isConnected, emptyList()))
    // Re-read only when widgetState.isMaintenance changes; while it is true the whole widget
    // stays hidden.
    val showLoadingState by remember(widgetState.isMaintenance) {
        mutableStateOf(widgetState.isMaintenance)
    }
    val context = LocalContext.current
    val eventsLoaded by UiStateManager.getInstance().eventsLoadFinishedMutableLiveData.observeAsState(false)
    // The returned state is never read; observing gives the mediator an active observer for as
    // long as this composable is composed.
    model.matchesMediatorLiveData.observeAsState()
    // Example: isMaintenance false, showLoading false and two sports gives true, so the section
    // renders; isMaintenance true hides it whatever the other fields hold.
    if (!showLoadingState && (widgetState.showLoading || widgetState.sportsList.isNotEmpty())) {
        // collectAsState with no initial value needs a StateFlow and recomposes on each emission.
        val matchesState = model.uiStateLiveData.collectAsState()
        Column(modifier = modifier.fillMaxWidth()) {
            // In dark mode the tint is Color.Unspecified, so the icon keeps its own colors;
            // SectionHeader applies the same check again.
            SectionHeader(
                title = TranslationsPrefService.sportTranslations.topMatches,
                icon = iconPainter(SportIcons.getTopMatchesIcon()),
                startPadding = sectionSpacing,
                topPadding = headerVerticalSpacing,
                endPadding = sectionSpacing,
                bottomPadding = headerVerticalSpacing,
                iconTint = if (ThemeWrapper.isDarkMode) Color.Unspecified else MaterialTheme.colorScheme.onSurfaceVariant
            )
            TopMatchesSportsTabsRow(
                state = widgetState, modifier = Modifier.fillMaxHeight().padding(bottom = defaultSpacing),
                model = model
            )
            TopMatchesItemList(
                state = matchesState,
                modifier = Modifier.fillMaxWidth().padding(horizontal = contentSpacing),
                onRequireAuth = onRequireAuth,
                model = model,
                onMatchStatClick = onMatchStatClick,
                onMatchClick = onMatchClick
            )
        }
    }
    // Ask for the sports again whenever the list turns out empty
    LaunchedEffect(widgetState.sportsList) {
        if (widgetState.sportsList.isEmpty()) {
            model.loadTopSportsIfNeeded()
        }
    }
    // Keyed on eventsLoaded, so the effect restarts when it flips: false puts the model into
    // loading, true initializes it before matches are observed.
    LaunchedEffect(model, eventsLoaded) {
        if (eventsLoaded) {
            model.initialize()
            // The country code is read each time the effect runs with events loaded.
            val countryCode = ScreenUtils.getCountryIsoCode(context)
            model.observeMatchesForCountry(countryCode)
        } else {
            model.showLoading()
        }
    }
}

/**
 * Lays out an optional icon and a one-line bold title in a full-width row; with no icon and an
 * empty title the row holds only its padding.
 */
@Composable
private fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    startPadding: Dp = defaultSpacing,
    topPadding: Dp = sectionSpacing,
    endPadding: Dp = defaultSpacing,
    bottomPadding: Dp = defaultSpacing,
    iconTint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
) {
    Row(
        modifier = modifier
            .padding(PaddingValues(startPadding, topPadding, endPadding, bottomPadding))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title doubles as the icon's content description.
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = title,
                modifier = Modifier,
                tint = if (ThemeWrapper.isDarkMode) Color.Unspecified else iconTint
            )
        }
        // The title is trimmed only for display; the emptiness check uses the untrimmed string, so
        // a title of only spaces still renders an empty Text.
        if (title.isNotEmpty()) {
            Text(
                title.trim(),
                Modifier.padding(start = defaultSpacing),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Centered text of up to two lines, ellipsized; color is a packed ARGB Int turned into a Compose
 * Color.
 */
@Composable
private fun TextLabelNoMatch(
    text: String,
    style: TextStyle,
    modifier: Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Int = ThemeWrapper.sportColors.textShade
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color(color),
        fontSize = fontSize,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = style
    )
}

/**
 * Chooses from the match state: the shimmer shows whenever showLoading is set, even beside a list;
 * a non-empty list renders items; an empty list shows the no-matches label; a null list shows
 * nothing.
 */
@Composable
private fun TopMatchesItemList(
    state: State<MatchListState>,
    modifier: Modifier = Modifier,
    onRequireAuth: () -> Unit,
    model: LandingTopPreMatchesWidgetViewModel,
    onMatchStatClick: (Match) -> Unit,
    onMatchClick: (Match, Boolean) -> Unit,
) {
        val matchState = state.value
        if (matchState.showLoading) {
            ShimmerUI.EmptyGameItem(modifier = Modifier.fillMaxWidth().padding(contentSpacing).height(140.dp))
        }
        if (!matchState.matchesList.isNullOrEmpty()) {
            // competitionPosition receives the selected sport's id, or 0 when no sport is
            // selected.
            TopMatchItemList(
                competitionPosition = model.selectedSport?.id ?: 0,
                itemList = matchState.matchesList!!,
                onFavoriteClick = { match, isFavorite ->
                    if (!FeatureFlags.isLoggedIn()) {
                        // Users who are not logged in go to the auth callback, and the favorite is
                        // not toggled.
                        onRequireAuth()
                    } else {
                        model.toggleFavorite(isFavorite, match.id)
                    }
                },
                modifier = modifier,
                onMatchStatClick = onMatchStatClick,
                onMatchClick = onMatchClick,
            )
        } else if (matchState.matchesList != null) {
            // Reached only for an empty, non-null list.
            TextLabelNoMatch(
                text = TranslationsPrefService.sportTranslations.liveNoMatches,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.ExtraLight),
                modifier = Modifier.fillMaxWidth().padding(vertical = sectionSpacing),
                fontSize = 12.sp,
                color = ThemeWrapper.sportColors.textShade
            )
        }
    }

/**
 * Shows a 32dp shimmer while sports load, and the tabs once the list is non-empty; both can appear
 * together.
 */
@Composable
private fun TopMatchesSportsTabsRow(
    state: SportsListState,
    modifier: Modifier = Modifier,
    model: LandingTopPreMatchesWidgetViewModel,
) {
    val context = LocalContext.current
    if (state.showLoading) {
        ShimmerUI.EmptyGameItem(modifier = Modifier.fillMaxWidth().padding(contentSpacing).height(32.dp))
    }
    if (state.sportsList.isNotEmpty()) {
        // On each click the country code is read fresh and passed with the tapped tab to
        // selectSportWithDelay.
        SportsTabsRow(
            topSports = state.sportsList,
            modifier = modifier.fillMaxHeight(),
            sport = model.selectedSport,
            onSportClick = { tab ->
                val code = ScreenUtils.getCountryIsoCode(context)
                model.selectSportWithDelay(code, tab)
            }
        )
    }
}
