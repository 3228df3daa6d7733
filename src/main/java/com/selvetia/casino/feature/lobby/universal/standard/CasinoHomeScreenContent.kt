/*
 * Renders the lobby as one vertically scrolling column with one CasinoLayoutComposer entry per
 * widget, in list order. The constructor captures the data and callbacks, and renderContent passes
 * the same lobby type, shimmer flag, slot contents and click handlers to every widget. The caller
 * owns scrollState, so the scroll position lasts only as long as the caller keeps that same
 * instance.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.casino.lobby.CasinoLayoutComposer
import com.selvetia.casino.domain.enums.LobbyType
import dimens.sectionSpacing
import widget.model.TopWinningGameEntityWrapper
import app.home.widgets.WidgetItem

/**
 * Encapsulates the content rendering logic for CasinoHomeScreen.
 */
internal class CasinoHomeScreenContent(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val widgets: List<WidgetItem>,
    private val lobbyType: LobbyType,
    private val showShimmer: Boolean,
    private val topContent: @Composable () -> Unit,
    private val middleContent: @Composable () -> Unit,
    private val bottomContent: @Composable () -> Unit,
    private val onFavoriteClick: (GameEntity) -> Unit,
    private val onShowAllGames: (GamesFeedEntity) -> Unit,
    private val onProviderClick: (ProviderEntity) -> Unit,
    private val onJackpotClick: (GameEntity) -> Unit,
    private val onShowAllArticles: (Any?) -> Unit,
    private val onGameClick: (GameEntity) -> Unit,
    private val onFilterClick: (ProviderFilterEntity) -> Unit,
    private val onTopWinningClick: ((TopWinningGameEntityWrapper) -> Unit)?
) {

    /**
     * Must be called from a composable context, since it emits the Column directly and keeps no
     * state of its own.
     */
    @Composable
    fun renderContent() {
        // spacedBy adds sectionSpacing between every pair of children, spacers included. With an
        // empty widgets list, only the two spacers are drawn, with one gap between them.
        Column(
            modifier = modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(sectionSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Paired with the call after the loop, so the widget list is bracketed on both sides.
            ContentSpacerPublic()

            //#region widgets content
            widgets.forEach { widget ->
                CasinoLayoutComposer(
                    widget,
                    lobbyType,
                    showShimmer,
                    Modifier.fillMaxWidth(),
                    topContent,
                    middleContent,
                    bottomContent,
                    onFavoriteClick,
                    onShowAllGames,
                    onProviderClick,
                    onJackpotClick,
                    onShowAllArticles,
                    onGameClick,
                    null,
                    onFilterClick,
                    {
                        // The wrapper gives the composer a non-null callback even when
                        // onTopWinningClick is null; in that case a tap does nothing.
                        onTopWinningClick?.invoke(it)
                    }
                )
            }
            //#endregion

            ContentSpacerPublic()
        }
    }
}
