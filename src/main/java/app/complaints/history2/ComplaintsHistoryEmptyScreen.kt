/*
 * Fills the space it is given with a centered placeholder for an empty complaints history: an
 * illustration, a title and a description. Both texts come from TranslationsPrefService.forms.
 */
package app.complaints.history2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.DrawableResources
import com.selvetia.data.prefs.TranslationsPrefService

@Composable
fun ComplaintsHistoryEmptyList(modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so padding added by the caller still
    // applies. The center arrangement places the group in the middle of the remaining space.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Unlike the texts below, this contentDescription is a fixed English string and is not
        // taken from TranslationsPrefService.
        Image(
            modifier = Modifier.height(144.dp),
            painter = painterResource(id = DrawableResources.ic_no_complaint_history),
            contentDescription = "Empty complaints history icon"
        )

        Text(
            modifier = Modifier.padding(top = 12.dp),
            text = TranslationsPrefService.forms.complaintFormEmptyStateTitle,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )

        // The texts set no textAlign, so a description that wraps keeps its lines start-aligned
        // inside a block that is itself centered.
        Text(
            modifier = Modifier.padding(top = 12.dp),
            text = TranslationsPrefService.forms.complaintFormEmptyStateDescription,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
