package app.provider

import app.cu.CuRepository
import app.mapping.ValviTroItemMapper
import app.settings2.BrandSettingsRepository
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.flow

internal class GetBrandListFlowUseCase(
    private val cuRepository: CuRepository,
    private val brandSettingsRepository: BrandSettingsRepository
) : ValueFactory {
    override fun invoke() = flow {
        // This is thrown inside the flow builder, so collectors see it when they collect, not when
        // invoke() is called. Null data maps as an empty list.
        if (BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCDException()
        }
        val requests = cuRepository.getCuBrandList()
        val brand = brandSettingsRepository.getBrandSettings()
        emit(ValviTroItemMapper(brand).toListUiModel(requests.data.orEmpty()))
    }
}
