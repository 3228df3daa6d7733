package com.selvetia.app.application.centrivo

import androidx.compose.runtime.mutableStateMapOf
import app.form.RegistrationCaptchaResponseEntity
import app.ui.forms.NavigationItem
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormGroup
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.RegistrationStep
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.response.app.BrandSettings
import com.google.android.recaptcha.RecaptchaAction
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

class RegistrationViewModel {
    /**
     * Matches only FormField instances; other form inputs and null yield false.
     */
    object FormFieldFilter : Function1<Any?, Boolean> {
        override fun invoke(p1: Any?): Boolean {
            return p1 is FormField
        }
    }

    /**
     * Orders steps by ascending index.
     */
    class StepIndexComparator : Comparator<RegistrationStep> {
        override fun compare(a: RegistrationStep, b: RegistrationStep): Int =
            compareValues(a.index, b.index)
    }

    /**
     * Clicking refresh on a captcha re-runs the captcha provider check.
     */
    inner class CaptchaRefresher : Function0<Unit> {
        private fun refreshCaptcha() {
            checkCaptchaProvider()
        }

        override fun invoke() {
            refreshCaptcha()
        }
    }

    inner class FormFieldsCollector(
        private val brandSettings: BrandSettings?,
        private val maskedEmail: String?,
        private val maskedPhoneNumber: String?,
    ) : FlowCollector<List<FormInputType>> {
        override suspend fun emit(value: List<FormInputType>) {
            collectFormFields(value)
        }

        /**
         * Order matters: loading is cleared and verification configured before fields are set up.
         * Fields are set up before the per-column walk.
         */
        private suspend fun collectFormFields(value: List<FormInputType>) {
            updateState(isLoading = false)
            setPersonList(yesNoList)
            val verificationTypeFromModel =
                brandSettings?.registrationVerification ?: VerificationType.None
            setVerificationType(verificationTypeFromModel)
            when {
                verificationTypeFromModel == VerificationType.EmailOrMobile -> {
                    setupFormFields(value, maskedEmail, maskedPhoneNumber)
                }

                verificationTypeFromModel == VerificationType.EmailAndMobile -> {
                    setupFormFields(value, maskedEmail, maskedPhoneNumber)
                    setupVerificationFlow(
                        verificationTypeFromModel,
                        maskedEmail,
                        maskedPhoneNumber
                    )
                }

                verificationTypeFromModel != VerificationType.None -> {
                    setupFormFields(value, maskedEmail, maskedPhoneNumber)
                    setupVerificationFlow(
                        verificationTypeFromModel,
                        maskedEmail,
                        maskedPhoneNumber
                    )
                }

                else -> {
                    setupFormFields(value, maskedEmail, maskedPhoneNumber)
                }
            }
            // On the new platform the captcha provider is checked whether or not the form contains
            // a Captcha field.
            if (BuildConfigApp.IS_NEW_PLAT) {
                checkCaptchaProvider()
            }
            var index = 0
            loop@ for (item in value) {
                index++
                when (item) {
                    is FormInputType.Column -> {
                        // Index was already advanced, so index - 1 is the item's zero-based
                        // position in value. Non-column items still consume a position. An item
                        // whose position has no registration page is skipped, along with the
                        // validation reset below.
                        val page = RegistrationStep.getRegistrationPageByIndex(index - 1) ?: continue@loop
                        val stepFieldMap = mutableStateMapOf<String, NavigationItem>()
                        // The map is registered in stepFields before it is filled. Entries added
                        // below are therefore already reachable through stepFields.
                        stepFields[page] = stepFieldMap

                        val formFields = item.fields
                        for (field in formFields) {
                            if (field is FormField) {
                                val fieldName = field.params.name
                                // A field counts as last only when it holds no text and is not
                                // required. A null value prints as "null", so it is never treated
                                // as empty here.
                                val isLastName =
                                    field.value.value.toString().isEmpty() && !field.params.required
                                stepFieldMap[fieldName] = NavigationItem(
                                    name = fieldName,
                                    isLastItem = isLastName,
                                )

                                when (fieldName) {
                                    "NationalityId" -> {
                                        onNationalityFieldAdded()
                                    }

                                    "Citizenship" -> {
                                        onCitizenshipFieldAdded()
                                    }

                                    "DepositLimitPeriod" -> {
                                        selectDepositLimitPeriod(getLimitPeriodDefaultIndex())
                                    }

                                    "DepositLimitPeriodAmount" -> {
                                        selectDepositLimitPeriod(getLimitPeriodDefaultIndex())
                                    }

                                    "LanguageId" -> {
                                        val language = NavigationItem(
                                            name = "LanguageId",
                                            labelValue = selectedLanguage?.name ?: "",
                                            isLastItem = true,
                                            value = selectedLanguage?.idString,
                                        )
                                        updateFieldData(language)
                                    }

                                    "RegionId" -> {
                                        selectedNationality?.let {
                                            selectCountry(it.id)
                                        }
                                    }

                                    "CountryId", "MobileNumber" -> {
                                        // The platform check wins over a configured default. The
                                        // selection is reset only when neither applies.
                                        if (isNewPlatformOrBuilder) {
                                            selectNationalityDefault()
                                        } else if (field.params.defaultValue != null) {
                                            field.params.defaultValue?.let {
                                                setDefaultNationalityCode(it)
                                            }
                                        } else {
                                            resetSelectedNationality()
                                        }
                                    }

                                    "CurrencyId" -> {
                                        // State is reset before the currency entry is built, so
                                        // the entry reflects the currency selected at this point.
                                        resetState()

                                        val currency = NavigationItem(
                                            name = "CurrencyId",
                                            labelValue = selectedCurrency?.name ?: "",
                                            isLastItem = true,
                                            value = selectedCurrency?.name,
                                        )
                                        updateFieldData(currency)
                                    }

                                    "Captcha" -> {
                                        // With captcha enabled, only an empty CaptchaKey slot is
                                        // reserved; its value comes later from the captcha image
                                        // response. Otherwise Captcha and CaptchaAction entries
                                        // are added, with the action label set to the reCAPTCHA
                                        // signup action.
                                        if (isCaptchaEnabled) {
                                            val captchaKey = NavigationItem(
                                                name = "CaptchaKey",
                                            )
                                            stepFieldMap["CaptchaKey"] =
                                                captchaKey

                                            var captchaInput: FormInputType.Captcha? = null
                                            // Only registration pages are searched. A captcha may
                                            // be the page form itself, a direct child of a group,
                                            // or a child of a nested group. Deeper nesting is not
                                            // found.
                                            for (entry in pagesMap.entries) {
                                                if (entry.key !is RegistrationStep.RegistrationPage) continue
                                                val form = entry.value.form
                                                if (form is FormInputType.Captcha) {
                                                    captchaInput = form
                                                    break
                                                }
                                                // The search ends at the first registration page whose form is neither a captcha nor a group.
                                                if (form !is FormGroup) break
                                                captchaInput = form.fields.firstNotNullOfOrNull { innerField ->
                                                    when (innerField) {
                                                        is FormInputType.Captcha -> innerField
                                                        is FormGroup -> innerField.fields.firstOrNull { groupedField -> groupedField is FormInputType.Captcha } as? FormInputType.Captcha
                                                        else -> null
                                                    }
                                                }
                                                // Without a match this page is passed over and the
                                                // search continues with the next page.
                                                if (captchaInput != null) break
                                            }

                                            // If no captcha input exists, no refresh hook is
                                            // attached and refresh clicks do nothing.
                                            captchaInput?.onRefreshClicked = CaptchaRefresher()
                                        } else {
                                            val captcha = NavigationItem(
                                                name = "Captcha",
                                                isLastItem = true,
                                            )

                                            stepFieldMap["Captcha"] =
                                                captcha

                                            val captchaAction =
                                                NavigationItem(
                                                    name = "CaptchaAction",
                                                    labelValue = RecaptchaAction.SIGNUP.action,
                                                    isLastItem = true,
                                                )

                                            stepFieldMap["CaptchaAction"] =
                                                captchaAction
                                        }
                                    }

                                    "DocumentType" -> {
                                        // The country id is cleared before the document type entry
                                        // is written.
                                        clearCountryId()
                                        val docType = NavigationItem(
                                            name = "DocumentType",
                                            labelValue = selectedDocumentType?.name ?: "",
                                            isLastItem = true,
                                            value = selectedDocumentType?.id?.toString(),
                                        )

                                        updateFieldData(docType)
                                    }

                                    "BirthDate" -> {
                                        updateDateOfBirth(date = dateOfBirth, isRequired = field.params.required)
                                    }

                                    "Gender" -> {
                                        val gender = NavigationItem(
                                            name = "Gender",
                                            labelValue = selectedGender?.name ?: "",
                                            isLastItem = true,
                                            value = selectedGender?.id?.toString(),
                                        )

                                        updateFieldData(gender)
                                    }

                                    "ConfirmEmail" -> {
                                        setEmailsMatchState(true)
                                    }

                                    "PoliticallyExposedPerson" -> {
                                        val politicallyExposedPerson = NavigationItem(
                                            name = "PoliticallyExposedPerson",
                                            labelValue = selectedPoliticExposed?.name ?: "",
                                            isLastItem = true,
                                            value = selectedPoliticExposed?.id?.toString(),
                                        )

                                        updateFieldData(politicallyExposedPerson)
                                    }

                                    "TermsAndConditions" -> {
                                        // Fills the age placeholder, for example a clientMinAge of
                                        // 21 turns "_AGE_" into "21". It falls back to "18" when
                                        // settings or the age are missing. The result is written
                                        // back, so a later pass finds no placeholder to replace.
                                        field.params.htmlContent = field.params.htmlContent
                                            .replace("_AGE_", brandSettings?.clientMinAge?.toString() ?: "18")
                                    }
                                }
                            }
                        }
                    }
                }

                // This runs once per processed item, not once at the end. Each pass marks every
                // page in pagesMap as not validated again.
                for (entry in pagesMap.entries) {
                    pageValidationMap[entry.key] = false
                }
            }

            if (isCnpStepHidden) {
                setCnpState(isNewPlatform)
            }

            // Step fields are published once, after every column has been walked.
            updateStepFields(stepFields)
        }
    }

    inner class CaptchaImageCollector : FlowCollector<RegistrationCaptchaResponseEntity> {
        override suspend fun emit(value: RegistrationCaptchaResponseEntity) {
            updateCaptchaImage(value)
        }

        private suspend fun updateCaptchaImage(value: RegistrationCaptchaResponseEntity) {
            var captchaInput: FormInputType.Captcha? = null
            for (entry in pagesMap.entries) {
                if (entry.key !is RegistrationStep.RegistrationPage) continue
                val form = entry.value.form
                if (form is FormInputType.Captcha) {
                    captchaInput = form
                    break
                }
                // The search ends at the first registration page whose form is neither a captcha nor a group.
                if (form !is FormGroup) break
                captchaInput = form.fields.firstNotNullOfOrNull { innerField ->
                    when (innerField) {
                        is FormInputType.Captcha -> innerField
                        is FormGroup -> innerField.fields
                            .firstOrNull { groupedField -> groupedField is FormInputType.Captcha } as? FormInputType.Captcha

                        else -> null
                    }
                }
                if (captchaInput != null) break
            }

            // With no captcha field on any page, the whole response is dropped, including its
            // captcha id. The key is stored before the image so both describe the same captcha.
            captchaInput?.let { field ->
                val captchaKey = NavigationItem(
                    name = "CaptchaKey",
                    labelValue = value.captchaId,
                    isLastItem = true,
                )
                updateFieldData(captchaKey)

                field.captchaImage.value = value.bitmap
            }
        }
    }

    inner class InvokeIfTrueCollector(private val onTrue: () -> Unit) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            invokeIfTrue(value)
        }

        private suspend fun invokeIfTrue(value: Boolean) {
            // A false result is ignored; the loading flag set in onStart is not cleared here.
            if (value) {
                updateState(isLoading = false)
                onTrue()
            }
        }
    }

    class StackPrintingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        /**
         * The exception is only printed; nothing is shown to the user or rethrown.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private suspend fun loadVerification(onSuccess: () -> Unit) {
        val flow = verifyRepository
            .verify(formDataValuesCollection.toList())
            .catchNetworkError {
                // On a network error the message is shown and the current step's captcha is reset.
                // The collector never sees a value.
                updateState(errorMessage = it.errorMessage)
                resetCaptchaFromModel(currentStep)
            }
            .onStart { updateState(isLoading = true) }
        flow.collect(InvokeIfTrueCollector(onTrue = onSuccess))
    }
}
