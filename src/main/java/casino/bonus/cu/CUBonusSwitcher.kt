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
import ui.button.IconButton
import icons.infoIcon
import switches.SwitchText
import ui.chips.Text

/**
 * Lays out a label with an info button on the left and a switch on the right. Toggle changes and
 * info clicks are passed straight to the caller.
 */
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
            Text(
                text = text,
                modifier = Modifier.widthIn(max = 250.dp).padding(end = 0.dp),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                fontSize = 12.sp,
                maxLines = 1,
            )
            IconButton(
                icon = infoIcon(),
                modifier = Modifier.padding(start = 0.dp),
                onClick = onInfoButtonClick,
            )
        }
        SwitchText(
            checked = switchChecked,
            enabled = switchEnabled,
            onCheckedChange = { onSwitchCheckedChange(it) },
        )
    }
}
