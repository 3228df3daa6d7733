/*
 * Copies emitted category lists, capped at ten, into the view model's category list, then has the
 * view model refresh its state.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import app.util4.replaceContents
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesCollector(private val model: CULobbyStandardViewModel) :
    FlowCollector<List<CategoryEntity>> {

    private suspend fun collectCategories(list: List<CategoryEntity>) {
        // Empty emissions are ignored, leaving the previous list and state in place.
        if (list.isNotEmpty()) {
            // Only the first 10 categories are kept
            model.categoriesList().replaceContents(list.take(10))
            model.updateState()
        }
    }

    override suspend fun emit(value: List<CategoryEntity>) = collectCategories(value)
}
