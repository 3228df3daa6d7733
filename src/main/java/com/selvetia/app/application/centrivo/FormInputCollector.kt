/*
 * Builds the registration form from each emitted input type. For a column of fields, it records
 * one NavigationItem per field name in a new section, runs setup for specific fields, and adds the
 * section to the model's form sections. Every emitted type, column or not, is then appended as a
 * registration page whose register button runs SubmitAction. Afterwards the model disables its
 * buttons, refreshes button and page state, clears any pending submit and ends loading.
 */
package com.selvetia.app.application.centrivo

import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.RegisterButtonState
import com.selvetia.casino.domain.enums.RegistrationPageData
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.app.BrandSettings
import com.google.android.recaptcha.RecaptchaAction
import app.ui.forms.NavigationItem
import kotlinx.coroutines.flow.FlowCollector

internal class FormInputCollector(
    private val model: OneClickRegistrationViewModel,
    private val settings: BrandSettings?,
    private val source: String?,
) : FlowCollector<FormInputType> {

    override suspend fun emit(value: FormInputType) {
        handleInputType(value)
    }

    suspend fun handleInputType(type: FormInputType) {
        // When the new-platform flag is set, the captcha is refreshed for every emitted type,
        // before any fields are read.
        if (BuildConfigApp.IS_NEW_PLAT) {
            model.refreshCaptcha()
        }

        if (type is FormInputType.Column && type.fields.isNotEmpty()) {
            // One map per column, keyed by the field's param name; a later field with the same
            // name replaces the earlier entry.
            val section = mutableMapOf<String, NavigationItem>()
            type.fields.forEach { field ->
                if (field !is FormField) return@forEach
                val paramName = field.params.name
                section[paramName] = NavigationItem(name = paramName)

                when (paramName) {
                    "Captcha" -> {
                        if (field is FormInputType.Captcha) {
                            // With captcha enabled, only a key slot is added and the refresh
                            // button is wired. Otherwise the Captcha entry is preselected and
                            // paired with the reCAPTCHA signup action name.
                            if (model.isCaptchaEnabled()) {
                                section["CaptchaKey"] = NavigationItem(name = "CaptchaKey")
                                field.onRefreshClicked = RefreshCaptchaAction(model)
                            } else {
                                section["Captcha"] = NavigationItem(
                                    name = "Captcha",
                                    isSelected = true,
                                )
                                section["CaptchaAction"] = NavigationItem(
                                    name = "CaptchaAction",
                                    subtitle = RecaptchaAction.SIGNUP.action,
                                    isSelected = true,
                                )
                            }
                        }
                    }

                    "TermsAndConditions" -> {
                        // Fills the age placeholder with the brand's minimum client age, or 18
                        // when settings or the age are missing. For example, an age of 21 turns
                        // "_AGE_" into "21".
                        field.params.htmlContent = field.params.htmlContent.replace(
                            oldValue = "_AGE_",
                            newValue = settings?.clientMinAge?.toString() ?: "18",
                        )
                    }

                    "CountryId" -> {
                        model.loadCountries()
                    }

                    "DepositLimitPeriod" -> {
                        // The period and amount fields both re-apply the model's current period,
                        // so a form with both fields makes this call twice.
                        model.updateDepositLimitPeriod(
                            period = model.currentDepositLimitPeriod()
                        )
                    }

                    "CurrencyId" -> {
                        model.loadCurrencies()
                    }

                    "DepositLimitPeriodAmount" -> {
                        model.updateDepositLimitPeriod(
                            period = model.currentDepositLimitPeriod()
                        )
                    }
                }
            }
            // Only column types with at least one field reach this point; other types add no
            // section.
            model.formSections().add(section)
        }
        model.registrationPages.add(
            RegistrationPageData(
                pageInputData = type,
                registerBtnState = RegisterButtonState.REGISTER,
                onRegisterClicked = SubmitAction(model = model, source = source),
            )
        )

        model.setButtonsEnabled(
            enabled = false,
        )
        model.refreshRegisterButton()
        model.refreshPageState()
        model.clearPendingSubmit()

        model.applyUiState(isLoading = false)
    }

}
