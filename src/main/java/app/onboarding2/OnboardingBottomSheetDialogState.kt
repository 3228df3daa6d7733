package app.onboarding2

import state.UiState

/**
 * All defaults give an empty, idle state with no error.
 */
data class OnboardingBottomSheetDialogState(
    val bottomSheetOnboardingItems: List<OnboardingBottomSheetItem2> = emptyList(),
    val text: String = "",
    override val showLoading: Boolean = false,
    val error: String? = null,
) : UiState
