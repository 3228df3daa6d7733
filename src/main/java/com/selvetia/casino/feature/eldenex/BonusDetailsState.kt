package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import state.UiState

/** The opened bonus's details screen: the details once loaded, and whether they are loading. */
data class BonusDetailsState(
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val details: BonusDetailsEntity? = null,
) : UiState
