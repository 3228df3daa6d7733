package feature.verify.required

import base.UiState

data class ForceVerificationScreenState(
    val isEmailVerified: Boolean = false,
    val isMobileVerified: Boolean = false,
    val emailAddress: String? = null,
    val mobileNumber: String? = null,
    val showLoading: Boolean = false,
    val error: String? = null
) : UiState {
    /**
     * False only once both email and mobile are verified.
     */
    val isVerificationRequired: Boolean
        get() = !isEmailVerified || !isMobileVerified
}
