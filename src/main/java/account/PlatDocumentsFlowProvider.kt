/*
 * Emits the repository's platform documents as a single-value cold flow.
 */
package account

import app.data.configuration.DocumentRepository
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.flow

class PlatDocumentsFlowProvider(
    private val platDocumentRepository: DocumentRepository,
) : PlatDocumentsFlowSource {

    override fun invoke() = flow {
        // When both build flags are set, the flow completes without emitting anything.
        if (BuildConfigApp.IS_NEW_PLAT && BuildConfigApp.IS_BUILDER) return@flow
        val response = platDocumentRepository.getPlatDocuments()
        emit(response)
    }
}
