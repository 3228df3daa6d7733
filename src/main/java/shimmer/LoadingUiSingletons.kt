/*
 * Holds a composable lambda that draws the skeleton of one match card. It renders a padded,
 * shimmering column of placeholder lines, a divider and two equal stake placeholders. The lambda
 * lives in an object, so it is created once when the object initializes and shared by every
 * caller.
 */
package shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.dividers.AppDivider
import dimens.contentPadding
import dimens.itemSpacing
import dimens.verticalPadding
import effects.shimmerEffect

object LoadingUiSingletons {
    /**
     * The shimmer is applied once to the whole Column, after the padding, so it covers every
     * placeholder line inside.
     */
    val singleMatchLoadingLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(
                    start = contentPadding,
                    top = verticalPadding,
                    end = contentPadding,
                    bottom = verticalPadding
                )
                .shimmerEffect()
        ) {
            // The three dp values are positional and must match SingleLineLoadingUi's parameter
            // order; each line passes a different set.
            SingleLineLoadingUi(Modifier, 10.dp, 30.dp, 5.dp)
            AppDivider()
            SingleLineLoadingUi(Modifier, 20.dp, 20.dp, 5.dp)
            SingleLineLoadingUi(Modifier, 10.dp, 5.dp, 15.dp)
            SingleLineLoadingUi(Modifier, 40.dp, 5.dp, 10.dp)
            // Both children have weight 1f, so they split the width equally and SpaceBetween has
            // no spare space to spread. Each child also keeps itemSpacing as end padding, which
            // leaves a gap after the second one too.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // padding comes before height, so the 50 dp applies inside the padding. Each stake
                // is therefore verticalPadding plus 50 dp tall; for example, 8 dp of padding gives
                // 58 dp.
                StakeLoadingUi(
                    Modifier
                        .padding(end = itemSpacing, top = verticalPadding)
                        .height(50.dp)
                        .weight(1f)
                )
                StakeLoadingUi(
                    Modifier
                        .padding(end = itemSpacing, top = verticalPadding)
                        .height(50.dp)
                        .weight(1f)
                )
            }
        }
    }
}
