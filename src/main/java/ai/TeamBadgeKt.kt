package ai

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.t_2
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
import ui.components.image.RemoteImage
import f4.k_2
import app.coroutine.c_2
import t4.o_2
import z4.j_2

// Team logo component with fallback: first the default logo URL, then the bundled drawable
@Composable
fun TeamBadge(
    modifier: Modifier = Modifier,
    teamImageUrl: String? = null,
    defaultLogoUrl: String? = null
) {
    // Keyed on teamImageUrl, so a new URL restarts the fallback chain from that URL.
    var imageSrc by remember(teamImageUrl) { mutableStateOf<Any?>(teamImageUrl) }

    Box(
        modifier = t_2.i(modifier, 40.dp),
        contentAlignment = c_2.a.e()
    ) {
        // With no team URL nothing is drawn, but the box still keeps its size.
        if (teamImageUrl != null) {
            // The first error switches to defaultLogoUrl, and an error while showing it switches
            // to the drawable. A null default takes one extra error to reach the drawable. A team
            // URL equal to the default goes there at once.
            RemoteImage(
                model = imageSrc,
                modifier = t_2.t(Modifier, 32.dp),
                contentScale = k_2.a.f(),
                crossfade = false,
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
    // Names never wrap, because maxLines is 1 and longer text falls to the overflow setting.
    Text(
        text = teamName,
        modifier = t_2.h(modifier),
        color = MaterialTheme.colorScheme.u(),
        fontSize = 13.sp,
        fontWeight = o_2.b.f(),
        textAlign = j_2.b.a(),
        lineHeight = 16.sp,
        overflow = z4.t_2.a.b(),
        maxLines = 1,
        style = MaterialTheme.typography.b().copy(fontWeight = o_2.b.d())
    )
}
