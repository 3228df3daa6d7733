/*
 * Lays out the casino home screen as one vertically scrolling column of widgets. Each WidgetItem
 * is drawn in list order by CasinoLayoutComposable at full width. Every user action from those
 * widgets goes straight back out through the matching callback parameter, so this function keeps
 * no state of its own. The scroll position lives in the ScrollState the caller passes in.
 */
package com.selvetia.casino.feature.lobby.base

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.enums.LobbyType
import dimens.widgetSpacing
import lobbylayout.CasinoLayoutComposable
import widget.model.TopWinningGameEntityWrapper
import app.home.widgets.WidgetItem

@Composable
private fun CasinoHomeContent(
    modifier: Modifier,
    scrollState: ScrollState,
    widgets: List<WidgetItem>,
    lobbyType: LobbyType,
    isLoggedIn: Boolean,
    onClick: (LobbyType, UICategoryEntity?) -> Unit,
    onAddFavorite: (CasinoGameEntityWrapper) -> Unit,
    onRemoveFavorite: (CasinoGameEntityWrapper) -> Unit,
    onCloseGameClick: (CasinoGameEntityWrapper) -> Unit,
    onSelectVariantClick: (LobbyType, CasinoGameEntityWrapper) -> Unit,
    onGamesDisplayChange: (LobbyType?, BannerEntity, List<GameEntity>, Int?) -> Unit,
    onCategorySelected: (LobbyType, GameCategoryEntity) -> Unit,
    onBannerGamePlayClick: (CasinoGameEntityWrapper) -> Unit,
    onShowProviderGames: (CasinoGameEntityWrapper) -> Unit,
    onShowPartnerGames: (PartnerDetailsEntity) -> Unit,
    onGameClick: (CasinoGameEntityWrapper) -> Unit,
    onTopWinningCardClick: ((TopWinningGameEntityWrapper) -> Unit)? = null
) {
    // The caller's modifier comes first and verticalScroll is added after it. spacedBy puts
    // widgetSpacing between every pair of children, EdgeSpacers included. With three widgets the
    // column has five children and four gaps. With an empty list it has two EdgeSpacers and one
    // gap.
    Column(
        modifier = modifier
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(widgetSpacing),
    ) {
        EdgeSpacer()
        // Each widget gets the same lobbyType and isLoggedIn, so they all render for one lobby and
        // login state.
        for (widget in widgets) {
            // onTopWinningCardClick is wrapped in a non-null lambda, so CasinoLayoutComposable
            // always gets a handler. When the caller passes null, tapping a top-winning card does
            // nothing.
            CasinoLayoutComposable(
                widget = widget,
                lobbyType = lobbyType,
                isLoggedIn = isLoggedIn,
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick,
                onAddFavorite = onAddFavorite,
                onRemoveFavorite = onRemoveFavorite,
                onCloseGameClick = onCloseGameClick,
                onSelectVariantClick = onSelectVariantClick,
                onGamesDisplayChange = onGamesDisplayChange,
                onCategorySelected = onCategorySelected,
                onBannerGamePlayClick = onBannerGamePlayClick,
                onShowProviderGames = onShowProviderGames,
                onShowPartnerGames = onShowPartnerGames,
                onGameClick = onGameClick,
                onTopWinningCardClick = {
                    onTopWinningCardClick?.invoke(it)
                }
            )
        }
        EdgeSpacer()
    }
}
