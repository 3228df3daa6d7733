/*
 * Defines a shared Compose overlay lambda that draws a lock icon centered on a circle filled with
 * the theme background color at 70% opacity. Its receiver is AnimatedVisibilityScope, so it is
 * meant to be passed as content to an animated-visibility call.
 */
package app.campaign.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import resources.icons.IconDrawables
import app.resources.DrawableResources

/**
 * Because this is an object, the lambda is created once, on first access, and every caller shares
 * that instance.
 */
internal object BetCampaignSingletons {
    // Lock icon over a translucent circle, shown while a campaign is locked.
    internal val lockedOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.background(MaterialTheme.colorScheme.background.copy(alpha = 0.7f), CircleShape)
        ) {
            // The Box has no size modifier, so it wraps the icon and the circle is sized by the
            // icon.
            Icon(
                painter = IconDrawables.drawable(resId = DrawableResources.campaign_locked_ic),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
