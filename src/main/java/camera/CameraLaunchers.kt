package camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.selvetia.app.ui.components.file.FileData
import java.io.File

/** Asks for the camera permission as soon as it is composed and reports whether it was granted. */
@Composable
fun cameraPermissionLauncher(onPermissionResult: (Boolean) -> Unit) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onPermissionResult)
    LaunchedEffect(Unit) { launcher.launch(Manifest.permission.CAMERA) }
}

/** Opens the back camera as soon as it is composed and hands on the photo taken; see [CameraCapture]. */
@Composable
fun openCamera(maxFileCount: Int = 1, onFileSelected: (FileData) -> Unit) =
    CameraCapture(maxFileCount, false, onFileSelected) {}

/** The camera preview contract, asking for the front camera when [front] is set. */
private class TakePhoto(private val front: Boolean) : ActivityResultContracts.TakePicturePreview() {
    override fun createIntent(context: Context, input: Void?): Intent =
        super.createIntent(context, input).apply {
            if (front) putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
}

/**
 * Opens the camera as soon as it is composed, the front one when [useFrontCamera] is set; the
 * photo is saved as a JPEG in the cache and handed to [onFileCaptured], one photo per call
 * whatever [maxFileCount] allows. Backing out without a photo calls [onDismiss].
 */
@Composable
fun CameraCapture(
    maxFileCount: Int,
    useFrontCamera: Boolean,
    onFileCaptured: (FileData) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(TakePhoto(useFrontCamera)) { bitmap ->
        if (bitmap == null) {
            onDismiss()
            return@rememberLauncherForActivityResult
        }
        val file = File.createTempFile("photo", ".jpg", context.cacheDir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        onFileCaptured(FileData(file, Uri.fromFile(file)))
    }
    LaunchedEffect(Unit) { launcher.launch(null) }
}
