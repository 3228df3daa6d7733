package pricehistory

import app.settings2.BrandSettingsRepository

/** The prize history is offered when the brand's promotion settings have its report. */
class PrizeHistoryAvailability(private val settingsRepository: BrandSettingsRepository) : PriceHistoryAvailability {
    override suspend fun isAvailable(): Boolean =
        settingsRepository.getSettings().brandSettings?.promotionSettings?.hasPrizesHistoryReport == true
}
