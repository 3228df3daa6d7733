/*
 * Screen state for deposit limits: loading and error from UiState, the loaded entity, a success
 * message, and separate flags for a password bottom sheet.
 */
package deposit.limit.ui

import app.deposit2.PlatDepositLimitEntity
import state.UiState

data class DepositLimitState(
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val success: String? = null,
    val data: PlatDepositLimitEntity? = null,

    // Password bottom sheet
    val passwordBottomSheetSuccess: Boolean = false,
    val passwordBottomSheetLoading: Boolean = false,
    val passwordBottomSheetError: String = ""
) : UiState
