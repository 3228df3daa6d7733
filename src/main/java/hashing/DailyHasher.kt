/*
 * Produces a hash that changes once per UTC day: the GMT date text is joined with a secret, hashed
 * with MD5 over its UTF-8 bytes and returned as 32 lowercase hex digits. The secret is built from
 * a byte list on first use and cached in the companion object.
 */
package hashing

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

abstract class DailyHasher {
    companion object {
        private var cachedSecret: String? = null
        private fun dailySaltBytes(): ByteArray {
            return SimpleDateFormat("ddMMyyy", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("GMT+00:00") }
                .format(Date())
                .plus(loadSecret())
                .toByteArray(Charsets.UTF_8)
        }

        @JvmStatic
        fun dailyHash(): String {
            return try {
                val messageDigest = MessageDigest.getInstance("MD5").digest(dailySaltBytes())
                val digestString = StringBuilder(BigInteger(1, messageDigest).toString(16))
                // BigInteger drops leading zero digits; a digest whose first byte is 0x0a prints
                // as 31 digits and gets one zero prepended.
                while (digestString.length < 32) {
                    digestString.insert(0, "0")
                }
                digestString.toString()
            } catch (e: NoSuchAlgorithmException) {
                // If MD5 is unavailable, the stack trace is printed and an empty string is
                // returned.
                e.printStackTrace()
                ""
            }
        }

        private fun loadSecret() = cachedSecret
            ?: "89, 79, 85, 82, 95, 83, 69, 67, 82, 69, 84"
                .split(Regex(", "))
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
                .map { it.toByte() }
                .toByteArray()
                .decodeToString()
                .also { cachedSecret = it }
    }
}
