package app.data.configuration

import app.settings.model.ChooserItemEntity

/** The document types that registration, KYC and the client's documents offer. */
interface DocumentRepository {
    suspend fun getRegistrationDocuments(): List<ChooserItemEntity>

    suspend fun getKycDocuments(): List<ChooserItemEntity>

    suspend fun getClientDocuments(): List<ChooserItemEntity>
}
