package app.complaints.data

import androidx.paging.Pager
import app.network.result.Result2
import com.telbelia.dynamicsapi.data.request.player.complaints.ComplaintsFormEntity
import complaints.model.ComplaintEntity
import complaints.model.ComplaintsHistoryDetailsEntity

interface ComplaintsApi {

    /** One complaint's details; null when the back end has none. */
    suspend fun fetchComplaints(id: Int): ComplaintsHistoryDetailsEntity?

    /** The player's complaints, page by page. */
    suspend fun fetchComplaintOptions(): Pager<Int, ComplaintEntity>

    suspend fun submitComplaint(entity: ComplaintsFormEntity): Result2<Boolean>
}
