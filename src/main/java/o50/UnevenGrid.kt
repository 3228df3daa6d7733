/*
 * Lays out count children produced by content, giving each one its index and an AppComponent built
 * from that index, and measures them with measureUnevenGrid. The layout carries a vertical
 * scrollable modifier with the default overscroll effect, and the scrollable flag turns it on or
 * off.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package o50

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.gestures.ScrollableDefaults

@Composable
fun UnevenGrid(
    count: Int,
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    content: @Composable (Int, AppComponent) -> Unit
) {
    val overscrollEffect = ScrollableDefaults.overscrollEffect()
    val scrollState = rememberScrollState()

    val modifier2 = modifier.scrollable(
        scrollState,
        orientation = Orientation.Vertical,
        overscrollEffect = overscrollEffect,
        enabled = scrollable,
    )

    Layout(
        modifier = modifier2,
        content = {
            repeat(count) {
                content(it, AppComponent(it))
            }
        },
        measurePolicy = remember {
            // Remembered without keys, so the same policy is reused on every recomposition. This
            // works because the policy captures none of this function's parameters.
            MeasurePolicy { measurables, constraints ->
                measureUnevenGrid(
                    measurables = measurables,
                    constraints = constraints,
                )
            }
        }
    )
}
