package promotion.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.ui.animation.shimmerEffect
import t2.AppTheme

@Composable
fun PromotionShimmerItems(
    count: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // A count of zero or less draws no placeholders.
        repeat(count) {
            Spacer(
                modifier = Modifier
                    .background(AppTheme.colors.primaryText)
                    .alpha(.20f)
                    .height(165.dp)
                    .shimmerEffect()
            )
        }
    }
}
