package usecase

import api2.AccountApi
import app.mapper.mapComplaintHistoryDetails
import com.telbelia.dynamicsapi.exceptions.APIError
import complaints.model.ComplaintsHistoryDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Loads the details of one complaint from the player's complaints history. */
class GetComplaintsHistoryDetailsUseCase(private val api: AccountApi) {

    /** Emits the mapped details once; a failed response or a missing body throws APIError. */
    fun execute(complaintId: Int): Flow<ComplaintsHistoryDetailsEntity> = flow {
        val response = api.getComplaintDetails(complaintId)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw APIError(response.errorBody()?.string())
        emit(body.mapComplaintHistoryDetails())
    }
}
