/*
 * Draws one header row for a match card: the start-date text on the left, then up to three 32 dp
 * icon buttons, one optional for the PellaDex action, one optional for statistics, and a favorite
 * toggle that is always shown. The favorite icon is driven by local state seeded from isFavorite,
 * and that state flips only after the caller's onFavoriteClick reports success. The other two
 * buttons forward their taps unchanged to the caller's lambdas.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.data.configs.Config
import com.selvetia.melbetgh.R
import app.promo.AppColors
import resources.icons.IconDrawables
import spacer.RowSpacer
import app.theme.toComposeColor
import app.theme.ThemeWrapper

@Composable
fun MatchItemHeader(
    matchId: Int,
    updatedMatch: Match,
    startDateDay: String,
    isFavorite: Boolean,
    showPellaDex: Boolean,
    modifier: Modifier = Modifier,
    onFavoriteClick: (Boolean, Int) -> Boolean,
    onMatchStatClick: () -> Unit,
    onMatchPellaDexClick: () -> Unit,
) {
    // Remembered without a key, so isFavorite is read only on first composition. Later values
    // passed in are ignored while this call stays in the composition.
    val isFavoriteState = remember { mutableStateOf(isFavorite) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(
                start = AppColors.horizontalPadding(),
                end = AppColors.horizontalPadding(), top = AppColors.spacingSmall, bottom = AppColors.itemSpacing
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The label is capped at one line, so a long date string is cut off rather than making the
        // 40 dp row taller.
        TextLabel(
            modifier = Modifier.padding(end = AppColors.itemSpacing),
            text = startDateDay,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 1,
            color = ThemeWrapper.sportColors.textColor
        )

        RowSpacer()

        // The PellaDex button is only composed when the caller asks for it. When it is hidden, the
        // remaining icons keep their order without leaving a gap.
        if (showPellaDex) {
            IconButton(onClick = { onMatchPellaDexClick() }, modifier = Modifier.size(32.dp)) {
                Icon(
                    painter = IconDrawables.drawable(resId = R.drawable.ic_bet_builder),
                    contentDescription = null
                )
            }
        }

        // Both checks must pass for the statistics button to appear. A head-to-head id of 0 or
        // below hides it even when Config.isStatsEnabled is true.
        if (updatedMatch.getHeadToHeadId() > 0 && Config.isStatsEnabled) {
            IconButton(onClick = { onMatchStatClick() }, modifier = Modifier.size(32.dp)) {
                Icon(
                    painter = IconDrawables.drawable(resId = R.drawable.ic_statistics),
                    contentDescription = null
                )
            }
        }

        // The handler receives the value before the toggle, plus matchId. If it returns false, the
        // icon and state stay as they were.
        IconButton(onClick = {
            // The state flips only when the handler accepts the change
            if (onFavoriteClick(isFavoriteState.value, matchId)) {
                isFavoriteState.value = !isFavoriteState.value
            }
        }, modifier = Modifier.size(32.dp)) {
            // The drawable follows the local state: filled when it is true, outlined when it is
            // false.
            Icon(
                painter = IconDrawables.drawable(resId = if (isFavoriteState.value) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_outlined),
                contentDescription = "FavoriteButton",
                tint = ThemeWrapper.sportColors.textColor.toComposeColor()
            )
        }
    }
}
