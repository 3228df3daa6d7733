/*
 * Sends an account closure request through setLimitCategory and exposes the returned chooser items
 * as a one-shot cold flow.
 */
package app.pelrenix

import accountclosure.AccountClosureRequest
import app.network.result.Result2
import app.garririo.GarriRioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import garririo.AccountClosureReasonsUseCase
import o40.ChooserItem

class GarriRioActionUseCase(
  private val garriRioRepository: GarriRioApi
) : AccountClosureReasonsUseCase {
  override operator fun invoke(request: AccountClosureRequest): Flow<List<ChooserItem>> =
    flow {
      // The flow fails on an Error instead of emitting an empty list.
      when (val response = garriRioRepository.setLimitCategory(request)) {
        is Result2.Error -> throw response.error
        is Result2.Success -> emit(response.data)
      }
    }
}
