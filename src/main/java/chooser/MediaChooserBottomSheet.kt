/*
 * Lets the user pick a KYC document source from a bottom sheet and sends each resulting FileData
 * to onFileSelected. A private sheet lists every KycDocumentUploadType as a button. A tap sets
 * remembered state flags, and later parts of the same composable read those flags to compose the
 * storage permission launcher, FileChooser, the camera permission launcher or openCamera. Gallery
 * and file choices need read and write storage permission unless isEea is true, and the photo
 * choice needs camera permission. The chosen MIME type is kept in state so it is still known when
 * the permission answer arrives.
 */
package chooser

import android.webkit.MimeTypeMap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import bottomsheet.BottomSheet
import app.filechooser.FileChooser
import app.filechooser.StoragePermissionLauncher as storagePermissionLauncher
import app.promo.AppColors
import app.util4.hasCameraPermission
import app.util4.hasReadStoragePermission
import app.util4.hasWriteStoragePermission
import util.isEea
import camera.cameraPermissionLauncher
import camera.openCamera
import com.selvetia.app.ui.components.file.FileData
import com.selvetia.casino.domain.enums.kyc.KycDocumentUploadType
import com.selvetia.data.configs.BuildConfigApp

/**
 * The sheet opens fully expanded with no drag handle; taps are forwarded unchanged and dismissal
 * goes to onDismissRequest.
 */
@Composable
private fun MediaTypeChooserBottomSheet(
    modifier: Modifier = Modifier,
    onUploadTypeSelected: (KycDocumentUploadType) -> Unit = { _ -> },
    onDismissRequest: () -> Unit = { },
) {
    BottomSheet(
        modifier = modifier,
        showDragHandle = false,
        skipPartiallyExpanded = true,
        onDismiss = onDismissRequest,
        content = {
            UploadTypesMenu(modifier = Modifier.fillMaxWidth(), onUploadTypeSelected = onUploadTypeSelected)
        }
    )
}

/**
 * A full-width transparent button with the icon before the label; the label text also serves as
 * the icon's content description.
 */
@Composable
private fun UploadTypeMenuItem(
    text: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = icon,
                contentDescription = text,
                modifier = Modifier.padding(end = AppColors.horizontalPadding),
                tint = MaterialTheme.colorScheme.onSurface
            )

            Text(
                modifier = Modifier.padding(start = AppColors.horizontalPadding),
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Builds one item per KycDocumentUploadType entry in enum declaration order, so a new enum value
 * adds a row here and must supply textResId and icon.
 */
@Composable
private fun UploadTypesMenu(
    modifier: Modifier = Modifier,
    onUploadTypeSelected: (KycDocumentUploadType) -> Unit = { _ -> },
    ) {
    Column(
        modifier = modifier.padding(horizontal = AppColors.horizontalPadding, vertical = AppColors.verticalPadding)
    ) {
        KycDocumentUploadType.entries.forEach { type ->
            UploadTypeMenuItem(
                text = stringResource(type.textResId),
                icon = type.icon,
                onClick = {
                    onUploadTypeSelected.invoke(type)
                },
            )
        }
    }
}

/**
 * maxFileCount is passed to FileChooser as maxSizeMb and to openCamera as maxFileCount. When
 * mimeTypes is given, it only supplies the extensions list; the MIME type given to FileChooser
 * comes from the chosen upload type.
 */
@Composable
fun MediaChooserBottomSheet(
    modifier: Modifier = Modifier,
    maxFileCount: Int = 3,
    onFileSelected: (FileData) -> Unit = { _ -> },
    mimeTypes: List<String>? = null,
    onDismissRequest: () -> Unit = { },
) {
    val context = LocalContext.current
    // Tri-state flag: only true composes the storage permission launcher, while false and null
    // leave it out.
    var storagePermissionBottomSheetVisible by remember { mutableStateOf<Boolean?>(false) }
    var cameraPermissionRequester by remember { mutableStateOf(false) }
    // Null means no picker is shown; a non-empty MIME type composes FileChooser for that type.
    var showGalleryOrPdf by remember { mutableStateOf<String?>(null) }
    var showCameraLauncher by remember { mutableStateOf(false) }
    // Remembered so the storage permission callback, which runs later, still knows which type the
    // user asked for.
    var allowedMediaType by remember { mutableStateOf("image/*") }

    MediaTypeChooserBottomSheet(
        modifier = modifier.fillMaxWidth(),
        onUploadTypeSelected = { uploadType ->
            when (uploadType) {
                KycDocumentUploadType.Gallery -> {
                    allowedMediaType = "image/*"
                    when {
                        // When isEea is true, the storage permission check is skipped and the
                        // picker opens at once.
                        isEea -> showGalleryOrPdf = allowedMediaType
                        context.hasReadStoragePermission() && context.hasWriteStoragePermission() -> {
                            showGalleryOrPdf = allowedMediaType
                        }
                        else -> {
                            storagePermissionBottomSheetVisible = true
                        }
                    }
                }

                KycDocumentUploadType.FromFiles -> {
                    // Example: with IS_NEW_PLAT true, FromFiles opens the picker for
                    // application/pdf; otherwise it behaves exactly like Gallery.
                    allowedMediaType = if (BuildConfigApp.IS_NEW_PLAT) "application/pdf" else "image/*"
                    when {
                        isEea -> showGalleryOrPdf = allowedMediaType
                        context.hasReadStoragePermission() && context.hasWriteStoragePermission() -> {
                            showGalleryOrPdf = allowedMediaType
                        }
                        else -> {
                            storagePermissionBottomSheetVisible = true
                        }
                    }
                }

                KycDocumentUploadType.TakeAPhoto -> {
                    if (context.hasCameraPermission()) {
                        showCameraLauncher = true
                    } else {
                        cameraPermissionRequester = true
                    }
                }
            }
        },
        onDismissRequest = onDismissRequest
    )

    // The launcher is never composed when isEea is true, and the upload branches never set the
    // flag in that case.
    if(!isEea) {
        if (storagePermissionBottomSheetVisible == true) {
            // The callback stores the negated answer. A grant sets the flag to false and opens the
            // picker with allowedMediaType. A denial leaves the flag true, so the launcher stays
            // composed. A null answer sets the flag to null.
            storagePermissionLauncher { isGranted ->
                storagePermissionBottomSheetVisible = isGranted?.not()
                if (isGranted == true) {
                    showGalleryOrPdf = allowedMediaType
                }
            }
        }
    }

    showGalleryOrPdf?.let { mediaType ->
        if (mediaType.isNotEmpty() ) {
            // MIME types with no known extension are dropped, and a null mimeTypes passes null
            // extensions.
            FileChooser(
                maxSizeMb = maxFileCount,
                mimeType = mediaType,
                extensions = mimeTypes?.mapNotNull { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) },
            ) { fileData ->
                // Cleared once the picker has answered: its launcher must stay composed until then.
                showGalleryOrPdf = null
                onFileSelected.invoke(fileData)
            }
        }
    }

    // The flag is reset in the same composition that composes the launcher, so the launcher call
    // is made on this pass only; the grant result comes back through the callback and opens the
    // camera only when permission is granted.
    if (cameraPermissionRequester) {
        cameraPermissionLauncher { isGranted ->
            showCameraLauncher = isGranted
        }
        cameraPermissionRequester = false
    }

    // As with the permission request, the flag is reset right after openCamera is composed, so
    // openCamera is composed on a single pass; its FileData goes straight to onFileSelected.
    if (showCameraLauncher) {
        openCamera(maxFileCount = maxFileCount) { fileData ->
            onFileSelected.invoke(fileData)
        }
        showCameraLauncher = false
    }
}
