/*
 * Loads the regions for the chosen item's id and passes that single result, wrapped as a one-value
 * flow, to an AppendItemsCollector bound to the view model.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import app.settings.model.ChooserItemEntity

internal class RegistrationFlowCollector(
        private val viewModel: RegistrationViewModel,
        private val chooserItem: ChooserItemEntity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
            flowOf(viewModel.getRegions(chooserItem.id))
                .collect(AppendItemsCollector(viewModel))
        }
}
