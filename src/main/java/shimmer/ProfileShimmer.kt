/*
 * The profile's loading placeholder: a tall rounded header block followed by six menu-row blocks.
 * Each block is a Spacer clipped to a rounded shape and then given the shimmer effect.
 */
package shimmer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import effects.shimmerEffect

/** The profile's placeholder while it loads: the header card and a few menu rows. */
@Composable
fun ProfileShimmer(modifier: Modifier = Modifier) {
    Column(modifier.fillMaxSize().padding(16.dp)) {
        // The clip comes before shimmerEffect, so the shimmer is drawn only inside the rounded
        // corners.
        Spacer(Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(12.dp)).shimmerEffect())
        repeat(6) {
            // The top padding comes before the height, so each row takes 60.dp. The six rows add
            // 360.dp below the 120.dp header.
            Spacer(Modifier.padding(top = 12.dp).fillMaxWidth().height(48.dp).clip(RoundedCornerShape(8.dp)).shimmerEffect())
        }
    }
}
