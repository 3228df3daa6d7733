package indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeWrapper
import app.theme.toComposeColor

/**
 * One dot per page of a pager; the current page's dot is drawn in the accent colour, the others
 * in the muted text colour.
 */
@Composable
fun PagerIndicator(pageCount: Int, pagerState: PagerState, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(pageCount) { page ->
            val color = if (page == pagerState.currentPage) {
                ThemeWrapper.sportColors.accentColor
            } else {
                ThemeWrapper.sportColors.textTint
            }
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(color.toComposeColor(), CircleShape)
            )
        }
    }
}
