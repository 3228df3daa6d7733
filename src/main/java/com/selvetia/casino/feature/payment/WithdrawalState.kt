package com.selvetia.casino.feature.payment

import mvi.UiState

/**
 * The defaults give an idle state: no URL, not loading, no error.
 */
data class WithdrawalState(
    val withdrawalUrl: String? = null,
    val success: Boolean = false,
    val showLoading: Boolean = false,
    val error: String? = null
) : UiState
