package util

import java.util.Locale

/** The member states of the European Economic Area, as ISO 3166 country codes. */
private val EEA_COUNTRIES = setOf(
    "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE",
    "IT", "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
)

/** Whether the device's region lies in the European Economic Area. */
val isEea: Boolean
    get() = Locale.getDefault().country.uppercase(Locale.ROOT) in EEA_COUNTRIES
