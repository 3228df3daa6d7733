/*
 * UI state for an onboarding bottom sheet whose defaults give no items, no text, no loading and no
 * error.
 */
package app.onboarding2

import app.notifications.models.AppNotification
import state.UiState

data class OnboardingBottomSheetDialogState(
    val bottomSheetOnboardingItems: List<AppNotification> = emptyList(),
    val text: String = "",
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
