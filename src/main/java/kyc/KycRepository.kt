package kyc

import app.network.result.Result2
import java.io.File
import kyc.entity.KycActiveVerificationItemEntity
import kyc.entity.KycDocumentHistoryItemEntity

/**
 * The player's KYC documents on either platform: the active verifications, the uploaded documents
 * with their status, an upload of one document's files, and a status change (a deletion).
 */
interface KycRepository {
    suspend fun getKycDocuments(): List<KycActiveVerificationItemEntity>

    suspend fun getKycItems(params: Map<String, Int?>): List<KycDocumentHistoryItemEntity>

    suspend fun uploadKycDocuments(files: List<File>, type: Int, size: Int): Result2<Boolean>

    suspend fun updateDocumentStatus(documentId: Long, status: Int): Result2<Boolean>
}
