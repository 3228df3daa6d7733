/*
 * Bundles a form, its button state and a click action, which does nothing by default.
 */
package com.selvetia.casino.domain.enums

data class RegistrationPageData(
    val form: FormInputType,
    val buttonState: RegisterButtonState,
    val buttonAction: () -> Unit = {},
)
