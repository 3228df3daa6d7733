/*
 * Immutable withdrawal screen state whose defaults mean no URL, not successful, not loading and no
 * error.
 */
package com.selvetia.casino.feature.payment

import state.UiState

data class WithdrawalState(
    val withdrawalUrl: String? = null,
    val success: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
