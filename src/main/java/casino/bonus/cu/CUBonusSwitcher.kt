/*
 * Shows a single row with a one-line label and an info button grouped at the start and a switch
 * pushed to the far end by SpaceBetween. It keeps no state of its own: the caller supplies whether
 * the switch is on and enabled, and gets back both toggle requests and info-button taps.
 */
package casino.bonus.cu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import ui.button.ButtonWithIcon
import uikit.R as UiKitR

@Composable
internal fun CUBonusSwitcher(
    modifier: Modifier = Modifier,
    switchEnabled: Boolean,
    switchChecked: Boolean,
    text: String,
    onSwitchCheckedChange: (Boolean) -> Unit,
    onInfoButtonClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label is capped at 250dp wide and held to one line, so a long text is cut off
            // and cannot push the info button or the switch out of the row.
            Text(
                text = text,
                modifier = Modifier.widthIn(max = 250.dp).padding(end = 0.dp),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                fontSize = 12.sp,
                maxLines = 1,
            )
            ButtonWithIcon(
                icon = painterResource(UiKitR.drawable.ic_info_outlined),
                modifier = Modifier.padding(start = 0.dp),
                onClick = onInfoButtonClick,
            )
        }
        // The switch is controlled by the caller. It shows only switchChecked, so a tap changes
        // nothing on screen until the caller updates that value from onSwitchCheckedChange. While
        // switchEnabled is false, taps are ignored.
        Switch(
            checked = switchChecked,
            onCheckedChange = { onSwitchCheckedChange(it) },
            enabled = switchEnabled,
        )
    }
}
