/*
 * Holds three composable lambdas that ignore their arguments and each render one EmptyItem. They
 * differ only in the modifier chain they build, from fixed DpConverter sizes or from
 * BannerItems.mediumRangeValue().
 */
package app.ui.shimmer

import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.u
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.banner.types.BannerItems
import language.LanguageCode
import lazylist.ListItemScope
import model.ShimmerKind
import dimens.DpConverter

object ShimmerComposables {
    
    val shimmerListItemLambda: @Composable (ListItemScope.(Int) -> Unit) = { _ ->
        EmptyItem(
            modifier = Modifier.i(DpConverter.of(220)).h(),
        )
    }
    
    val shimmerItemLambda: @Composable (ListItemScope.(Int) -> Unit) = { _ ->
        EmptyItem(
            modifier = Modifier.u(
                BannerItems.mediumRangeValue()
            ),
        )
    }
    
    /**
     * Uses the same two modifier calls as the list-item lambda, but in reverse order and with 200
     * instead of 220.
     */
    val shimmerBoxLambda: @Composable ((Int, LanguageCode<*>, ShimmerKind) -> Unit) = { _, _, _ ->
        EmptyItem(
            modifier = Modifier.h().i(DpConverter.of(200)),
        )
    }
}
