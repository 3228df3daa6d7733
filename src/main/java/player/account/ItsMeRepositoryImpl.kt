/*
 * Wraps one registration call of the account API in a cold Flow that emits true on a successful
 * response, or otherwise fails with an exception carrying the error body text.
 */
package player.account

import api2.AccountApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ItsMeRepositoryImpl(
    private val itsMeService: AccountApi,
) : ItsMeService {

    override fun observeItsMe(itsMeBody: Map<String, String>): Flow<Boolean> {
        return flow {
            val response = itsMeService.itsMeRegister(itsMeBody)
            if (response.isSuccessful) {
                emit(true)
            } else {
                throw Exception(response.errorBody()?.string())
            }
        }
    }
}
