package app.gaming.timeout

import com.telbelia.universalapi.data.response.player.responsible.gaming.timeout.PartnerTimeoutSetting

/**
 * Formats this timeout setting into a display string
 * @return A formatted string describing the timeout duration, or an empty string for unsupported values
 */
fun PartnerTimeoutSetting.formatTimeout(): String {
    // Period type 2 means days, 3 months and 1 none; any other type yields an empty string.
    return when (timeoutPeriodType) {
        // Days
        2 -> {
            // Only 1 to 7 days have a label; other counts give an empty string.
            when (value) {
                1 -> "1 Day"
                2 -> "2 Day"
                3 -> "3 Day"
                4 -> "4 Day"
                5 -> "5 Day"
                6 -> "6 Day"
                7 -> "7 Day"
                else -> ""
            }
        }
        // Months
        3 -> {
            when (value) {
                1 -> "1 Month"
                else -> ""
            }
        }
        // None
        1 -> "Non"
        else -> ""
    }
}
