package com.selvetia.app.application.centrivo

import kotlinx.coroutines.CoroutineScope
import app.settings.model.ChooserItemEntity

internal class RegistrationFlowCollector(
        private val viewModel: RegistrationViewModel,
        private val chooserItem: ChooserItemEntity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
            // Loads player info for the chosen item's id; each emission goes to
            // AppendItemsCollector.
            viewModel.playerInfoRepository.load(chooserItem.id)
                .collect(AppendItemsCollector(viewModel))
        }
}
