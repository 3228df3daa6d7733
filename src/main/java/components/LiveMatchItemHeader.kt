/*
 * Draws the header row of a live match item: a short colored bar, a one-line time label, optional
 * live TV, PellaDex and stats icons, a spacer, and a favorite toggle at the end. All match data is
 * read from updatedMatch.match on each recomposition, so a new wrapper refreshes the label and
 * icon visibility. Which icons appear depends on Config flags, the login state and match fields.
 * The favorite state is held locally, starts from the isFavorite parameter, and changes only when
 * onFavoriteClick returns true.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.betting.stake.isPellaDexAvailable
import dimens.itemPadding as contentPadding
import dimens.thumbPadding as indicatorTopPadding
import dimens.spacingSmall as rowBottomPadding
import dimens.defaultSpacing as rowEndPadding
import app.fenvimex.FeatureFlags
import app.theme.toComposeColor
import app.theme.ThemeWrapper
import spacer.RowSpacer
import com.selvetia.app.model.websocket.data.response.MatchWrapper
import com.selvetia.data.configs.Config
import com.selvetia.melbetgh.R
import resources.icons.IconDrawables

/**
 * Each icon uses header as its contentDescription. The PellaDex and stats clicks go straight to
 * their callbacks.
 */
@Composable
fun LiveMatchItemHeader(header: String, id: Int, isFavorite: Boolean, modifier: Modifier = Modifier, onFavoriteClick: (Boolean, Int) -> Boolean, onMatchStatClick: () -> Unit, onMatchPellaDexClick: () -> Unit, updatedMatch: MatchWrapper) {
    // remember has no key, so the parameter is read only on first composition. A later isFavorite
    // value does not reset this state while the composable stays in the composition.
    var isFavorite by remember { mutableStateOf(isFavorite) }
    // Reading the match here rather than caching it means every new updatedMatch is reflected in
    // the time text and in which icons show.
    val match = updatedMatch.match
    // The row has a fixed 40dp height and no start padding, so the indicator bar sits flush with
    // the start edge.
    Row(modifier = modifier.fillMaxWidth().height(40.dp).padding(
        top = contentPadding,
        end = rowEndPadding,
        bottom = rowBottomPadding
    ), verticalAlignment = Alignment.CenterVertically) {
        // A 3dp by 18dp bar, rounded only on its end side, pushed down by indicatorTopPadding.
        Box(modifier = Modifier.padding(top = indicatorTopPadding).height(18.dp).width(3.dp).background(
            MaterialTheme.colorScheme.primary,
            RoundedCornerShape(topEnd = 3.dp, bottomEnd = 3.dp)
        ))

        // text
        val addedTime = if (match.addedTime != 0) " +${match.addedTime} '" else ""
        // The label reads as "<half> <time><added>". For example, half "1H", matchTime 45 and
        // addedTime 3 give "1H 45 ' +3 '".
        val shortNameHalf = match.shortNameHalf
        // Volleyball-like sports use matchTimeForALL as given. Other sports format matchTime with
        // a minute mark, and a matchTime of 0 gives an empty string.
        val matchTime = if (match.isCurrentMatchSportIsVolleyballOrSimilarView()) match.matchTimeForALL else if (match.matchTime != 0) "${match.matchTime} '" else ""
        // This overrides TextLabel's default two lines and text color. Long text is cut with an
        // ellipsis instead of growing the fixed-height row.
        TextLabel(modifier = Modifier.padding(start = contentPadding, end = rowBottomPadding), text = "$shortNameHalf $matchTime$addedTime", style = MaterialTheme.typography.bodySmall, maxLines = 1, color = ThemeWrapper.sportColors.textShade)

        // Live TV icon
        if (match.isHasLiveTv) Icon(
            painter = IconDrawables.drawable(R.drawable.ic_live_tv),
            contentDescription = header,
            modifier = Modifier.size(24.dp),
            tint = ThemeWrapper.sportColors.liveScores.toComposeColor()
        )

        // Spacer
        RowSpacer()

        // PellaDex icon
        if (Config.showPellaDexIconOnEventRow && match.isPellaDexAvailable(FeatureFlags.isLoggedIn())) {
            // The button exists only when the config flag is on and the match's availability check
            // passes. That check receives the current login state.
            IconButton(onClick = onMatchPellaDexClick, modifier = Modifier.size(32.dp)) {
                Icon(
                    painter = IconDrawables.drawable(R.drawable.ic_bet_builder_round),
                    contentDescription = header,
                    tint = ThemeWrapper.sportColors.pellaDexBoostColor.toComposeColor()
                )
            }
        }

        // Stats icon
        if (match.headToHeadId > 0 && Config.isStatsEnabled) {
            // Stats are offered only for a positive headToHeadId, and only when stats are enabled
            // in Config.
            IconButton(onClick = onMatchStatClick, modifier = Modifier.size(32.dp)) {
                Icon(
                    painter = IconDrawables.drawable(R.drawable.ic_statistics_2_filled),
                    contentDescription = header,
                    tint = ThemeWrapper.sportColors.textShade.toComposeColor()
                )
            }
        }

        // Favorite icon, toggled only when the click handler accepts the change
        IconButton(onClick = {
            if (onFavoriteClick(isFavorite, id)) isFavorite = !isFavorite
        }, modifier = Modifier.size(32.dp)) {
            // The drawable follows the local state, so an accepted toggle flips the icon right
            // away, with no need for a new isFavorite from the caller.
            Icon(
                painter = IconDrawables.drawable(
                    if (isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_outlined
                ),
                contentDescription = header,
                tint = ThemeWrapper.sportColors.textShade.toComposeColor()
            )
        }
    }
}
