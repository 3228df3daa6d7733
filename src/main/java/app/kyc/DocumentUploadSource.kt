/*
 * Uploads files under a type and option id in a cold flow. Each collection performs the upload
 * once, then emits the success data or rethrows the error.
 */
package app.kyc

import app.network.result.Result2
import kotlinx.coroutines.flow.flow
import java.io.File
import kyc.KycRepository

internal class DocumentUploadSource(
    private val kycDocumentRepository: KycRepository
) : DocumentUploadQuery {
    override fun invoke(
        files: List<File>,
        typeId: Int,
        optionId: Int
    ) = flow {
        // optionId is passed as the repository's size argument.
        when (val uploadResult = kycDocumentRepository.uploadKycDocuments(
            files = files,
            type = typeId,
            size = optionId
        )) {
            is Result2.Success -> emit(uploadResult.data)
            is Result2.Error -> throw uploadResult.error
        }
    }
}
