/*
 * Holds the standard lobby screen's UI state as one immutable snapshot, and gives its widget
 * layout in an order resolved with a Context.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import android.content.Context
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import ordering.resolveLayoutOrder
import state.UiState
import kotlinx.collections.immutable.ImmutableList
import app.home.widgets.LobbyEntity
import app.home.widgets.WidgetItem

/**
 * Only layout, isLoggedIn and providers have no default; showLoading and error satisfy UiState.
 */
data class CULobbyStandardScreenState(
    val layout: List<WidgetItem>,
    val lobby: LobbyEntity? = null,
    val isLoggedIn: Boolean,
    val providers: ImmutableList<*>,
    val fullCategories: List<Long> = emptyList(),
    val categories: List<CategoryEntity> = emptyList(),
    val selectedProviderIds: List<Int> = emptyList(),
    val showShimmer: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState {
    fun layoutSorted(context: Context): List<WidgetItem> {
        // sortedBy is stable, so widgets with equal resolved order keep their layout order; a new
        // list is built on every call and layout is left unchanged.
        return layout.sortedBy { resolveLayoutOrder(context, it.getOrder(), it.getOrder()) }
    }
}
