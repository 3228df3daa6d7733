package app.changepass.ui

/**
 * Immutable snapshot. Updates replace it, usually through copy with changed fields.
 */
data class ChangePasswordScreenState(
    val changePasswordSteps: List<ChangePasswordStep>,
    val currentStep: Int,
    val showSessionsCloseSwitch: Boolean,
    val showBackButton: Boolean,
    val sessionsCloseSwitchSelected: Boolean,
)
