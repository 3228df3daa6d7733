package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import apptheme.appColors
import apptheme.toComposeColor
import pelladex.pellaDexSettings
import betting.StakesRow
import cards.ClickableCard
import com.selvetia.app.model.local.LandingMatchInfoWrapper
import com.selvetia.app.model.local.TournamentListItem
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.MatchWrapper
import com.selvetia.app.utils.AppUrls
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.configs.Config
import dimens.contentPadding
import dimens.itemBottomPadding
import dimens.itemSpacing
import app.imageloading.LogoCategory
import matchext.mainStakes
import matchext.supportsPellaDex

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
        itemList.forEach { item ->
            when (item) {
                is TournamentListItem.TournamentItem -> {
                    val tournamentName = item.tournamentName
                    // Tournaments without a name get no header row, but their matches still render
                    // below.
                    if (tournamentName != null) {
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
    // Emits null until the match first posts a value, so only an explicit true triggers a reload.
    val stakesUpdate by wrapper.match.stakesUpdate.observeAsState()
    // Read once and kept across recompositions; later values come only from the effect below.
    var stakes by remember { mutableStateOf(wrapper.match.mainStakes()) }

    // Reloads the stakes once the match signals that they changed
    LaunchedEffect(stakesUpdate) {
        // The flag is cleared before reloading because the effect reruns only when the observed
        // value changes. A flag left at true would block the next signal.
        if (stakesUpdate == true) {
            wrapper.match.needStakesUpdate(false)
            stakes = wrapper.match.mainStakes()
        }
    }

    ClickableCard(
        modifier = modifier,
        color = appColors.cardBackground.toComposeColor(),
        shape = MaterialTheme.shapes.medium,
        onClick = { onMatchClick(wrapper.match, false) }
    ) {
        Column {
            val startDate = DateTimeUtils.parseTimeStampToDateYear(wrapper.match.startDate)
            // The initial wrapper around the current match lets the header draw before the
            // observable emits.
            val matchUpdate by wrapper.match.matchUpdateObservable.observeAsState(MatchWrapper(wrapper.match))
            val id = wrapper.match.id
            val isFavorite = wrapper.isFavorite
            // The icon needs both the global config switch and per-match bet builder support.
            val showPellaDexIcon = Config.showPellaDexIconOnEventRow &&
                wrapper.match.supportsPellaDex(pellaDexSettings)

            MatchItemHeader(
                id,
                matchUpdate.match,
                startDate,
                isFavorite,
                showPellaDexIcon,
                onFavoriteClick = onFavoriteClick,
                onStatisticsClick = { onMatchStatClick(wrapper.match) },
                onMatchClick = { onMatchClick(wrapper.match, true) }
            )
            CompetitorsRow(
                Modifier.padding(horizontal = contentPadding),
                wrapper.match.homeCompetitorName,
                wrapper.match.awayCompetitorName,
                wrapper.match.homeTeamLogoId,
                wrapper.match.awayTeamLogoId
            )
            // Stakes are only shown for matches that are not live
            if (!wrapper.match.isLiveNow) {
                // Empty and null stakes both hide the row, so no blank stakes strip is drawn.
                if (!stakes.isNullOrEmpty()) {
                    StakesRow(
                        stakes ?: emptyList(),
                        wrapper.match,
                        wrapper.match.betBlockedObservable,
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = itemSpacing),
                        { onMatchClick(wrapper.match, false) }
                    )
                }
            }
        }
    }
}
