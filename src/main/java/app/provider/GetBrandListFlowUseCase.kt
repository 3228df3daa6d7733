/*
 * Builds a cold flow that, each time it is collected, fetches a raw response through the injected
 * task, reads the brand CDN URL and emits one mapped item list.
 */
package app.provider

import app.bonus3.SuspendTask
import app.mapping.ValviTroItemMapper
import app.settings2.BrandSettingsRepository
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.bonus.CUValviTroItemResponse
import kotlinx.coroutines.flow.flow

/** The bonuses a deposit can request; cuRepository is the bonus API's campaigns call (CuBonusServiceWrapper). */
internal class GetBrandListFlowUseCase(
    private val cuRepository: SuspendTask,
    private val brandSettingsRepository: BrandSettingsRepository
) : ValueFactory {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = flow {
        // On the new platform collection fails with NotSupportByCDException before any request is
        // made.
        if (BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCDException()
        }
        // run() returns an untyped result, so it is cast to the expected response shape.
        val requests = cuRepository.run() as ResponseData<List<CUValviTroItemResponse>>
        val brand = brandSettingsRepository.getCdnUrl()
        // A null data field becomes an empty list, so the collector receives one empty list.
        emit(ValviTroItemMapper(brand).mapList(requests.data.orEmpty()))
    }
}
