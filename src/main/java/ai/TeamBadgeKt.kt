/*
 * Draws a team logo with a two-step fallback and shows the team name centred on one line.
 * TeamBadge keeps the current image source in remembered state, and each load error moves that
 * source from the team URL to the default URL and then to the bundled drawable. TeamNameText
 * stands on its own and cuts long names short with an ellipsis.
 */
package ai

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.melbetgh.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ui.components.image.ImageLoader

// Team logo component with fallback: first the default logo URL, then the bundled drawable
@Composable
fun TeamBadge(
    modifier: Modifier = Modifier,
    teamImageUrl: String? = null,
    defaultLogoUrl: String? = null
) {
    // The state is keyed on teamImageUrl, so a new URL resets the fallback chain, while
    // recompositions with the same URL keep whichever fallback was last reached.
    var imageSrc by remember(teamImageUrl) { mutableStateOf<Any?>(teamImageUrl) }

    Box(
        modifier = modifier.size(40.dp),
        contentAlignment = Alignment.Center
    ) {
        // When teamImageUrl is null, the 40dp box stays empty even if defaultLogoUrl is set.
        if (teamImageUrl != null) {
            ImageLoader(
                model = imageSrc,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.Fit,
                animatePlacementEnabled = false,
                onError = {
                    imageSrc = if (imageSrc == defaultLogoUrl) R.drawable.ic_team_default_logo else defaultLogoUrl
                }
            )
        }
    }
}

// Single-line team name
@Composable
fun TeamNameText(
    teamName: String,
    modifier: Modifier = Modifier
) {
    // The explicit fontWeight, fontSize and lineHeight take precedence over the values in style,
    // so the text renders at Medium weight.
    Text(
        text = teamName,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.ExtraLight)
    )
}
