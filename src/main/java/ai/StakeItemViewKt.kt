/*
 * Shows one betting stake as a classic Android MarketView inside a Compose row. AndroidView calls
 * the factory once to build and bind the view, and calls the update block on later recompositions
 * to rebind that same view. Both paths build a fresh MatchDataTransfer from the Match, so the view
 * always gets the current scores, team names, start date and comments.
 */
package ai

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.ObservableBoolean
import com.selvetia.app.application.betslipnew.datamodels.MatchDataTransfer
import com.selvetia.app.base.view.witgets.newest.MarketView
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Stake
import app.theme.ThemeWrapper
import app.util4.dpToPx

// Wraps a MarketView for a single stake, taking its weighted share of the row
@Composable
fun RowScope.StakeItemView(
    stake: Stake,
    match: Match,
    isBlocked: ObservableBoolean,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
) {
    // The weight is applied after the caller's modifier, so sibling items with equal weight split
    // the row evenly; for example, three stakes each get a third of the width.
    AndroidView(
        factory = { context -> createMarketView(stake, isSelected, isBlocked, match, context) },
        modifier = modifier.weight(1f),
        update = { marketView -> bindMarketView(stake, isSelected, isBlocked, match, marketView) }
    )
}

private fun createMarketView(
    stake: Stake,
    isSelected: Boolean,
    isBlocked: ObservableBoolean,
    match: Match,
    context: Context
): MarketView {
    // The background colour is read from the theme only when the view is created, and the update
    // path does not apply it again.
    val backgroundColor = ThemeWrapper.sportColors.boostTone8

    val marketView = MarketView(
        context = context,
        stakeCornerRadius = 10f.dpToPx(),
        backgroundColor = backgroundColor
    )

    // The view is bound straight away so that it shows the stake as soon as it is created.
    marketView.bindStake(
        stake,
        isSelected,
        MatchDataTransfer(
            sportId = match.sportId,
            homeTeamScore = match.homeTeamScore.orEmpty(),
            awayTeamScore = match.awayTeamScore.orEmpty(),
            homeTeamName = match.homeCompetitorName.orEmpty(),
            awayTeamName = match.awayCompetitorName.orEmpty(),
            startDate = match.startDate,
            matchComment = match.comments.orEmpty()
        )
    )

    return marketView
}

private fun bindMarketView(
    stake: Stake,
    isSelected: Boolean,
    isBlocked: ObservableBoolean,
    match: Match,
    marketView: MarketView
) {
    // This rebinds the existing view in place instead of creating a new one, so a changed stake or
    // selection updates what is already on screen.
    marketView.bindStake(
        stake,
        isSelected,
        MatchDataTransfer(
            sportId = match.sportId,
            homeTeamScore = match.homeTeamScore.orEmpty(),
            awayTeamScore = match.awayTeamScore.orEmpty(),
            homeTeamName = match.homeCompetitorName.orEmpty(),
            awayTeamName = match.awayCompetitorName.orEmpty(),
            startDate = match.startDate,
            matchComment = match.comments.orEmpty()
        )
    )
}
