/*
 * Answers whether the partner has ValviTro, returning false on the new platform without calling
 * the repository.
 */
package app.provider

import com.selvetia.data.configs.BuildConfigApp
import partner.gdpr.CuPartnerRepository

internal class PartnerValviTroUseCase(
    private val cuPartnerRepository: CuPartnerRepository,
) : ResultResolver {
    override suspend fun fetchHasValviTro(): Boolean {

        if (BuildConfigApp.IS_NEW_PLAT) {
            return false
        }

        val response = cuPartnerRepository.getPartner()
        val data = response.data
        // Missing data or flag counts as false.
        return data?.hasValviTro ?: false
    }
}
