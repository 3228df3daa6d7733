/*
 * Wraps a File as a multipart form part whose body type comes from the MIME type guessed from the
 * file's extension.
 */
package app.extensions

import android.webkit.MimeTypeMap
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun File.createMultipartPart(
    defaultExt: String = "image/*",
    name: String = "Files"
): MultipartBody.Part {
    val type = kotlin.run { getMimeType() }?.toMediaTypeOrNull()
    // An unmapped extension falls back to defaultExt, which is itself parsed as a media type.
    val part = asRequestBody(type ?: defaultExt.toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(name, this.name, part)
}

fun File.getMimeType(): String? {
    return MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(this.extension)
}
