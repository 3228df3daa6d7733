package com.selvetia.casino.feature.lobby.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.jackpot.cache.JackpotCache
import app.ui.button.IconButton
import appbar.AppBarConfig
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.routing.CasinoInnerRoute
import components.appComponents
import components.lobbyComponents
import dimens.screenPadding
import game.jackpot.ProviderCategory

/**
 * The lobby's jackpots on one page: the casino providers' jackpots (a tap opens that provider's
 * jackpots) and the jackpots with levels held in JackpotCache, whose games play on a tap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RelumJackpotListScreen(
    lobbyType: LobbyType,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onGameClick: (BaseGameEntity, List<BaseGameEntity>?) -> Unit,
    onJackpotClick: (ProviderCategory) -> Unit,
) {
    val title = CasinoInnerRoute.RelumJackpotList.title.orEmpty()
    val relumJackpots by JackpotCache.getRelumJackpots().collectAsState()
    // Sport jackpots belong to the sportsbook and are left out here, as in the lobby's widget.
    val providerJackpots = JackpotCache.getJackpotState().filter { it.type != ProviderCategory.Sport }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            appComponents.topBar.Content(
                Modifier.fillMaxWidth(),
                AppBarConfig(title = title, showBackButton = true, onBackClick = onBackClick),
                title,
                IconButton.NavigationButton(onClick = onBackClick),
                null,
                emptyList(),
                null,
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(screenPadding),
            verticalArrangement = Arrangement.spacedBy(screenPadding),
        ) {
            lobbyComponents().jackpots.Content(
                modifier = Modifier.fillMaxWidth(),
                jackpots = providerJackpots,
                onJackpotClick = { onJackpotClick(it.type) },
            )
            lobbyComponents().relumJackpots.Content(
                modifier = Modifier.fillMaxWidth(),
                jackpots = relumJackpots.values.flatten().distinctBy(RelumJackpotEntity::id),
                // This lobby has no page of one jackpot's games; its games are played from the row.
                onJackpotClick = {},
                onGameItemClick = onGameClick,
                onSeeAllClick = {},
            )
        }
    }
}
