/*
 * Copies a stream into a new file in the shared public Downloads directory and reports success as
 * a Boolean. An existing file of the same name is not overwritten, and I/O failures are logged and
 * turned into false rather than thrown.
 */
package app.format

import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object DownloadFileWriter {

    fun writeStreamToDownloads(
        inputStream: InputStream,
        fileName: String,
    ): Boolean {
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val destinationFile = File(downloadsDir, fileName)

        if (destinationFile.exists()) {
            Log.w("PDFWriter", "File already exists: ${destinationFile.absolutePath}")
            return false
        }

        return try {
            // Both streams are closed by use, even when the copy fails, so the caller's input
            // stream is closed here too.
            inputStream.use { input ->
                FileOutputStream(destinationFile).use { output ->
                    val buffer = ByteArray(8192) // 8 KB buffer
                    var bytesRead = input.read(buffer)
                    var totalBytesWritten = 0L

                    // read returns -1 at the end of the stream, which ends the loop.
                    while (bytesRead >= 0) {
                        output.write(buffer, 0, bytesRead)
                        totalBytesWritten += bytesRead
                        bytesRead = input.read(buffer)
                    }
                    output.flush()
                    Log.d(
                        "PDFWriter",
                        "Successfully written $totalBytesWritten bytes to ${destinationFile.absolutePath}"
                    )
                }
            }
            true
        } catch (e: IOException) {
            Log.e("PDFWriter", "Failed to write file", e)
            false
        }
    }
}
