/*
 * Renders the maintenance screen inside BaseScreen. A non-blank subtitle is loaded by ImageLoader
 * as a full-screen image. Otherwise a scrollable default layout shows the logo, the maintenance
 * icon, a title, a description and a support button. The onClick callback passes unchanged to that
 * button, so it can only fire in the default layout.
 */
package maintenance2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.authentication.base.BaseScreen
import app.resources.DrawableResources
import app.resources.StringIds
import com.selvetia.casino.ui.icons.getSupportIcon
import app.theme.Dimens
import buttonkit.TextOutlinedButton
import spacer.ColumnSpacer
import ui.components.image.ImageLoader

@Composable
fun MaintenanceScreen(
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: () -> Unit = {},
) {
    // fillMaxSize is applied on top of the caller's modifier, so the screen always takes all
    // available space.
    BaseScreen(modifier = modifier.fillMaxSize()) {
        when {
            // A non-blank subtitle is shown as a full-screen image
            !subtitle.isNullOrBlank() -> {
                // The subtitle string itself is passed as the image model, and onClick is not
                // wired here, so this branch shows no button.
                ImageLoader(
                    model = subtitle, modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }

            else -> {
                // Padding comes before verticalScroll, so the padding stays fixed while the
                // content inside it scrolls; a null, empty or whitespace-only subtitle lands here.
                MaintenanceDefaultScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(Dimens.screenPadding)
                        .verticalScroll(rememberScrollState()),
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
private fun MaintenanceDefaultScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The title string also serves as the content description for both images below.
    val title = stringResource(id = StringIds.maintenance_title)
    val description = stringResource(id = StringIds.maintenance_description)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // This fixed 100dp top gap is inside the scrolling column, so it scrolls away with the
        // rest of the content.
        Spacer(modifier = Modifier.height(100.dp))
        Image(
            painter = painterResource(id = DrawableResources.app_logo),
            contentDescription = title
        )
        Spacer(modifier = Modifier.height(40.dp))
        Image(painter = painterResource(id = DrawableResources.ic_maintenance), contentDescription = title)
        Spacer(modifier = Modifier.height(48.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier, color = MaterialTheme.colorScheme.onSurface
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = description,
            style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Center), modifier = Modifier.padding(horizontal = 42.dp),
            color = MaterialTheme.colorScheme.onSurface
        )
        ColumnSpacer()
        // The button fills the width, is always enabled, and relays the onClick passed to
        // MaintenanceScreen.
        TextOutlinedButton(
            text = stringResource(id = StringIds.maintenance_btn_support),
            modifier = Modifier
                .fillMaxWidth(),
            enabled = true,
            icon = getSupportIcon(),
            onClick = onClick
        )
    }
}
