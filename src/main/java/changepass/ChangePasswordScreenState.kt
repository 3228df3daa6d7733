package changepass

/**
 * Nothing here checks that currentStep is a valid index into changePasswordSteps.
 */
data class ChangePasswordScreenState(
    val changePasswordSteps: List<ChangePasswordScreen>,
    val currentStep: Int
)
