/*
 * Shows a receipt image decoded from a Base64 string, with a share button beneath it that shares
 * the image through the system chooser. The screen decodes the string for display. The button
 * decodes it again when clicked and passes the bitmap to shareBitmap, which writes it as a PNG
 * into the app cache via saveBitmapForSharing and sends a FileProvider content Uri. A failure at
 * any step means no image is drawn or nothing is shared, and the user sees no message.
 */
package payment.receipt

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.authentication.base.BaseScreen
import app.resources.DrawableResources
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.ui.res.painterResource
import ui.button.ButtonWithIconAndTextHorizontal
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Composable
fun ReceiptScreen(imageUrl: String) {
    val context: Context = LocalContext.current
    BaseScreen(Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(vertical = 16.dp, horizontal = 12.dp)
        ) {
            // The receipt image arrives Base64-encoded
            val imageBitmap = decodeImage(imageUrl)?.asImageBitmap()
            // When decoding fails, the image is skipped but the share button still renders, and
            // clicking it does nothing because shareBitmap receives null.
            if (imageBitmap != null) {
                Image(
                    bitmap = imageBitmap,
                    contentDescription = "Top Image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.TopCenter),
                    contentScale = ContentScale.FillWidth
                )
            }
            val text = TranslationsPrefService.cashier.shareReceipt
            val icon = painterResource(DrawableResources.ic_share)
            // The button is pinned to the bottom of the Box and the image to the top. Its label
            // and the chooser title use the same translated text.
            ButtonWithIconAndTextHorizontal(
                icon,
                text,
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                true,
                onClick = { shareBitmap(context, decodeImage(imageUrl)) }
            )
        }
    }
}

fun decodeImage(imageUri: String): Bitmap? {
    return decodeBase64Bitmap(imageUri)
}

/**
 * Base64.decode throws IllegalArgumentException on malformed input, which is caught below. Bytes
 * that decode but are not an image make BitmapFactory return null instead.
 */
private fun decodeBase64Bitmap(base64String: String?): Bitmap? {
    return try {
        val bytes: ByteArray = Base64.decode(base64String, 0)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null // Base64 decoding failed
    }
}

/**
 * Every call writes to the same cache file, so each share overwrites the previous receipt. Returns
 * null if the write fails, for example when mkdirs could not create the folder and opening the
 * stream throws.
 */
fun saveBitmapForSharing(context: Context, bitmap: Bitmap): Uri? {
    val imageFolder: File = File(context.cacheDir, "images")
    imageFolder.mkdirs()
    val imageFile: File = File(imageFolder, "shared_image.png")
    try {
        val fileOutputStream = FileOutputStream(imageFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.close()
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    }

    // Return the Uri using FileProvider
    return FileProvider.getUriForFile(context, context.packageName + ".provider", imageFile)
}

/**
 * Does nothing when the bitmap is null or saving fails.
 */
fun shareBitmap(context: Context, bitmap: Bitmap?) {
    if (bitmap != null) {
        val imageUri: Uri = saveBitmapForSharing(context, bitmap) ?: return
        val shareIntent = Intent()
        shareIntent.setAction("android.intent.action.SEND")
        shareIntent.putExtra("android.intent.extra.STREAM", imageUri)
        shareIntent.setType("image/png")
        shareIntent.addFlags(1) // Allow read permission for the receiving app
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                TranslationsPrefService.cashier.shareReceipt
            )
        )
    }
}
