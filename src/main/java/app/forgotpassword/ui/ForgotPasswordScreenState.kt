/*
 * Holds the ordered form steps and the index of the step to show.
 */
package app.forgotpassword.ui

import com.selvetia.casino.domain.enums.FormInputType

internal data class ForgotPasswordScreenState(
    val forgotPasswordSteps: List<FormInputType>,
    val currentStep: Int,
)
