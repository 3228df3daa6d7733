/*
 * Asks the repository to check a token and emits exactly one ElroRoConfirmedEntity from a cold
 * flow. Both outcomes become an entity: an error response is never thrown, so collectors always
 * receive a value.
 */
package app.pelrenix

import app.network.result.Result2
import app.garririo.PlayerLimitsApi
import com.selvetia.data.prefs.TranslationsPrefService
import domain.elroro.ElroRoConfirmedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmElroRoUseCase
    (private val garriRioRepository: PlayerLimitsApi) : GameFilter {
    override fun confirmElroRo(token: String): Flow<ElroRoConfirmedEntity> =
        flow {
            // An Error response gives false, the expired text and the error's message. A Success
            // gives true only when isSucceeded is exactly true, so null counts as false.
            val result = when (val response = garriRioRepository.checkElroRo(token)) {
                is Result2.Error -> ElroRoConfirmedEntity(
                    false,
                    with(TranslationsPrefService.account) {
                        elroRoExpired
                    }, response.error.errorMessage
                )

                is Result2.Success -> ElroRoConfirmedEntity(
                    response.data.isSucceeded == true,
                    with(TranslationsPrefService.account) {
                        // A null server message becomes an empty string.
                        elroRoAttention
                    },
                    response.data.message ?: ""
                )
            }
            emit(
                result
            )

        }
}
