/*
 * Sets the navigation item's subtitle as the error message on both the CNP and SocialCardNumber
 * fields in a single call.
 */
package com.selvetia.app.application.centrivo

import app.ui.forms.NavigationItem

class CardNumberUpdate(
    private val item: NavigationItem,
    private val model: RegistrationViewModel,
) {
    suspend fun invoke() {
        val message = item.subtitle
        // Both keys share one message, so the two fields always show the same text.
        model.setFieldErrors(
            mapOf(
                "CNP" to message,
                "SocialCardNumber" to message,
            )
        )
    }
}
