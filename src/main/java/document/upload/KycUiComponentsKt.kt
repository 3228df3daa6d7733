/*
 * Builds the Compose pieces of a document upload screen: a send button, an attach button, an empty
 * dashed attach area, an image preview with an optional remove button, and a placeholder that
 * picks among them. FileUploadPlaceHolder decides what to show in a fixed order. A locally picked
 * Uri comes first, then a remote image key loaded with request headers, and otherwise the empty
 * attach area. Removing a preview clears the placeholder's own remembered state before calling the
 * caller's onRemove. Text comes from TranslationsPrefService, and one shared height keeps the
 * empty area and the previews the same size.
 */
package document.upload

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import casino.ui.buttons.RemoveButton
import com.selvetia.casino.domain.enums.kyc.KycDocumentOption
import com.selvetia.data.prefs.TranslationsPrefService
import themeconfig.ThemeConfig
import app.promo.AppColors
import resources.icons.IconDrawables
import images.NetworkImage
import app.ui.shape.dashedBorder
import app.resources.DrawableResources
import ui.button.TextButton

/**
 * AttachFileView and DocumentImage both use this height, so swapping the empty area for a preview
 * does not change the layout height.
 */
private val attachViewHeight = 162.dp

// Upload requirement lines, one per line.
val documentUploadRequirements = buildString {
    with(TranslationsPrefService.account) {
        // Every part but the last is followed by appendLine, so the result has six lines and no
        // trailing newline.
        append(documentUploadRequirementsText); appendLine()
        append(documentUploadRequirementsText1); appendLine()
        append(documentUploadRequirementsText2); appendLine()
        append(documentUploadRequirementsText3); appendLine()
        append(documentUploadRequirementsText4); appendLine()
        append(documentUploadRequirementsText5)
    }
}

@Composable
fun SendButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The arguments to PrimaryButton are positional (title, modifier, enabled, null, onClick), so
    // their order must match that function's parameter list.
    ThemeConfig.current().buttons()
        .PrimaryButton(
            TranslationsPrefService.general.sendButton,
            modifier
                .padding(vertical = AppColors.verticalPadding)
                .fillMaxWidth(),
            enabled,
            null,
            onClick,
        )
}

@Composable
fun AttachFileButton(
    modifier: Modifier = Modifier,
    kycDocumentOption: KycDocumentOption,
    onClick: () -> Unit,
) {
    // The label is keyed on kycDocumentOption, so it is recomputed only when the option changes.
    // Selfie gets the take-selfie text and every other option gets the attach-file text, both
    // uppercased.
    val buttonTitle = remember(kycDocumentOption) {
        mutableStateOf(
            if (kycDocumentOption == KycDocumentOption.Selfie) {
                TranslationsPrefService.account.takeSelfie.uppercase()
            } else {
                TranslationsPrefService.general.attachFileButton.uppercase()
            }
        )
    }
    TextButton(
        text = buttonTitle.value,
        modifier = modifier,
        textStyle = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.secondary,
        alignment = Arrangement.Center,
        onClick = onClick,
    )
}

@Composable
fun AttachFileView(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    title: String = TranslationsPrefService.general.attachFileButton.uppercase(),
) {
    // When disabled, clickable ignores taps and the area fades to 40%. Because alpha comes after
    // background and dashedBorder in the chain, it fades the icon and title, while the fill and
    // the border stay fully opaque.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(attachViewHeight)
            .clickable(enabled = enabled) { onClick() }
            .background(
                MaterialTheme.colorScheme.surfaceVariant,
                MaterialTheme.shapes.medium
            )
            .dashedBorder(
                1.dp,
                MaterialTheme.colorScheme.surfaceContainer,
                MaterialTheme.shapes.medium
            )
            .alpha(if (enabled) 1f else 0.4f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = IconDrawables.drawable(DrawableResources.ic_upload_document_placeholder),
            contentDescription = "Attach document",
            modifier = Modifier.padding(vertical = AppColors.spacingMedium),
        )
        Text(
            text = title,
            modifier = Modifier.padding(vertical = AppColors.spacingMedium),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Composable
fun DocumentImage(
    imageData: Any?,
    modifier: Modifier = Modifier,
    headers: Map<String, String>? = null,
    showRemoveButton: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onRemove: () -> Unit = {},
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopEnd,
    ) {
        // The image is tappable only when showRemoveButton and enabled are both true. For example,
        // a remote image shown with showRemoveButton = false cannot be tapped even while enabled.
        NetworkImage(
            data = imageData,
            modifier = Modifier
                .fillMaxWidth()
                .height(attachViewHeight)
                .clickable(
                    enabled = showRemoveButton && enabled,
                    role = Role.Button,
                ) { onClick() },
            contentScale = ContentScale.Crop,
            requestHeaders = headers
        )
        // With the Box aligned to TopEnd, the remove button sits over the image's top-right
        // corner.
        if (showRemoveButton) {
            RemoveButton(
                enabled = enabled, onRemove = onRemove
            )
        }
    }
}

@Composable
fun FileUploadPlaceHolder(
    modifier: Modifier = Modifier,
    fileName: String? = "",
    attachTitle: String = TranslationsPrefService.general.attachFileButton.uppercase(),
    fileUri: Uri? = null,
    showRemoveButton: Boolean = true,
    enabled: Boolean = true,
    imageKey: String? = null,
    headers: Map<String, String>? = null,
    onRemove: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Both values are remembered per key, so they reset only when the caller passes a different
    // fileUri or imageKey. If the user removes Uri A and the parent passes A again, the state
    // stays null.
    val imageUri = remember(fileUri) { mutableStateOf(fileUri) }
    val imageName = remember(imageKey) { mutableStateOf(imageKey) }

    Column(
        modifier = modifier.padding(vertical = AppColors.verticalSpacing),
        verticalArrangement = Arrangement.Center,
    ) {
        // The default fileName is an empty string, which is not null. That default still draws an
        // empty, padded label, and only an explicit null hides it.
        fileName?.let {
            Text(
                text = it,
                modifier = Modifier.padding(vertical = AppColors.spacingMedium),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // A local Uri takes precedence over any remote imageKey. Removing it falls back to the
        // remote image if its key is non-empty.
        if (imageUri.value != null) {
            // A freshly picked file always offers the remove button.
            DocumentImage(
                imageData = imageUri.value,
                showRemoveButton = true,
                enabled = enabled,
                onClick = onClick,
                onRemove = {
                    imageUri.value = null
                    onRemove.invoke()
                }
            )
        } else if (!imageName.value.isNullOrEmpty()) {
            // Only the remote image gets the request headers, and only it honors the caller's
            // showRemoveButton.
            DocumentImage(
                imageData = imageName.value,
                headers = headers,
                showRemoveButton = showRemoveButton,
                enabled = enabled,
                onClick = onClick,
                onRemove = {
                    imageName.value = null
                    onRemove.invoke()
                },
            )
        } else {
            // Shown when there is no Uri and the image key is null or empty.
            AttachFileView(
                enabled = enabled,
                onClick = onClick,
                title = attachTitle,
            )
        }
    }
}
