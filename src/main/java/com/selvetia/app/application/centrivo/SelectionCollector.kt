/*
 * Replaces the model's languages with each emitted chooser list, then selects the first item
 * marked as default.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import app.settings.model.ChooserItemEntity
import app.util4.replaceContents

internal class SelectionCollector(
    private val model: OneClickRegistrationViewModel,
) : FlowCollector<List<ChooserItemEntity>> {
    override suspend fun emit(value: List<ChooserItemEntity>) {
        updateSelection(value)
    }

    private suspend fun updateSelection(selection: List<ChooserItemEntity>) {
        model.languages().replaceContents(selection)

        // Example: for [en, de (default), fr (default)] de is selected; with no default item,
        // selectLanguage is not called.
        val defaultItem = selection.firstOrNull { it.isDefault }
        defaultItem?.let { model.selectLanguage(it) }
    }
}
