package app.kyc

import kotlinx.coroutines.flow.Flow
import kyc.entity.KycActiveVerificationItemEntity

/** The player's active KYC verifications. */
interface KycDocumentQuery {
    suspend fun loadKycDocuments(): Flow<List<KycActiveVerificationItemEntity>>
}
