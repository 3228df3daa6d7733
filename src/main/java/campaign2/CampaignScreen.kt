/*
 * Runs the whole campaign flow in one composable with three layers of local state: the paged
 * campaign list, one opened campaign's details, and that campaign's game list with an optional
 * search over it. When the game layer is set it takes the whole screen and returns early, so the
 * list and details are not composed beneath it. Otherwise a SharedTransitionLayout animates
 * between the list and the details, keyed on the opened campaign. Each layer installs its own
 * BackHandler, so system back clears the innermost state first. The view model's error and refresh
 * events are observed for as long as the screen stays composed.
 */
package campaign2

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.campaign.components.BetCumulativeCampaignItem
import app.campaign.components.CampaignItem
import app.consent2.AppDialogManager
import app.extensions.showGameDetails
import app.resources.ViewIds
import app.util4.ObserveAsEvents
import app.util4.activity
import auth.header.Header
import campaign.details.CampaignDetailsDataScreen
import campaign.details.SearchCampaignGameScreen
import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import com.selvetia.casino.domain.entity.campaign.CampaignEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.campaign.CampaignType
import com.selvetia.casino.feature.campaign.CampaignViewModel
import com.selvetia.casino.feature.campaign.allgames.CampaignDetailAllGames

/**
 * The campaigns screen: the list (feature/campaign's CampaignViewModel), a campaign's details, its
 * offered games and their search. Back steps out of the search, the games and the details in turn,
 * then leaves through onBack, which is onCampaignClicked where the caller gives no onBack. A
 * campaign's menu button (deposit, verification, all sports) goes out through
 * onProfileFragmentResults, all casino games through onDepositClicked (the profile hands its
 * all-casino-games action in there), and a joined campaign refreshes the caller through onRefresh.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun CampaignScreen(
    onCampaignClicked: () -> Unit = {},
    onDepositClicked: () -> Unit = {},
    onProfileFragmentResults: (NavigateAction) -> Unit = {},
    onRefresh: () -> Unit = {},
    onBack: () -> Unit = onCampaignClicked,
    model: CampaignViewModel = hiltViewModel(),
) {
    // The safe cast gives null when the context's activity is not an AppCompatActivity. openGame
    // then does nothing rather than failing.
    val activity = LocalContext.current.activity as? AppCompatActivity
    // Paging items collected from the view model's flow. The list reads itemCount and indexes into
    // them, which is also how paging learns which rows are on screen and loads further pages.
    val campaigns = model.stateFlow.collectAsLazyPagingItems()
    // The campaign whose details are shown; null shows the list. It is held with remember, so it
    // survives recomposition but not a configuration change.
    var opened by remember { mutableStateOf<CampaignEntity?>(null) }
    // Set from the details' seeCasinoGamesClick. While it is non-null, the game list replaces both
    // the list and the details.
    var games by remember { mutableStateOf<CampaignDetailsEntity?>(null) }
    // Only matters while games is set. True shows the search over those games instead of the full
    // game list.
    var searching by remember { mutableStateOf(false) }
    // Keyed on model, so the fetch runs once for each view model instance rather than on every
    // recomposition.
    LaunchedEffect(model) { model.fetchCampaigns() }
    // Each error string the view model emits is shown through the app's dialog manager.
    ObserveAsEvents(flow = model.errors) { AppDialogManager.showMessage(it) }
    // Each refresh event the view model emits is forwarded to the caller as it arrives.
    ObserveAsEvents(flow = model.refreshes) { onRefresh() }
    // Shared by every layer that opens a game, so game details always open through the hosting
    // activity.
    val openGame: (BaseGameEntity) -> Unit = { activity?.showGameDetails(it) }

    // Copied to a local val because a delegated var cannot be smart-cast; the local keeps the
    // non-null type inside the branch.
    val shownGames = games
    if (shownGames != null) {
        // Search takes priority over the full list; both draw on the same shownGames.
        if (searching) {
            // Back from search returns to the full game list, not to the details.
            BackHandler { searching = false }
            SearchCampaignGameScreen(campaignDetails = shownGames, onTrailingClick = { searching = false }, openGame = openGame)
        } else {
            // Clearing games shows the details again, because opened is still set underneath.
            BackHandler { games = null }
            CampaignDetailAllGames(
                campaignDetails = shownGames,
                openGame = openGame,
                onSearchClick = { searching = true },
                onBackClick = { games = null },
            )
        }
        // Returns early, so while games are shown the list and details below are not composed and
        // their BackHandlers are not registered either.
        return
    }
    // Wraps the list and the details so their cards can share element transitions. Each child gets
    // the AnimatedContent scope as its animatedVisibilityScope.
    SharedTransitionLayout {
        // Animates whenever opened changes, between null and a campaign or between two campaigns.
        // The lambda's campaign is the target state, which during a transition is not always the
        // current value of opened.
        AnimatedContent(targetState = opened, label = "campaign") { campaign ->
            if (campaign == null) {
                // At the list level, system back leaves the whole screen.
                BackHandler(onBack = onBack)
                Column(Modifier.fillMaxSize()) {
                    // The header's back arrow takes the same exit as system back.
                    Header(onBack = onBack)
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // One slot per item count. A slot whose item has not loaded yet, so that
                        // indexing returns null, draws nothing.
                        items(campaigns.itemCount) { index ->
                            val item = campaigns[index] ?: return@items
                            // Bet-cumulative campaigns get their own card, which is given no menu
                            // callback. Every other type uses CampaignItem, whose menu actions go
                            // straight out through onProfileFragmentResults.
                            if (item.type == CampaignType.BetCumulative) {
                                BetCumulativeCampaignItem(
                                    campaign = item,
                                    onSeeDetailsClick = { opened = it },
                                    animatedVisibilityScope = this@AnimatedContent,
                                    onClaimClick = model::joinCampaign,
                                )
                            } else {
                                // Both card kinds open the details by setting opened, and both
                                // join through the list's view model directly.
                                CampaignItem(
                                    campaign = item,
                                    onSeeDetailsClick = { opened = it },
                                    animatedVisibilityScope = this@AnimatedContent,
                                    onMenuClick = onProfileFragmentResults,
                                    onClaimClick = model::joinCampaign,
                                )
                            }
                        }
                    }
                }
            } else {
                // While details are shown, back closes them and returns to the list.
                BackHandler { opened = null }
                // Each campaign gets its own details view model, keyed by its id, so reopening the
                // same campaign reuses that model and two campaigns never share state. On close,
                // joined=true reloads the list so it reflects the change.
                CampaignDetailsDataScreen(
                    campaign = campaign,
                    model = hiltViewModel(key = "campaign/${campaign.getId()}"),
                    onBackClick = { joined ->
                        opened = null
                        if (joined) model.reload()
                    },
                    allSportsClick = { onProfileFragmentResults(NavigateAction.SportSection(ViewIds.sport)) },
                    onSportItemClick = {},
                    allCasinoGamesClick = onDepositClicked,
                    seeCasinoGamesClick = { games = it },
                    openGameClick = openGame,
                    animatedVisibilityScope = this@AnimatedContent,
                    onButtonClick = { onProfileFragmentResults(it.type.navigateAction) },
                )
            }
        }
    }
}
