/*
 * Shows the navigation item's subtitle as the error for one field key.
 */
package com.selvetia.app.application.centrivo

import app.ui.forms.NavigationItem

class MapStateUpdate(
    private val model: RegistrationViewModel,
    private val key: String,
    private val item: NavigationItem,
) {
    suspend fun invoke() {
        model.setFieldErrors(mapOf(key to item.subtitle))
    }
}
