/*
 * Loads brand settings, forcing a refresh, and applies them together with the market country. It
 * then fills the registration lists by one of two paths, depending on isNewPlatformOrBuilder. Next
 * it fills the currency and language choices, and at last collects the processed actions into the
 * form fields collector. Each step reads the same brandSettings, so a null value skips the steps
 * that depend on it.
 */
package com.selvetia.app.application.centrivo

import com.selvetia.data.configs.BuildConfigApp
import app.settings.model.ChooserItemEntity
import app.util4.replaceContents
import kotlinx.coroutines.flow.onEach

class SettingsLoader(
    private val model: RegistrationViewModel,
    private val firstValue: String,
    private val secondValue: String,
) {
    suspend fun invoke() {
        val brandSettings = model.settingsRepository.getSettings(forceRefresh = true).brandSettings
        model.applyBrandSettings(brandSettings)
        model.setCountryIdFromModel(brandSettings?.market)
        if (model.isNewPlatformOrBuilder()) {
            model.loadRegistrationData()
        } else {
            // This runs only when isNewPlatformOrBuilder is false. Loading is shown only when
            // IS_NEW_PLAT is also false. The countries and currencies come from the platform's
            // configuration lists.
            model.updateScreenState(isLoading = !BuildConfigApp.IS_NEW_PLAT)
            // These three run one after another, in this order.
            LoadFlowCoroutine(model)()
            LoadAndCollectCoroutine(model)()
            ReloadListCoroutine(model)()
        }
        if (model.isNewPlatformOrBuilder()) {
            // Null currency entries are dropped, and the id serves as both code and name. For
            // example, currencies [EUR (default), null] give one option with code EUR, name EUR
            // and isDefault true. Null brandSettings passes null on.
            val currencyOptions = brandSettings?.currencies?.filterNotNull()?.map {
                ChooserItemEntity(
                    code = it.id,
                    name = it.id,
                    isDefault = it.isDefault,
                )
            }
            model.setCurrencyListFromModel(currencyOptions)
        }
        val genderOptions = brandSettings?.languages?.filterNotNull()?.map {
            ChooserItemEntity(
                code = it.id,
                name = it.name,
                isDefault = it.isDefault,
            )
        }
        // A null or empty list leaves the language items and the default language unchanged.
        if (!genderOptions.isNullOrEmpty()) {
            model.languageItems.replaceContents(genderOptions)
            model.setDefaultLanguage(genderOptions.firstOrNull { it.isDefault })
        }
        // Each action passes through SettingsTransform before it reaches the collector. invoke
        // returns only when this flow ends or is cancelled.
        model.processAction.process().onEach(SettingsTransform(model))
            .collect(model.FormFieldsCollector(brandSettings, firstValue, secondValue))
    }
}
