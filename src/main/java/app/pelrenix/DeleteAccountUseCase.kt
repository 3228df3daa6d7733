/*
 * Wraps account deletion in a cold flow, so nothing is sent until collection, and each collection
 * calls the repository again.
 */
package app.pelrenix

import app.network.result.Result2
import app.garririo.GarriRioApi
import com.telbelia.dynamicsapi.data.request.player.account.DeleteAccountPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteAccountUseCase(private val garriRioRepository: GarriRioApi) : garririo.DeleteAccountUseCase {
  override operator fun invoke(payload: DeleteAccountPayload): Flow<Boolean> =
    flow {
      // An Error is thrown rather than emitted, so collectors must catch it.
      when (val response = garriRioRepository.deleteAccount(payload)) {
        is Result2.Success -> emit(response.data)
        is Result2.Error -> throw response.error
      }
    }
}
