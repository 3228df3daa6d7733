package app.campaign.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.melbetgh.R
import lottie.LottieImage

/** Shown over a bet-cumulative campaign's card while its current point waits to be credited: the loading animation. */
@Composable
fun PendingPointAnimation(modifier: Modifier = Modifier) {
    LottieImage(R.raw.loading, modifier)
}
