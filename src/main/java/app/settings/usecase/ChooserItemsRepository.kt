package app.settings.usecase

import complaints.model.ComplaintsHistoryDetailsEntity
import kotlinx.coroutines.flow.Flow

/** One complaint of the player's history, with its details; null when the back end has none. */
interface ChooserItemsRepository {
    fun observeSettings(id: Int): Flow<ComplaintsHistoryDetailsEntity?>
}
