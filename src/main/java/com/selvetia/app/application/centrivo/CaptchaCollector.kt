/*
 * Receives captcha responses and, when the registration pages hold a captcha input, adds the
 * captcha id as a selected "CaptchaKey" navigation item and puts the captcha bitmap into that
 * input's image. The input is searched for again on every emission, so a captcha that arrives
 * while no page holds a captcha input has no effect.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import app.form.RegistrationCaptchaResponseEntity
import app.ui.forms.NavigationItem
import com.selvetia.casino.domain.enums.FormGroup
import com.selvetia.casino.domain.enums.FormInputType

internal class CaptchaCollector(
    private val model: OneClickRegistrationViewModel,
) : FlowCollector<RegistrationCaptchaResponseEntity> {
    override suspend fun emit(value: RegistrationCaptchaResponseEntity) {
        processCaptcha(value)
    }

    private suspend fun processCaptcha(captcha: RegistrationCaptchaResponseEntity) {
        val captchaForm = registrationCaptchaForm()

        // With no captcha input found, neither the key item nor the image is set, so the captcha
        // id is not kept anywhere.
        captchaForm?.let {
            model.addItem(
                NavigationItem(
                    name = "CaptchaKey",
                    subtitle = captcha.captchaId,
                    isSelected = true
                )
            )
            captchaForm.captchaImage.value = captcha.bitmap
        }
    }

    /** Looks for the captcha input in the page forms and up to two levels of nested groups. */
    private fun registrationCaptchaForm(): FormInputType.Captcha? {
        model.registrationPages.forEach { page ->
            when (val form = page.form) {
                is FormInputType.Captcha -> return form
                is FormGroup -> {
                    // Fields are checked in order, so the first captcha wins; a group with no
                    // captcha lets the search go on to the next page.
                    form.fields.forEach { field ->
                        when (field) {
                            is FormInputType.Captcha -> return field
                            is FormGroup -> {
                                // Only the direct children of a nested group are checked, so a
                                // captcha placed one level deeper is not found.
                                val nested = field.fields.filterIsInstance<FormInputType.Captcha>()
                                if (nested.isNotEmpty()) return nested.first()
                            }

                            else -> Unit
                        }
                    }
                }

                // The search stops at the first page form that is neither a captcha nor a group
                else -> return null
            }
        }

        return null
    }
}
