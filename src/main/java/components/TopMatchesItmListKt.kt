/*
 * Renders a vertical list from a mixed sequence of tournament and match entries: a tournament
 * entry becomes a header with a country logo, and a match entry becomes a clickable card. Each
 * card watches two observables on its match. One of them triggers a reload of the primary stakes,
 * and the other supplies the match object shown in the card header. The favorite, stats and click
 * callbacks pass unchanged from the list to each card. onMatchClick gets false for a tap on the
 * card body and true for the PellaDex icon.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.betting.stake.getPrimaryStakes
import app.betting.stake.isPellaDexAvailable
import app.fenvimex.FeatureFlags
import app.stake.StakeRow
import app.theme.ThemeWrapper
import app.theme.toComposeColor
import com.selvetia.app.model.local.LandingMatchInfoWrapper
import com.selvetia.app.model.local.TournamentListItem
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.MatchWrapper
import com.selvetia.app.utils.AppUrls
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.configs.Config
import dimens.contentSpacing as contentPadding
import dimens.defaultSpacing as itemBottomPadding
import dimens.itemSpacing
import app.imageloading.LogoCategory

@Composable
fun TopMatchesItemList(
    competitionPosition: Int,
    itemList: List<TournamentListItem>,
    onFavoriteClick: (Match, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onMatchStatClick: (Match) -> Unit,
    onMatchClick: (Match, Boolean) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Items are drawn in the order the caller supplies, and this Column is not lazy, so every
        // entry is composed at once.
        itemList.forEach { item ->
            when (item) {
                is TournamentListItem.TournamentItem -> {
                    val tournamentName = item.tournamentName
                    // A tournament entry without a name draws nothing at all, not even its logo.
                    if (tournamentName != null) {
                        // The same competitionPosition goes into the logo URL of every header in
                        // this list.
                        val url = AppUrls.getLogoUrl(
                            item.countryLogoId,
                            item.matchId,
                            competitionPosition,
                            item.defaultLanguageId,
                            LogoCategory.COUNTRY
                        )
                        TournamentItemHeader(
                            header = tournamentName,
                            image = url
                        )
                    }
                }

                is TournamentListItem.MatchItem -> {
                    // The bottom padding is added only to match cards, so a header sits directly
                    // on the card that follows it.
                    TopMatchItem(
                        wrapper = item.matchWrapper,
                        onFavoriteClick = onFavoriteClick,
                        onMatchStatClick = onMatchStatClick,
                        onMatchClick = onMatchClick,
                        modifier = Modifier.padding(bottom = itemBottomPadding)
                    )
                }
            }
        }
    }
}

@Composable
private fun TopMatchItem(
    wrapper: LandingMatchInfoWrapper,
    onFavoriteClick: (Match, Boolean) -> Unit,
    onMatchStatClick: (Match) -> Unit,
    onMatchClick: (Match, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // observeAsState has no initial value here, so stakesUpdate is null until the observable
    // emits, and the effect below then does nothing.
    val stakesUpdate by wrapper.match.stakesUpdate.observeAsState()
    // Read once at first composition and kept across recompositions; after that it changes only
    // through the effect below.
    var stakes by remember { mutableStateOf(wrapper.match.getPrimaryStakes()) }

    // Reloads the stakes once the match signals that they changed
    LaunchedEffect(stakesUpdate) {
        // The effect restarts only when stakesUpdate changes value. False and null skip the
        // reload, and the flag on the match is cleared before the stakes are read again.
        if (stakesUpdate == true) {
            wrapper.match.needStakesUpdate(false)
            stakes = wrapper.match.getPrimaryStakes()
        }
    }

    // A tap anywhere on the card calls onMatchClick with false; only the PellaDex icon in the
    // header passes true.
    Card(
        onClick = { onMatchClick(wrapper.match, false) },
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = ThemeWrapper.sportColors.primaryTone.toComposeColor()),
    ) {
        Column {
            // Formatted again on every recomposition of this Column.
            val startDate = DateTimeUtils.formatTicksDateTime(wrapper.match.startDate)
            // Until the first emission, the header gets a MatchWrapper built around this same
            // match, so matchUpdate is never null.
            val matchUpdate by wrapper.match.matchUpdateObservable.observeAsState(MatchWrapper(wrapper.match))
            val id = wrapper.match.id
            val isFavorite = wrapper.isFavorite
            // The icon appears only when the config switch is on and the match reports PellaDex as
            // available for the current login state.
            val showPellaDexIcon = Config.showPellaDexIconOnEventRow &&
                wrapper.match.isPellaDexAvailable(FeatureFlags.isLoggedIn())

            // The header shows the observed match, but all of its callbacks report wrapper.match.
            MatchItemHeader(
                id,
                matchUpdate.match,
                startDate,
                isFavorite,
                showPellaDexIcon,
                // The header toggles its icon only when the change can take effect, that is when signed in.
                onFavoriteClick = { favorite, _ -> onFavoriteClick(wrapper.match, favorite); FeatureFlags.isLoggedIn() },
                onMatchStatClick = { onMatchStatClick(wrapper.match) },
                onMatchPellaDexClick = { onMatchClick(wrapper.match, true) }
            )
            TopMatchesEventInfo(
                Modifier.padding(horizontal = contentPadding),
                wrapper.match.homeCompetitorName,
                wrapper.match.awayCompetitorName,
                wrapper.match.homeTeamLogoId,
                wrapper.match.awayTeamLogoId
            )
            // Stakes are only shown for matches that are not live
            if (!wrapper.match.isLiveNow) {
                // stakes is a delegated var, so the compiler cannot smart-cast it after this
                // check, which is why the next line still needs the emptyList fallback.
                if (!stakes.isNullOrEmpty()) {
                    StakeRow(
                        stakes ?: emptyList(),
                        wrapper.match,
                        wrapper.match.betBlockedObservable,
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = itemSpacing)
                    )
                }
            }
        }
    }
}
