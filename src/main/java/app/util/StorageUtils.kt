package app.util

import java.io.FileNotFoundException
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.math.floor
import kotlin.math.pow

object StorageUtils {

    /**
     *  Returns human-readable byte string.
     *
     * @param   bytes    The number of bytes to convert into a human-readable string.
     * @return           A human-readable string representing the number of bytes using appropriate
     *                   units (B, KB, MB, GB, TB).
     */
    @JvmStatic
    fun formatBytes(bytes: Long): String {
        require(bytes >= 0) { "Bytes cannot be negative" }
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        val df: NumberFormat = DecimalFormat("#.##")
        var unitIndex = 0
        while (value >= 1024 && unitIndex < units.size - 1) {
            value /= 1024
            unitIndex++
        }
        return if (unitIndex == 0) {
            "${df.format(value)} ${units[unitIndex]}"
        } else {
            val sb = StringBuilder()
            // Restores the raw count because the loop above divided value.
            value = bytes.toDouble()
            // Splits the total into whole units from the largest down and skips zero amounts, so
            // 1536 gives "1 KB 512 B" and 1048576 gives "1 MB".
            for (i in unitIndex downTo 0) {
                val unitBytes = 1024.0.pow(i.toDouble())
                val amount = floor(value / unitBytes)
                if (amount > 0) {
                    sb.append(df.format(amount)).append(" ").append(units[i]).append(" ")
                    value -= amount * unitBytes
                }
            }
            sb.trim().toString()
        }
    }

    @JvmStatic
    fun isNoSpaceLeftError(e: Exception): Boolean {
        // A null message or any other exception type yields false.
        return e is FileNotFoundException && e.message?.contains("No space left on device") == true
    }
}
