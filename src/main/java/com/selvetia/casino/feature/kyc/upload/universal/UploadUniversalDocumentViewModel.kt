/*
 * Uploads KYC files for one chosen document type and shows the user's document history for that
 * type. The UI adds picked files to an observable list. uploadDocuments sends a copy of that list
 * with the type from documentType, so documentType must be assigned before an upload or a history
 * load runs. Each network call runs as a flow in viewModelScope, and its progress, results and
 * errors reach the MVI state through updateUIState. A successful delete reloads the history.
 */
package com.selvetia.casino.feature.kyc.upload.universal

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.consent2.AppDialogManager
import app.kyc.DocumentFlowSource
import app.kyc.DocumentListQuery
import app.kyc.DocumentUploadQuery
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import document.upload.UploadDocumentState
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.entity.KycDocumentHistoryItemEntity
import kyc.entity.KycDocumentTypeGroupEntity

open class UploadUniversalDocumentViewModel(
    private val uploadKycDocuments: DocumentUploadQuery,
    private val documentHistory: DocumentListQuery,
    private val deleteDocument: DocumentFlowSource,
) : BaseMviViewModel<UploadDocumentState>() {

    /**
     * Created once on first access, so initialState hands out the same instance every time it is
     * read.
     */
    private val uiStateLazy = lazy {
        UploadDocumentState()
    }

    private val filesLazy = lazy {
        mutableStateListOf<File>()
    }

    override val initialState: UploadDocumentState
        get() = uiStateLazy.value

    val files: SnapshotStateList<File> get() = filesLazy.value

    /**
     * Only the empty case is guarded; on a non-empty list the index must still be within range for
     * removeAt.
     */
    fun removeFile(index: Int) {
        if (files.isEmpty()) {
            return
        }
        files.removeAt(index)
    }

    /**
     * A null file clears that slot by index, but a non-null file is always appended to the end,
     * whatever index is passed.
     */
    fun setFile(index: Int, file: File?) {
        if (file == null) {
            removeFile(index)
            return
        }
        files.add(file)
    }

    /**
     * Must be assigned before uploadDocuments or loadDocumentHistory reads it; its type both tags
     * uploaded files and filters the history.
     */
    lateinit var documentType: KycDocumentTypeGroupEntity

    /**
     * The four data fields default to their current values, but uploadSuccess, showLoading and
     * error default to false or null. Any call that omits them therefore clears the spinner, the
     * success flag and the error. For example, the upload's collect passes only uploadSuccess =
     * true and so also hides loading.
     */
    private fun updateUIState(
        documentHistory: List<KycDocumentHistoryItemEntity>? = currentState.documentHistory,
        currentDocument: KycDocumentHistoryItemEntity? = currentState.currentDocument,
        headers: Map<String, String>? = currentState.headers,
        pendingDocumentsCount: Int = currentState.pendingDocumentsCount,
        uploadSuccess: Boolean = false,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                documentHistory = documentHistory,
                currentDocument = currentDocument,
                pendingDocumentsCount = pendingDocumentsCount,
                headers = headers,
                uploadSuccess = uploadSuccess,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    fun uploadDocuments() {
        // Copies the list, so edits to files made while the upload runs do not change what is
        // sent.
        val files = files.toList()
        val hasFiles = files.isNotEmpty()
        if (!hasFiles) {
            updateUIState(error = "Files are missing or corrupted, or not found.")
            return
        }
        // Exceptions that escape the flow chain are only printed; the state is not updated for
        // them.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            uploadKycDocuments(files, documentType.type)
                .catchNetworkError { updateUIState(error = it.errorMessage) }
                .onStart { updateUIState(showLoading = true) }
                .collect { updateUIState(uploadSuccess = true) }
        }
    }

    fun deleteDocument(document: KycDocumentHistoryItemEntity) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            deleteDocument.invoke(document.id)
                .catchNetworkError { updateUIState(error = it.errorMessage) }
                .onStart { updateUIState(showLoading = true) }
                .collect { isDeleted ->
                    if (isDeleted) {
                        // Only a true result shows the message and reloads, which refreshes the
                        // list and the pending count; a false result leaves the state as it is.
                        AppDialogManager.showSnackBar(TranslationsPrefService.account.documentDeleteSuccessMessage)
                        loadDocumentHistory()
                    }
                }
        }
    }

    fun loadDocumentHistory() {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            documentHistory()
                .onStart { updateUIState(showLoading = true) }
                .catchNetworkError { updateUIState(error = it.errorMessage) }
                .catch { updateUIState(error = it.message) }
                .collect { history ->
                    val pendingDocumentCount = history.count { it.isPending }
                    // Pending documents are counted across all types, but the list is narrowed to
                    // this type. For example, with A, A and a pending B, and type A selected, the
                    // count is 1, the list holds both A items, and currentDocument is the first A.
                    val documentHistory = history.filter { it.type == documentType.type }
                    val currentDocument = history.firstOrNull { it.type == documentType.type }
                    updateUIState(
                        documentHistory = documentHistory,
                        currentDocument = currentDocument,
                        pendingDocumentsCount = pendingDocumentCount
                    )
                }
        }
    }
}
