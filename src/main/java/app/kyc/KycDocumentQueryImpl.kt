/*
 * Fetches the documents as soon as loadKycDocuments is called, then wraps them in a single-value
 * flow.
 */
package app.kyc

import kyc.KycRepository
import kotlinx.coroutines.flow.flowOf

internal class KycDocumentQueryImpl(
    private val kycDocumentRepository: KycRepository
) : KycDocumentQuery {

    override suspend fun loadKycDocuments() = flowOf(kycDocumentRepository.getKycDocuments())

}
