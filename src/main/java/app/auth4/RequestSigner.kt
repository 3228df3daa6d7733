/*
 * Signs the current UTC hour: the time, rounded to the nearest hour, is formatted as yyyyMMddHH
 * and HMAC-SHA256-signed with a secret into lowercase hex, with signRequest chaining the other two
 * methods.
 */
package app.auth4

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object RequestSigner {
    fun signDefault() : String{
        val key = "YOUR_HMAC_SECRET"
        return signRequest(key)
    }

    // Current time shifted to UTC, moved into the next hour once past the half hour
    fun roundedServerTime(): Date {
        var timeNow = Date(System.currentTimeMillis())

        val cal = Calendar.getInstance()
        val offset = cal.timeZone.getOffset(timeNow.time).toLong()

        // Moving the instant back by the local offset makes the default-zone formatter in
        // signRequest print UTC fields.
        timeNow = Date(timeNow.time - offset)

        cal.time = timeNow

        // These steps mark one millisecond before minute 30 of the current hour, so 14:45 becomes
        // 15:45, formatted as hour 15, while 14:20 stays in hour 14.
        cal.add(Calendar.MINUTE, -cal[Calendar.MINUTE])
        cal.add(Calendar.MINUTE, 30)
        cal.add(Calendar.MILLISECOND, -1)

        return if (timeNow > cal.time) {
            Date(timeNow.time + 60 * 60 * 1000)
        } else {
            timeNow
        }
    }

    fun hmacSha256Hex(text: String, key: String): String {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val messageBytes = text.toByteArray(Charsets.UTF_8)
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(keyBytes, "HmacSHA256"))
        val digest = mac.doFinal(messageBytes)
        return digest.joinToString("") { "%02x".format(it) }
    }

    fun signRequest(secret: String): String {
        val roundedServerTime = roundedServerTime()
        println(roundedServerTime)
        val timeToSign = SimpleDateFormat("yyyyMMddHH").format(roundedServerTime)
        return hmacSha256Hex(text = timeToSign, key = secret)
    }
}
