/*
 * A Compose file-attachment slot. It shows an optional title, then either a tappable prompt when
 * no file is selected or a pill with the selected file's name, its size and a remove button. The
 * placeholder keeps its own copy of the uri as state, keyed to the uri parameter, so removing a
 * file hides the pill at once and then tells the caller through onDelete. Tapping the prompt or
 * the pill calls the same onClick, so choosing a file is left to the caller.
 */
package gw

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.data.prefs.TranslationsPrefService
import java.util.Locale
import app.filechooser.copyUriToTempFile
import resources.icons.IconDrawables
import app.format.formatFileSize
import app.promo.sectionPadding
import app.promo.titlePadding
import theme.iconPadding
import theme.textPadding
import app.resources.DrawableResources
import casino.ui.buttons.RemoveButton

/**
 * Draws the selected file as a rounded pill. Only the inner row inside the card is clickable, and
 * the remove button sits beside the card.
 */
@Composable
private fun AttachedFileComponent(uri: Uri?, onClick: () -> Unit, onDelete: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Card(
            shape = RoundedCornerShape(100.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainer,
                disabledContainerColor = MaterialTheme.colorScheme.surfaceContainer
            ),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
        ) {
            Row(
                modifier = Modifier.clickable { onClick() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = IconDrawables.drawable(DrawableResources.ic_attachment),
                    contentDescription = "Attach document",
                    modifier = Modifier.padding(iconPadding),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.outline)
                )
                // The helper runs during composition, so it runs again on every recomposition of
                // this row. The label uses the returned file's name, or an empty string when the
                // helper returns null.
                val file = copyUriToTempFile(uri, LocalContext.current)
                Text(
                    text = file?.name ?: "",
                    modifier = Modifier.padding(vertical = textPadding),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis
                )
                // The same helper is called a second time to get the size. The returned file's
                // length() goes through formatFileSize and toString, and a null result leaves the
                // size text empty.
                val sizeFile = copyUriToTempFile(uri, LocalContext.current)
                Text(
                    text = sizeFile?.let { fileSize -> formatFileSize(fileSize.length()) }?.toString() ?: "",
                    modifier = Modifier.padding(
                        start = iconPadding,
                        top = textPadding,
                        end = textPadding,
                        bottom = textPadding
                    ),
                    color = MaterialTheme.colorScheme.outline,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End
                )
            }
        }
        // The remove button is a sibling of the Card, not inside the clickable row, so tapping it
        // calls only onDelete and never onClick.
        RemoveButton(
            Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically),
            onRemove = { onDelete() }
        )
    }
}

/**
 * Prompt shown when nothing is attached. The whole padded, full-width row is the tap target, with
 * the icon and text centred.
 */
@Composable
private fun EmptyFileComponent(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = textPadding)
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = IconDrawables.drawable(DrawableResources.ic_attachment),
            contentDescription = "Attach document",
            modifier = Modifier.padding(end = iconPadding),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )
        Text(
            text = text,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The default buttonText is upper-cased with Locale.ROOT, so its case mapping does not depend on
 * the device locale.
 */
@Composable
fun FileUploadPlaceHolder(
    modifier: Modifier = Modifier,
    title: String? = "",
    buttonText: String = TranslationsPrefService.general.attachFileButton.uppercase(Locale.ROOT),
    uri: Uri? = null,
    onDelete: () -> Unit = {  },
    onClick: () -> Unit = {  },
) {
    // Re-initialised whenever a new uri is passed in; cleared locally on delete.
    var selectedUri by remember(uri) { mutableStateOf(uri) }
    Column(
        modifier = modifier.padding(vertical = sectionPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only a null title hides the heading. The default empty string still draws a Text with
        // its vertical padding.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(vertical = titlePadding),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // This branches on the local state, not on the parameter. After a delete the prompt stays
        // visible while the caller keeps passing the same uri, because remember re-initialises the
        // state only when the uri key changes.
        if (selectedUri != null) {
            AttachedFileComponent(selectedUri, { onClick() }) {
                // The local state is cleared before the caller is notified, so the pill disappears
                // even if onDelete does nothing.
                selectedUri = null
                onDelete()
            }
        } else {
            // The empty prompt receives the caller's onClick directly, so the same callback serves
            // both picking and re-picking a file.
            EmptyFileComponent(buttonText, onClick)
        }
    }
}
