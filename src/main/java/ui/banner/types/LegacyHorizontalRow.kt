/*
 * Lays out the items in a horizontally scrolling lazy row, wrapping each one in standardItemFrame
 * with the STANDARD frame type and the caller's content as builder. A single remembered list state
 * drives both the row and its snap fling behavior, so flings settle on item boundaries. Items are
 * composed lazily by index, and an empty list gives an empty row.
 */
package ui.banner.types

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.banner.defaults.BannerDefaults
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import language.LanguageCode

@Composable
fun LegacyHorizontalRow(
    data: List<*>,
    modifier: Modifier = Modifier,
    userScrollEnabled: Boolean = true,
    contentPadding: PaddingValues = BannerDefaults.contentPadding(),
    spacing: Dp = BannerDefaults.spacing(),
    reverseLayout: Boolean = false,
    content: @Composable (Any?) -> Unit,
) {
    // This same state must go to LazyRow and to rememberSnapFlingBehavior so that snapping
    // measures the row it controls.
    val state = rememberLazyListState()
    // Absolute spacing puts the same gap between items whatever the layout direction.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.Absolute.spacedBy(spacing),
        flingBehavior = rememberSnapFlingBehavior(state),
        userScrollEnabled = userScrollEnabled,
        content = {
            items(data.size) { index ->
                standardItemFrame(
                    item = data[index],
                    modifier = Modifier,
                    frameType = LanguageCode.STANDARD,
                    builder = content,
                )
            }
        },
    )
}
