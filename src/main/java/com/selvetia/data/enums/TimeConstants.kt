/*
 * Millisecond counts for a minute, 60,000, and an hour, 3,600,000.
 */
package com.selvetia.data.enums

object TimeConstants {
    const val MILLIS_IN_A_MINUTE = 1000L * 60
    const val MILLIS_IN_AN_HOUR = MILLIS_IN_A_MINUTE * 60
}
