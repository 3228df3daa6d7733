package app.settings.usecase

import com.telbelia.dynamicsapi.data.request.player.complaints.ComplaintsFormEntity
import kotlinx.coroutines.flow.Flow

/** Sends the complaint form; one true when the back end took it. */
interface ComplaintsFormRepository {
    fun submitComplaint(complaintsForm: ComplaintsFormEntity): Flow<Boolean>
}
