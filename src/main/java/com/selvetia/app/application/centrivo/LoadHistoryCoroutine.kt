/*
 * Looks up cities for the selected citizenship and the given region, wraps the result in a
 * single-emission flow and hands it to ReplaceItemsCollector.
 */
package com.selvetia.app.application.centrivo

import app.settings.model.ChooserItemEntity
import kotlinx.coroutines.flow.flowOf

class LoadHistoryCoroutine(
    private val model: RegistrationViewModel,
    private val selectedItem: ChooserItemEntity?
) {
    suspend operator fun invoke() {
        // With no citizenship selected, country id 0 is passed.
        val mapped = model.selectedCitizenship?.id ?: 0
        val input = flowOf(model.getCities(countryId = mapped, regionId = selectedItem?.id))
        val flow = input
        flow.collect(ReplaceItemsCollector(model))
    }
}
