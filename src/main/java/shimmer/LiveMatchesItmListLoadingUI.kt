package shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.itemSpacing

/**
 * Renders a Jetpack Compose [LiveMatchesItmListLoadingUI] UI component without using XML.
 *
 * ### Return value
 * - This function does not return a value (Unit).
 *
 * @param modifier Compose modifier for size, padding, alignment, and interactions
 */
@Composable
fun LiveMatchesItmListLoadingUI(modifier: Modifier) {


    // Always renders exactly three placeholder cards, however many matches later load.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Each card gets a fresh Modifier, so the caller's modifier applies only to the Column.
        // The bottom itemSpacing also follows the last card.
        SingleMatchLoadingUi(
            modifier = Modifier
                .padding(
                    bottom = itemSpacing
                )
        )


        SingleMatchLoadingUi(
            modifier = Modifier
                .padding(
                    bottom = itemSpacing
                )
        )


        SingleMatchLoadingUi(
            modifier = Modifier
                .padding(
                    bottom = itemSpacing
                )
        )


    }
}
