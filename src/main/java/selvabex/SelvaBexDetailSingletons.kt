/*
 * Draws a static loading placeholder: one row holds a block 40% of the row's width beside a column
 * of three 30dp-high bars that narrow from 100dp to 90dp to 80dp. The layout is exposed both as a
 * composable function and as a stored composable lambda that calls it.
 */
package selvabex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.promo.AppColors

object SelvaBexDetailSingletons {

    object SelvaBexDetailContent {
        /**
         * The gap between the block and the bar column comes from AppColors.itemSpacing. None of
         * the boxes sets a background or has children, so they only reserve space and paint
         * nothing themselves.
         */
        @Composable
        fun content() {
            // Loading placeholder: a wide block next to a column of narrowing bars
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space = AppColors.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left placeholder block
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.40f)
                        .height(86.dp)
                )

                // Stacked placeholder bars
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .height(30.dp)
                            .width(100.dp)
                    )

                    Box(
                        modifier = Modifier
                            .height(30.dp)
                            .width(90.dp)
                    )

                    Box(
                        modifier = Modifier
                            .height(30.dp)
                            .width(80.dp)
                    )
                }
            }
        }
    }

    /**
     * Created once with the enclosing object, so every caller that needs a composable lambda
     * shares this one instance rather than wrapping content() again.
     */
    val contentLambda = @Composable { SelvaBexDetailContent.content() }
}
