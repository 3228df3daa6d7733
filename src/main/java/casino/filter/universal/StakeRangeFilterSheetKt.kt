/*
 * Builds a sheet for choosing a stake range from a lower and an upper value, with reset and apply
 * buttons at the bottom. Each edit goes straight out as a FilterLimits through onRangeChanged,
 * while reset and apply are separate callbacks, so the caller holds the pending range until apply.
 */
package casino.filter.universal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import casino.ui.buttons.FilterButtons
import filter.FilterLimits
import filter.radio.StakeRangeFilter
import app.promo.AppColors

/**
 * A null limits becomes bounds 0F to 100F when passed down, but a null selectedRange is passed
 * down as is.
 */
@Composable
fun StakeRangeSheet(
    title: String = "",
    minHint: String = "",
    maxHint: String = "",
    resetButtonText: String,
    applyButtonText: String,
    limits: FilterLimits? = null,
    selectedRange: FilterLimits? = null,
    onRangeChanged: (FilterLimits) -> Unit,
    onFilterReset: () -> Unit,
    onFilterApply: () -> Unit
) {
    // The outer box has no horizontal padding, so the range filter spans the full width, and only
    // the buttons get side and vertical padding.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {

        // This box adds no padding, so the bottom-aligned buttons in the outer box are drawn over
        // its lower edge.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {

            //Filter content
            StakeRangeFilter(
                title = title,
                minHint = minHint,
                maxHint = maxHint,
                limits = limits ?: FilterLimits(0F, 100F),
                selectedRange = selectedRange,
                onRangeChanged = onRangeChanged
            )
        }

        //Filter buttons reset and apply
        FilterButtons(
            modifier = Modifier
                .padding(
                    vertical = AppColors.verticalPadding,
                    horizontal = AppColors.horizontalPadding()
                )
                .align(Alignment.BottomCenter),
            resetText = resetButtonText,
            showText = applyButtonText,
            onFilterReset = onFilterReset,
            onFilterApply = onFilterApply
        )
    }
}
