package usecase

import app.settings.usecase.ComplaintsFormRepository
import com.telbelia.dynamicsapi.data.request.player.complaints.ComplaintsFormEntity
import kotlinx.coroutines.flow.Flow

/** Files the player's complaint; emits true once the back end has taken it. */
class SendComplaintsUseCase(private val repository: ComplaintsFormRepository) {
    operator fun invoke(model: ComplaintsFormEntity): Flow<Boolean> = repository.submitComplaint(model)
}
