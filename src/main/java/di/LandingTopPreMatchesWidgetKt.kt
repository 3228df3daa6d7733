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
import androidx.lifecycle.viewmodel.compose.viewModel
import app.promo.AppColors
import com.selvetia.app.application.landing.ui.matches.top.viewmodels.LandingTopPreMatchesWidgetViewModel
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.utils.CountryUtils
import com.selvetia.app.utils.SportIcons
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.contentSpacing
import dimens.defaultSpacing
import dimens.headerVerticalSpacing
import dimens.sectionSpacing
import app.fenvimex.FeatureFlags
import headers.SectionHeaderText
import images.iconPainter
import loading.LandingCategoriesLoadingUi
import loading.LiveMatchesItemListLoadingUi
import theme.ThemeSettings
import components.SportsTabsRow
import topmatches.TopMatchItemList
import app.sports.state.MatchListState
import app.sports.state.SportsListState
import app.di3.WebSocketClient

@Composable
fun LandingTopPreMatchesWidget(
    modifier: Modifier = Modifier,
    onMatchClick: (Event?, Event?) -> Unit,
    onRequireAuth: () -> Unit,
    onMatchStatClick: (Int?) -> Unit,
    model: LandingTopPreMatchesWidgetViewModel = viewModel()
) {
    val matchesData = model.matchesLiveData
    val isConnected = WebSocketClient.getInstance().isConnected
    // This is the value shown before the LiveData first emits: not loading, no sports, and the
    // connection flag as read during this composition.
    val widgetState by matchesData.observeAsState(SportsListState(false, null, isConnected, emptyList()))
    // Re-read only when widgetState.showLoadingState changes; while it is true the whole widget
    // stays hidden.
    val showLoadingState by remember(widgetState.showLoadingState) {
        mutableStateOf(widgetState.showLoadingState)
    }
    val context = LocalContext.current
    val eventsLoaded by UiStateManager.getInstance().eventsLoadFinishedMutableLiveData.observeAsState(false)
    // The result is discarded. Observing keeps the mediator active, so its sources are pulled only
    // while this widget is composed.
    model.matchesMediator.observeAsState()
    // Render only when there is a loading placeholder or sports to show. A finished load with no
    // sports leaves the widget empty.
    if (!showLoadingState && (widgetState.showLoading || widgetState.sportsList.isNotEmpty())) {
        val matchesState = model.topMatchesState.collectAsState()
        Column(modifier = modifier.fillMaxWidth()) {
            SectionHeader(
                title = TranslationsPrefService.sportTranslations.topMatches,
                icon = iconPainter(SportIcons.getTopMatchesIcon()),
                startPadding = sectionSpacing,
                topPadding = headerVerticalSpacing,
                endPadding = sectionSpacing,
                bottomPadding = headerVerticalSpacing,
                iconTint = if (ThemeSettings.getInstance().topMatchesIcon.isEnabled) Color.Unspecified else MaterialTheme.colorScheme.K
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
        // The key is compared by equality, so this runs on the first composition and on each
        // change to an empty list, not on every recomposition while the list stays empty.
        if (widgetState.sportsList.isEmpty()) {
            model.refreshSports()
        }
    }
    // This restarts when eventsLoaded flips. Until events are loaded the model only shows loading;
    // afterwards it initializes before it starts observing.
    LaunchedEffect(model, eventsLoaded) {
        if (eventsLoaded) {
            model.initialize()
            // The country code is read each time the effect runs, so matches follow the device's
            // current country.
            val countryCode = CountryUtils.getCountryIsoCode(context)
            model.observeMatchesForCountry(countryCode)
        } else {
            model.showLoading()
        }
    }
}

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
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = title,
                modifier = Modifier,
                tint = if (ThemeSettings.getInstance().sectionHeaderIcon.isEnabled) Color.Unspecified else iconTint
            )
        }
        // With an empty title only the icon is drawn.
        if (title.isNotEmpty()) {
            SectionHeaderText(title.trim(), Modifier.padding(start = defaultSpacing))
        }
    }
}

@Composable
private fun TextLabelNoMatch(
    text: String,
    style: TextStyle,
    modifier: Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Int = AppColors.getInstance().labelTextColor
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

@Composable
private fun TopMatchesItemList(
    state: State<MatchListState>,
    modifier: Modifier = Modifier,
    onRequireAuth: () -> Unit,
    model: LandingTopPreMatchesWidgetViewModel,
    onMatchStatClick: (Int?) -> Unit,
    onMatchClick: (Event?, Event?) -> Unit,
) {
        val matchState = state.value
        if (matchState.showLoading) {
            LiveMatchesItemListLoadingUi(modifier = Modifier.fillMaxWidth().padding(contentSpacing))
        }
        // A null list means nothing to show yet. An empty list shows the no-matches label. The
        // loading placeholder can appear together with either.
        if (!matchState.matchesList.isNullOrEmpty()) {
            TopMatchItemList(
                sportId = model.selectedSport?.id ?: 0,
                matchesList = matchState.matchesList,
                onMatchItemClick = { isFavorite, matchId ->
                    if (!FeatureFlags.isEnabled) {
                        onRequireAuth()
                        false
                    } else {
                        model.toggleFavorite(isFavorite, matchId)
                        true
                    }
                },
                modifier = modifier,
                onSportClick = onMatchStatClick,
                onMatchClick = onMatchClick,
            )
        } else if (matchState.matchesList != null) {
            TextLabelNoMatch(
                text = TranslationsPrefService.sportTranslations.liveNoMatches,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.ExtraLight),
                modifier = Modifier.fillMaxWidth().padding(vertical = sectionSpacing),
                fontSize = 12.sp,
                color = AppColors.getInstance().labelTextColor
            )
        }
    }

@Composable
private fun TopMatchesSportsTabsRow(
    state: SportsListState,
    modifier: Modifier = Modifier,
    model: LandingTopPreMatchesWidgetViewModel,
) {
    val context = LocalContext.current
    // The placeholder and the tabs are independent checks, so both can show at once.
    if (state.showLoading) {
        LandingCategoriesLoadingUi(modifier = Modifier.fillMaxHeight().padding(contentSpacing))
    }
    if (state.sportsList.isNotEmpty()) {
        SportsTabsRow(
            sportsList = state.sportsList,
            selectedTabIndex = model.selectedSport,
            modifier = modifier.fillMaxHeight(),
            onTabClick = { tab ->
                val code = CountryUtils.getCountryIsoCode(context)
                model.selectSport(code, tab)
            }
        )
    }
}
