/*
 * Submits a complaint form as a cold flow: on each collection it sends the form once, emits the
 * success value, or throws the error so collectors receive it as a flow exception.
 */
package app.settings.usecase

import app.complaints.data.ComplaintsApi
import app.network.result.Result2
import com.telbelia.dynamicsapi.data.request.player.complaints.ComplaintsFormEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ComplaintsFormSubmitter(
    private val repository: ComplaintsApi
) :
    ComplaintsFormRepository {

    override fun submitComplaint(complaintsForm: ComplaintsFormEntity): Flow<Boolean> = flow {
        val result = repository.submitComplaint(complaintsForm)
        when (result) {
            is Result2.Error -> throw result.error
            is Result2.Success -> emit(result.data)
        }
    }
}
