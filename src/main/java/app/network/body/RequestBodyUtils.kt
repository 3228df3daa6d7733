package app.network.body

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Wraps [Int] into a [RequestBody] with a multipart media type. */
fun Int.toTextRequestBody(): RequestBody =
    this.toString().toRequestBody(MultipartBody.FORM)

/** Wraps [String] into a [RequestBody] with a multipart media type. */
fun String.toTextRequestBody(): RequestBody =
    this.toRequestBody(MultipartBody.FORM)

/** Returns the device's timezone offset in hours as a string (e.g. "-5"). */
fun getTimezoneOffsetHours(): String {
    val tz = TimeZone.getDefault()
    // The offset includes daylight saving at the current moment. Long division truncates toward
    // zero, so +5:30 gives "5" and -3:30 gives "-3".
    val offsetHours = tz.getOffset(Calendar.getInstance(tz).timeInMillis) / TimeUnit.HOURS.toMillis(1)
    return offsetHours.toString()
}
