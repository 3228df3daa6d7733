/*
 * Holds the verification flags and contact details the forced-verification popup reads.
 */
package feature.verify.required

import state.UiState

data class ForceVerificationScreenState(
    val isEmailVerified: Boolean = false,
    val isMobileVerified: Boolean = false,
    val emailAddress: String? = null,
    val mobileNumber: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState {
    /**
     * True while at least one of the two checks is still pending.
     */
    val isVerificationRequired: Boolean
        get() = !isEmailVerified || !isMobileVerified
}
