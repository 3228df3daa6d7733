/*
 * Asks for read access to external storage and lets the user pick a document, which is copied into
 * a cache file before it is handed on. StoragePermissionLauncher reports an existing grant at
 * once. Otherwise it starts the system request when it is first composed and passes the outcome to
 * the caller. After a denial it recomposes into a dialog that offers the app's settings page.
 * FileChooser starts the content picker when it is composed and again when the MIME type changes.
 * The returned uri is copied by copyUriToTempFile, then checked against the allowed extensions and
 * the size cap before onFileSelected receives the file.
 */
package app.filechooser

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.selvetia.app.ui.components.file.FileData
import java.io.File
import resources.R
import ui.datepicker.showContextDialog

@Composable
fun StoragePermissionLauncher(
    onPermissionResult: (Boolean?) -> Unit,
) {
    // Becomes true once the permission request has been denied
    val permissionState = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // 1️⃣ Check current grant status
    val granted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

    // A grant returns before any launcher is registered, so the callback is called with true on
    // every composition while the permission is held.
    if (granted) {
        onPermissionResult(true)
        return
    }

    // 2️⃣ If the request has already been denied → show dialog
    if (permissionState.value) {
        ShowPermissionRequiredDialog(
            onDenied = {
                onPermissionDeniedFromRequest(onPermissionResult)
            },
            onOpenSettings = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            }
        )
        return
    }

    // 3️⃣ State == false → do the actual request
    val requestLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onStoragePermissionResult(
                onPermissionResult,
                permissionState,
                isGranted
            )
        }

    // 4️⃣ Same dialog as above; the earlier check already returns once the request was denied
    if (permissionState.value) {
        ShowPermissionRequiredDialog(
            onDenied = {
                onPermissionDenied(onPermissionResult)
            },
            onOpenSettings = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            }
        )
    }

    // 5️⃣ Launch the permission request when entering the composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, the request runs once when this enters composition, not on each
        // recomposition; the null argument passes no launch options.
        requestLauncher.launch(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            null
        )
    }
}

private inline fun onStoragePermissionResult(
    onPermissionResult: (Boolean?) -> Unit,
    permissionState: MutableState<Boolean>,
    isGranted: Boolean,
) {
    // The caller gets the raw result first; on denial the flag flips, and the recomposition then
    // takes the dialog branch.
    onPermissionResult(isGranted)
    if (!isGranted) {
        permissionState.setPermissionState(true)
    }
}

private inline fun onPermissionDenied(
    onPermissionResult: (Boolean?) -> Unit
) {
    // A null result means the user left the settings dialog, not a fresh system denial.
    onPermissionResult(null)
}

private inline fun onPermissionDeniedFromRequest(
    onPermissionResult: (Boolean?) -> Unit
) {
    onPermissionResult(null)
}

private fun MutableState<Boolean>.setPermissionState(value: Boolean) {
    this.value = value
}

/**
 * Returns null only for a null uri; otherwise it returns a new file in the cache directory, which
 * stays empty if the resolver cannot open a stream.
 */
fun copyUriToTempFile(uri: Uri?, context: Context): File? {
    if (uri == null) return null

    // A file's own uri (file://) has no provider to ask, so its path's extension is the start.
    var fileName = uri.lastPathSegment?.takeIf { '.' in it }?.let { ".${it.substringAfterLast('.')}" }
        ?: "error_parsing_file_format"

    // A provider's DISPLAY_NAME replaces the path-based suffix, so "report.PDF" gives ".PDF"; a
    // name with no dot gives just ".", because substringAfterLast falls back to the empty default.
    context.contentResolver.query(uri, null, null, null, null)
        ?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(
                    android.provider.MediaStore.MediaColumns.DISPLAY_NAME
                )
                if (nameIndex != -1) {
                    cursor.getString(nameIndex)?.let { name ->
                        fileName = ".${name.substringAfterLast('.', "")}"
                    }
                }
            }
        }

    // The suffix ends the generated name, so tempFile.extension later reads the text after its
    // last dot, such as "pdf" from ".pdf".
    val tempFile = File.createTempFile("doc_", fileName, context.cacheDir)

    context.contentResolver.openInputStream(uri)?.use { input ->
        tempFile.outputStream().use { output ->
            input.copyTo(output)
        }
    }

    return tempFile
}

@SuppressLint("UseKtx", "Range")
@Composable
fun FileChooser(
    maxSizeMb: Int,
    mimeType: String = "*/*",
    extensions: List<String>? = null,
    onFileSelected: (FileData) -> Unit = {}
) {
    val context = LocalContext.current
    // Both messages are formatted with maxSizeMb, so the size text can show the limit.
    val message = stringResource(R.string.text_document_so_large, maxSizeMb)
    val fileTypeMessage = stringResource(R.string.text_document_type, maxSizeMb)

    val pickerLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent()
        ) { uri ->
            handleSelectedUri(
                context = context,
                onFileSelected = onFileSelected,
                extensions = extensions,
                fileTypeMessage = fileTypeMessage,
                message = message,
                maxSizeMb = maxSizeMb,
                uri = uri
            )
        }

    LaunchedEffect(mimeType) {
        // A cancelled picker delivers a null uri, and handleSelectedUri ignores it.
        pickerLauncher.launch(
            mimeType,
            ActivityOptionsCompat.makeBasic()
        )
    }
}

private inline fun handleSelectedUri(
    context: Context,
    onFileSelected: (FileData) -> Unit,
    extensions: List<String>?,
    fileTypeMessage: String,
    message: String,
    maxSizeMb: Int,
    uri: Uri?
) {
    if (uri == null) return

    val tempFile = copyUriToTempFile(uri, context) ?: return
    // ✅ Validate extension
    if (!extensions.isNullOrEmpty()) {
        // Both sides are lowercased, so "PDF" in the list matches "report.pdf"; entries need no
        // dot, since File.extension has none.
        val allowed = extensions.map { it.lowercase() }
        val ext = tempFile.extension.lowercase()

        if (ext !in allowed) {
            context.showContextDialog(
                message = fileTypeMessage
            )
            return
        }
    }

    // Decimal megabytes are used: maxSizeMb = 5 gives 5,000,000 bytes, and the Long literal keeps
    // the product from overflowing Int.
    val maxSizeBytes : Long = maxSizeMb * 1_000_000L
    if (tempFile.length() > maxSizeBytes) {
        context.showContextDialog(
            message = message
        )
        return
    }
    // The caller gets both the cache copy and the original uri.
    onFileSelected(
        FileData(
            file = tempFile,
            uri = uri,
        )
    )
}

@Composable
fun OpenSettings() {
    val context = LocalContext.current
    // The settings screen is started straight from composition, so it opens again each time this
    // is composed.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", context.packageName, null)
    }
    context.startActivity(intent)
}

@Composable
private fun ShowPermissionRequiredDialog(
    onDenied: () -> Unit,
    onOpenSettings: () -> Unit
) {
    val context = LocalContext.current

    // The settings button opens the app details screen, and every button or dismiss path reports
    // null through onDenied.
    context.showContextDialog(
        title = stringResource(R.string.action_required),
        message = stringResource(R.string.document_access_permission),
        positiveText = stringResource(R.string.go_to_settings),
        negativeText = stringResource(R.string.button_label_cancel),
        positiveButtonAction = { dialog ->
            onOpenSettings()
            onDenied()
        },
        negativeButtonAction = { dialog ->
            onDenied()
            dialog.dismiss()
        },
        dismissListener = {
            onDenied()
        }
    )
}
