/*
 * Shows one saved passkey as a row that can be swiped to reveal a delete action, with its name,
 * creation and last-use text laid out as label/value pairs. PasskeyItem hands
 * SwipeToRevealMenuItem the enabled flag, the remove icon and the translated delete label, and
 * supplies PasskeyItemContent as the body. The click reports back only the swipeIndex the caller
 * gave, so the caller maps that index to its passkey.
 */
package ui.passkey.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvetia.data.prefs.TranslationsPrefService
import app.resources.DrawableResources
import tn.SwipeToRevealMenuItem

@Composable
fun PasskeyItem(
    modifier: Modifier = Modifier,
    swipeIndex: Int = -1,
    enabled: Boolean = false,
    name: String = "",
    created: String = "",
    lastUsed: String = "",
    onAction: (index: Int) -> Unit = {}
) {
    SwipeToRevealMenuItem(
        modifier = modifier,
        enabled = enabled,
        iconRes = DrawableResources.ic_remove_btn,
        text = TranslationsPrefService.account.deleteDocumentButton,
        onClick = { onAction(swipeIndex) },
        content = { PasskeyItemContent(name = name, created = created, lastUsed = lastUsed) },
    )
}

@Composable
@NonRestartableComposable
private fun PasskeyItemContent(
    name: String? = "",
    created: String = "",
    lastUsed: String? = null,
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row {
                Text(
                    text = "Name",
                    modifier = Modifier.weight(1f),
                    color = Color.Gray
                )

                Text(
                    text = name ?: "",
                    fontWeight = FontWeight.Bold
                )
            }

            Row {
                Text(
                    text = "Created",
                    modifier = Modifier.weight(1f),
                    color = Color.Gray
                )

                Text(
                    text = created,
                    fontWeight = FontWeight.Bold
                )
            }

            Row {
                Text(
                    text = "Last Used",
                    modifier = Modifier.weight(1f),
                    color = Color.Gray
                )

                // Only a null lastUsed shows the underscore; an empty string, such as
                // PasskeyItem's default, renders as a blank value.
                Text(
                    text = lastUsed ?: "_",
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
