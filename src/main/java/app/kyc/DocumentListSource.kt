package app.kyc

import kotlinx.coroutines.flow.flow
import kyc.KycRepository
import kyc.entity.DocumentListRequest

internal class DocumentListSource(
    private val repository: KycRepository,
) : DocumentListQuery {

    /**
     * The request argument is ignored. Each collection fetches the whole list again.
     */
    override fun observeDocumentList(source: DocumentListRequest) = flow {
        emit(repository.getDocumentList())
    }
}
