package com.selvetia.data.constants

/**
 * Network countries (ISO 3166 codes, upper case) in which the licensed MelBet build may be used.
 */
object AllowedCountryUtils {
    @JvmField
    val ALLOWED_COUNTRY: Set<String> = setOf("GH")
}
