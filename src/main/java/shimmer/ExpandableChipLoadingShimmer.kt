/*
 * Lays out a loading row of one ExpandedChipLoadingUI followed by two ChipLoadingUi. Each item,
 * including the last, gets itemSpacing end padding. The caller's modifier applies only to the Row;
 * the children get fresh modifiers.
 */
package shimmer

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import dimens.itemSpacing

@Composable
fun ExpandableChipLoadingUI(
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        ExpandedChipLoadingUI(
            Modifier.padding(end = itemSpacing),
        )

        ChipLoadingUi(
            Modifier.padding(end = itemSpacing),
        )

        ChipLoadingUi(
            Modifier.padding(end = itemSpacing),
        )
    }
}
