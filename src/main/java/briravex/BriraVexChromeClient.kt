/*
 * Bridges WebView permission and file-chooser requests to Activity Result launchers supplied by
 * the Compose screen. onPermissionRequest and onShowFileChooser do not finish the work themselves.
 * They store the pending PermissionRequest, FileChooserParams or ValueCallback in the shared
 * MutableState holders and then start a permission or picker activity. The launchers' result
 * handlers later read those holders to grant the request or answer the callback, so each holder
 * must be written before its launcher is started.
 */
package briravex

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.core.graphics.createBitmap
import com.google.accompanist.web.AccompanistWebChromeClient

class BriraVexChromeClient(
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val filePathCallbackLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val filePathCallbackHolder: MutableState<ValueCallback<Array<Uri>>?>,
    private val fileChooserParamsHolder: MutableState<WebChromeClient.FileChooserParams?>,
    private val permissionRequestHolder: MutableState<PermissionRequest?>
) : AccompanistWebChromeClient() {

    /**
     * Supplies a 1x1 fully transparent bitmap as the poster shown before a video plays, so no
     * default poster image appears.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        return createBitmap(1, 1, Bitmap.Config.ARGB_4444).apply {
            Canvas(this).drawARGB(0, 0, 0, 0)
        }
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        val resources = request.resources
        val permissions = mutableListOf<String>()

        // Maps each requested web resource to Android runtime permissions. Video capture needs
        // both camera and microphone, and any other resource type adds nothing.
        for (resource in resources) {
            when (resource) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                    permissions.add(Manifest.permission.CAMERA)
                    permissions.add(Manifest.permission.RECORD_AUDIO)
                }
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                    permissions.add(Manifest.permission.RECORD_AUDIO)
                }
            }
        }

        // distinct drops duplicates. A page asking for video and audio yields CAMERA,
        // RECORD_AUDIO, RECORD_AUDIO, which becomes CAMERA, RECORD_AUDIO.
        val permissionArray = permissions.distinct().toTypedArray()

        if (permissionArray.isNotEmpty()) {
            // Store the request so it can be granted after the permission dialog returns
            permissionRequestHolder.value = request
            permissionLauncher.launch(permissionArray)
        } else {
            // With no mappable resource there is nothing to ask the user for, so the request is
            // refused at once; a failure inside deny is only printed.
            try {
                request.deny()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // Cancel any previous callback before installing a new one
        try {
            // Answering the old callback with null ends that earlier request as cancelled, so at
            // most one callback is held at a time.
            filePathCallbackHolder.value?.onReceiveValue(null)
            filePathCallbackHolder.value = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Persist the params so permission-granted handler can inspect accepted MIME types
        fileChooserParamsHolder.value = fileChooserParams

        // Persist the new callback
        filePathCallbackHolder.value = filePathCallback

        // CAMERA is always asked for. WRITE_EXTERNAL_STORAGE is added only on SDK 32 and below, so
        // on 33 and up the array holds CAMERA alone.
        val permissionName = mutableListOf(Manifest.permission.CAMERA).apply {
            if (Build.VERSION.SDK_INT <= 32) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        if (fileChooserParams.isCaptureEnabled) {
            // Capture is enabled: request the permissions, the capture starts once they are granted
            permissionLauncher.launch(permissionName.toTypedArray())
        } else {
            // No capture: show a simple document picker (ACTION_GET_CONTENT)
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // The picker is limited to images, whatever MIME types the page accepts.
                type = "image/*"
            }
            val intentArray = Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            }
            filePathCallbackLauncher.launch(intentArray)
        }

        // Return true to indicate we have handled the file chooser ourselves
        return true
    }

}
