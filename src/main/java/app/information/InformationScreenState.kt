/*
 * Pairs optional form input data with the user's login status for display.
 */
package app.information

import com.selvetia.casino.domain.enums.FormInputType

data class InformationScreenState(
    val informationData: FormInputType?,
    val isLoggedIn: Boolean
)
