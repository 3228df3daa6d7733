package com.selvetia.casino.feature.lobby.base

import android.content.Context
import state.UiState
import immutable.list.b_2
import app.util4.LayoutOrder
import app.home.widgets.LobbyEntity
import app.home.widgets.WidgetItem

/**
 * Screen state for the casino lobby; layoutSorted returns a new list leaving layout untouched, and
 * its stable sort keeps items with equal resolved order in listed order.
 */
data class BaseCasinoScreenState(
    val layout: List<WidgetItem>,
    val lobby: LobbyEntity? = null,
    val providers: b_2<ProviderUI>,
    val isLoggedIn: Boolean,
    val fullCategories: List<CategoryUI> = emptyList(),
    val selectedProviderIds: List<Int> = emptyList(),
    val showShimmer: Boolean = false,
    override val showLoading: Boolean = false,
    val error: String? = null
) : UiState {
    // Sorts the widgets by the position resolved for each item's order key.
    fun layoutSorted(context: Context): List<WidgetItem> =
        layout.sortedBy { LayoutOrder.resolveOrder(context, it.order, it.order) }
}
