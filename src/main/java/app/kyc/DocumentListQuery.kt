package app.kyc

import kotlinx.coroutines.flow.Flow
import kyc.entity.KycDocumentHistoryItemEntity

/** The player's uploaded KYC documents, newest as the server orders them. */
interface DocumentListQuery {
    operator fun invoke(): Flow<List<KycDocumentHistoryItemEntity>>
}
