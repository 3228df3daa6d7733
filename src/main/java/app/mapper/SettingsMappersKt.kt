/*
 * Turns settings responses and OddFormat values into ChooserItemEntity options. Each mapper fills
 * only the id, idString, name, code, isoCode and isDefault fields its source provides and leaves
 * the rest to the entity's defaults.
 */
package app.mapper

import app.settings.model.ChooserItemEntity
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.app.LanguagesItem
import com.telbelia.dynamicsapi.data.response.brand.settings.CountriesItem
import com.telbelia.dynamicsapi.data.response.brand.settings.GendersItem
import com.telbelia.dynamicsapi.data.response.brand.settings.ProjectSettingsResponse
import com.telbelia.universalapi.data.response.configuration.CountryAndCityResponse
import com.telbelia.universalapi.data.response.configuration.CurrencyResponse
import app.odds.OddFormat

/**
 * Mapping extensions that convert network responses and odd formats into
 * `ChooserItemEntity` options.
 */

fun LanguagesItem.toOption(): ChooserItemEntity = ChooserItemEntity(
    idString = id,
    name = name,
    code = id,
    isDefault = isDefault,
)

/**
 * isoCode is lowercased with Kotlin's locale-independent lowercase(), so "GB" becomes "gb", and a
 * null isoCode stays null.
 */
fun CountriesItem.toOption(): ChooserItemEntity = ChooserItemEntity(
    id = id,
    name = name,
    code = countryCode,
    isoCode = isoCode?.lowercase(),
    isDefault = isDefault,
)

fun GendersItem.toOption(): ChooserItemEntity = ChooserItemEntity(
    id = id,
    name = name,
)

fun ProjectSettingsResponse.FullType.toOption(
    key: String,
): ChooserItemEntity = ChooserItemEntity(
    id = type,
    idString = key,
    name = title,
)

/**
 * id is the enum ordinal and idString its decimal text, so reordering OddFormat constants changes
 * the ids. The when has no else branch, so a new constant fails to compile until it gets a
 * translated name.
 */
fun OddFormat.toOption(): ChooserItemEntity = ChooserItemEntity(
    id = ordinal,
    idString = ordinal.toString(), name = when (this) {
        OddFormat.DECIMAL -> TranslationsPrefService.account.oddFormatDecimal
        OddFormat.FRACTIONAL -> TranslationsPrefService.account.oddFormatFractional
        OddFormat.AMERICAN -> TranslationsPrefService.account.oddFormatAmerican
        OddFormat.HONG_KONG -> TranslationsPrefService.account.oddFormatHongkong
        OddFormat.MALAY -> TranslationsPrefService.account.oddFormatMalay
        OddFormat.INDO -> TranslationsPrefService.account.oddFormatIndo
    },
)

fun CountryAndCityResponse.toOption(): ChooserItemEntity = ChooserItemEntity(
    id = id,
    name = name,
    code = countryCode,
    isDefault = default,
)

/**
 * The currency value becomes idString, while text fills both name and code.
 */
fun CurrencyResponse.toOption(): ChooserItemEntity = ChooserItemEntity(
    idString = currency,
    name = text,
    code = text,
    isDefault = isDefault,
)
