/*
 * Builds one registration parameter map from form fields given as maps of key to NavigationItem.
 * GDPR, CNP and BirthDate keys are handled specially, and platform defaults are added after the
 * loop.
 */
package app.mapper

import app.ui.forms.NavigationItem
import app.util4.stripDotsAndDashes
import com.selvetia.casino.domain.enums.brand.CDBrandMarketCountry
import com.selvetia.data.configs.BuildConfigApp

private fun NavigationItem.valueOrFallback(): Any? =
    isNew ?: iconUrl ?: subtitle

/**
 * MobileNumber wins when it is non-empty; otherwise Email is used, or an empty string when both
 * are null.
 */
fun resolveUserName(data: Map<String, Any?>): String {
    return data["MobileNumber"]?.toString()?.takeIf { it.isNotEmpty() }
        ?: data["Email"]?.toString().orEmpty()
}

fun List<Map<String, NavigationItem>>.buildRegistrationParams(
    partitionCode: Int? = null,
): Map<String, Any?> {
    val data = mutableMapOf<String, Any?>()
    val gdprControls = mutableListOf<Map<String, Any>>()

    forEach { item ->
        item.forEach { (key, paramValue) ->
            when {
                // A key such as GDPR__3 becomes Type 3, with Enable set to isNew's text. A
                // non-numeric suffix makes toInt throw.
                key.startsWith("GDPR__") -> {
                    gdprControls += mapOf(
                        "Type" to key.replace("GDPR__", "").toInt(),
                        "Enable" to paramValue.isNew.toString(),
                    )
                }

                // For any other partition, CNP falls through to the else branch and is stored as
                // is.
                key == "CNP" &&
                    CDBrandMarketCountry.fromId(partitionCode) == CDBrandMarketCountry.BELGIUM -> {
                    val cleanValue = paramValue.subtitle.toString().stripDotsAndDashes()
                    if (!cleanValue.isNullOrEmpty()) {
                        data["DocumentNumber"] = cleanValue
                        data[key] = cleanValue
                    }
                }

                // A blank date leaves BirthDate out; it does not fall back to the else branch.
                key == "BirthDate" -> {
                    val dateValue = paramValue.iconUrl ?: paramValue.subtitle
                    if (!dateValue.isNullOrBlank()) {
                        data[key] = dateValue
                    }
                }

                else -> {
                    // Takes the first non-null of isNew, iconUrl and subtitle; when all three are
                    // null, the key is omitted.
                    paramValue.valueOrFallback()?.let { data[key] = it }
                }
            }
        }
    }

    if (gdprControls.isNotEmpty()) {
        data["GdprControls"] = gdprControls
    }

    // Defaults fill only missing or empty values, so form input wins. UserName is resolved after
    // the loop, once MobileNumber and Email are set.
    if (!BuildConfigApp.IS_NEW_PLAT) {
        if (data["CurrencyId"]?.toString().isNullOrEmpty()) {
            data["CurrencyId"] = BuildConfigApp.CURRENCY_ID
        }
        if (data["UserName"]?.toString().isNullOrEmpty()) {
            data["UserName"] = resolveUserName(data)
        }
        if (BuildConfigApp.TWO_STEP_LOGIN) {
            data["PartnerId"] = BuildConfigApp.PARTNER_ID_PLAT
            data["IsOver18"] = 1
            data["DeviceType"] = 5
        }
    }

    return data
}
