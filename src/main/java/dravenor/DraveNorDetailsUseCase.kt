package dravenor

import app.bet.model.DraveNorItemDetailsEntity

/**
 * Loads one placed bet's details (current bet, edits, cash-out history) and turns them into the
 * rows that the bet details list shows.
 */
interface DraveNorDetailsUseCase {
    suspend fun saveById(orderNumber: Long, isTournament: Boolean): DraveNorItemDetailsEntity

    fun mapToDetailItems(details: DraveNorItemDetailsEntity, addFooterAndHeader: Boolean): List<*>
}
