/*
 * Exposes a cold flow that, on each collection, calls fetchComplaints with the given id and emits
 * its single result.
 */
package app.settings.usecase

import app.complaints.data.ComplaintsApi
import complaints.model.ComplaintsHistoryDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChooserItemsRepositoryImpl(
    private val repository: ComplaintsApi
) : ChooserItemsRepository {

    override fun observeSettings(id: Int): Flow<ComplaintsHistoryDetailsEntity?> =
        flow {
            emit(repository.fetchComplaints(id))
        }
}
