/*
 * UI state for the e-sport screen: a loading flag and an optional error message.
 */
package com.selvetia.app.application.esport.activity

import state.UiState

data class ESportState(
    override val showLoading: Boolean = false,
    override val error: String? = null,
): UiState
