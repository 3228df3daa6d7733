/*
 * Immutable screen state for uploading a verification document, holding history, the selected
 * document, attached files keyed by integer, request headers and UI flags.
 */
package document.upload

import java.io.File
import kyc.entity.KycDocumentHistoryItemEntity
import state.UiState

data class UploadDocumentState(
    val documentHistory: List<KycDocumentHistoryItemEntity>? = null,
    val currentDocument: KycDocumentHistoryItemEntity? = null,
    val attachedFiles: Map<Int, File?> = emptyMap(),
    val pendingDocumentsCount: Int = 0,
    val headers: Map<String, String>? = null,
    val enableButton: Boolean = false,
    val uploadSuccess: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState {
    /**
     * Null when no document is selected, otherwise that document's images.
     */
    val currentDocumentItems: List<*>?
        get() = currentDocument?.images
}
