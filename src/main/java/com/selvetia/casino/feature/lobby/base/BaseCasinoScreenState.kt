/*
 * Holds the immutable state of a casino lobby screen: the widget layout, optional lobby data,
 * providers, categories, selected provider ids, the login flag and the loading and error fields
 * that UiState requires, plus a helper that orders the widgets for display.
 */
package com.selvetia.casino.feature.lobby.base

import android.content.Context
import state.UiState
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import kotlinx.collections.immutable.ImmutableList
import app.home.widgets.LobbyEntity
import app.home.widgets.WidgetItem
import ordering.resolveLayoutOrder

/**
 * As a data class, changes go through copy(). layoutSorted builds a new list on each call and
 * leaves layout as it is. Because sortedBy is stable, widgets that resolve to the same position
 * keep their order from layout.
 */
data class BaseCasinoScreenState(
    val layout: List<WidgetItem>,
    val lobby: LobbyEntity? = null,
    val providers: ImmutableList<ProviderEntity>,
    val isLoggedIn: Boolean,
    val categories: List<CategoryEntity> = emptyList(),
    val selectedProviderIds: List<Long> = emptyList(),
    val showShimmer: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState {
    // Sorts the widgets by the position resolved for each item's order key.
    fun layoutSorted(context: Context): List<WidgetItem> =
        layout.sortedBy { resolveLayoutOrder(context, it.getOrder(), it.getOrder()) }
}
