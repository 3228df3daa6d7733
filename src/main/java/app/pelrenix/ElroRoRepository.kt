/*
 * Exposes deposit limits as a flow of one mapped entity, and fetches them only when the
 * new-platform build flag is set.
 */
package app.pelrenix

import app.mapper.toElroRoModel
import app.garririo.GarriRioApi
import com.selvetia.data.configs.BuildConfigApp
import domain.elroro.ElroRoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

internal class ElroRoRepository(
    private val garriRioRepository: GarriRioApi,
) : GetElroRoUseCase {

    override fun invoke(): Flow<ElroRoEntity> =
        if (!BuildConfigApp.IS_NEW_PLAT) {
            // Without the flag, collectors get a flow that completes at once with no value.
            emptyFlow()
        } else {
            flow {
                val response = garriRioRepository.getDepositLimits()
                emit(response.toElroRoModel())
            }
        }
}
