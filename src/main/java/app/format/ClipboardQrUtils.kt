/*
 * Text-sharing helpers: one puts plain text on the system clipboard under a label, the other turns
 * a string into a QR code bitmap with ZXing. createQrCode encodes the content to a bit matrix,
 * paints it pixel by pixel, then scales the result to the requested size. It returns null on empty
 * content or on any encoding failure.
 */
package app.format

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.EnumMap

fun copyToClipboard(context: Context, text: String, label: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}

fun createQrCode(content: String, width: Int, height: Int, margin: Int = 4): Bitmap? {
    // Empty content short-circuits to null before any encoding work.
    if (content.isEmpty()) return null

    val multiFormatWriter = MultiFormatWriter()
    // The hints set medium error correction and UTF-8, so non-ASCII text is encoded as UTF-8
    // bytes. The margin is the quiet-zone width in modules and defaults to 4.
    val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
        put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M)
        put(EncodeHintType.CHARACTER_SET, "UTF-8")
        put(EncodeHintType.MARGIN, margin)
    }

    return try {
        val bitMatrix = multiFormatWriter.encode(
            content,
            BarcodeFormat.QR_CODE,
            width,
            height,
            hints
        )

        val qrWidth = bitMatrix.width
        val qrHeight = bitMatrix.height
        // RGB_565 suffices because only pure black and white are ever written.
        val bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.RGB_565)

        // Set matrix cells become black and unset cells become white, copied one by one into the
        // bitmap.
        for (x in 0 until qrWidth) {
            for (y in 0 until qrHeight) {
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }

        // Scaling to exactly width by height with filtering off keeps module edges hard, whatever
        // size the matrix came out.
        Bitmap.createScaledBitmap(bitmap, width, height, false)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
