package pricehistory

/** Tells whether the player's prize history can be shown, so the profile menu offers its entry. */
interface PriceHistoryAvailability {
    suspend fun isAvailable(): Boolean
}
