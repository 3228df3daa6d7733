/*
 * Wraps one repository status update in a cold flow: each collection calls updateDocumentStatus
 * once with status 10, then emits the success data or throws the error to the collector.
 */
package app.kyc

import app.network.result.Result2
import kotlinx.coroutines.flow.flow
import kyc.KycRepository

internal class DocumentFlowSourceImpl(
    private val documentRepository: KycRepository,
) : DocumentFlowSource {

    companion object {}

    override fun invoke(deleteId: Long) = flow {
        when (val documentResult =
            documentRepository.updateDocumentStatus(
                documentId = deleteId,
                status = 10,
            )) {
            is Result2.Success -> emit(documentResult.data)
            is Result2.Error -> throw documentResult.error
        }
    }

}
