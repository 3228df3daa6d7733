/*
 * When currencies are enabled, turns the brand settings' currencies into chooser items and
 * replaces the contents of the list returned by model.nationalities() with them.
 */
package com.selvetia.app.application.centrivo

import app.settings.model.ChooserItemEntity
import app.util4.replaceContents

class CurrencyOptionsLoader(
    private val model: OneClickRegistrationViewModel,
) {
    suspend fun run() {
        // With currencies disabled nothing is loaded, and the list keeps whatever it held.
        if (model.isCurrencyEnabled) {
            val settings = model.brandSettings()
            val currencies = settings?.currencies
                ?.filterNotNull()
                ?.map { item ->
                    val id = item.id
                    ChooserItemEntity(
                        idString = id,
                        name = "${item.id} (${item.name})",
                        isDefault = item.isDefault
                    )
                }
            // Missing settings or currencies hand null on to the helper
            model.nationalities().replaceContents(currencies)
        }
    }
}
