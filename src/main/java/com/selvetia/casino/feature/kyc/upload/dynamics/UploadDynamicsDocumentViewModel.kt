/*
 * Holds the state of a KYC document upload screen and updates it as files are attached, uploaded
 * and checked against the document's page count. Attached files live in state keyed by page index,
 * and each add or remove recomputes whether the submit button is enabled. submit() loads the
 * document history together with the login token, and uploadAttachedFiles() sends the non-null
 * files. Every state change goes through updateState, which resets the loading, success and error
 * flags unless they are passed.
 */
package com.selvetia.casino.feature.kyc.upload.dynamics

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.kyc.KycDynamicsTypeMenuEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.enums.Kyc
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.flags4.FlavorHelper
import kyc.entity.KycDocumentHistoryItemEntity
import app.kyc.DocumentListQuery
import app.kyc.DocumentUploadQuery
import app.settings2.BrandSettingsRepository
import document.upload.UploadDocumentState
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The document type comes from the assisted Factory at creation; the other dependencies are
 * injected.
 */
class UploadDynamicsDocumentViewModel @AssistedInject constructor(
    private val uploadKycDocuments: DocumentUploadQuery,
    private val tokenLiveData: LiveData<LoginResponse?>,
    private val settingsRepository: BrandSettingsRepository,
    private val documentHistory: DocumentListQuery,
    private val flavorHelper: FlavorHelper,
    @Assisted private val documentType: KycDynamicsTypeMenuEntity,
) : BaseMviViewModel<UploadDocumentState>() {

    override val initialState: UploadDocumentState by lazy { UploadDocumentState() }

    /**
     * Whether this is null or empty decides which rule hasRequiredFiles applies to multi-page
     * documents.
     */
    private val currentDocumentItems: Collection<*>?
        get() = currentState.currentDocumentItems

    private val requiredDocumentItemsCount: Int
        get() = documentType.documentPageCount

    /**
     * A documentPageCount of 2 or more counts as multi-page; 1 or 0 does not.
     */
    private fun isMultiPageDocument(): Boolean {
        return requiredDocumentItemsCount > 1
    }

    fun removeFile(
        newFiles: MutableMap<Int, File?>,
        index: Int
    ) {
        newFiles.remove(index)
        val updatedEnable = hasRequiredFiles(newFiles)
        updateState(
            attachedFiles = newFiles,
            enableButton = updatedEnable,
        )
    }

    private fun replaceFile(
        newFiles: MutableMap<Int, File?>,
        index: Int,
        file: File?
    ) {
        // The old entry is removed first, which already pushes one state update before the new
        // file is stored.
        removeFile(newFiles, index)
        newFiles[index] = file
        val updatedEnable = hasRequiredFiles(newFiles)
        updateState(
            attachedFiles = newFiles,
            enableButton = updatedEnable,
        )
    }

    /**
     * Omitted arguments keep their current values, except uploadSuccess, showLoading and error,
     * which fall back to false, false and null. So any update, such as one that sets
     * uploadSuccess, also hides the loader and clears the error.
     */
    private fun updateState(
        documentHistory: List<KycDocumentHistoryItemEntity>? = currentState.documentHistory,
        currentDocument: KycDocumentHistoryItemEntity? = currentState.currentDocument,
        attachedFiles: Map<Int, File?> = currentState.attachedFiles,
        headers: Map<String, String>?  = currentState.headers,
        enableButton: Boolean = currentState.enableButton,
        uploadSuccess: Boolean = false,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                documentHistory = documentHistory,
                currentDocument = currentDocument,
                attachedFiles = attachedFiles,
                headers = headers,
                enableButton = enableButton,
                uploadSuccess = uploadSuccess,
                showLoading = showLoading,
                error = error
            )
        }
    }

    /**
     * Only non-null files count. A single-page document needs one. A multi-page document with no
     * current items needs exactly the page count: with 3 pages, 2 files gives false. With existing
     * items, one file is enough.
     */
    fun hasRequiredFiles(attachedFiles: Map<Int, File?>): Boolean {
    if (!isMultiPageDocument()) {
        return attachedFiles.filterValues { it != null }.isNotEmpty()
    }

    return currentDocumentItems.isNullOrEmpty().let { isEmpty ->
        if (isEmpty) {
            attachedFiles.filterValues { it != null }.size == requiredDocumentItemsCount
        } else {
            attachedFiles.filterValues { it != null }.isNotEmpty()
        }
    }
    }

    fun createInitialState(): UploadDocumentState {
        return initialState
    }

    fun removeAttachedFile(index: Int) {
        // The state map is copied so that the map already held in state is not changed in place.
        val newFilesMap = LinkedHashMap(currentState.attachedFiles)
        newFilesMap.remove(index)
        val updatedState = hasRequiredFiles(newFilesMap)
        updateState(
            attachedFiles = newFilesMap,
            enableButton = updatedState,
        )
    }

    fun isFlavorFeatureEnabled(): Boolean = flavorHelper.shouldSelfieCameraCropByPreviewSquare()

    fun uploadAttachedFiles() {
        // Null slots are dropped. If nothing is left, an error is shown and no request is made.
        val files = currentState.attachedFiles.values.filterNotNull()

        if (files.isEmpty()) {
            updateState(
                error = "Files are missing or corrupted, or not found."
            )
            return
        }

        // The handler only prints throwables that the flow operators below do not handle.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            // onStart shows the loader before the request. Each emission sets uploadSuccess, which
            // also turns the loader off, and network errors become the error message.
            uploadKycDocuments(
                files = files,
                typeId = documentType.typeId,
                optionId = documentType.optionId
            ).catchNetworkError { error ->
                updateState(error = error.errorMessage)
            }
                .onStart {
                    updateState(showLoading = true)
                }.collect {
                    updateState(uploadSuccess = true)
                }
        }
    }

    fun attachFile(index: Int, file: File?) {
        val newFilesMap = LinkedHashMap(currentState.attachedFiles)
        // A slot that exists but holds null is treated as new rather than replaced.
        val isReplacing = newFilesMap[index] != null

        if (isReplacing) {
            replaceFile(newFilesMap, index, file)
        } else {
            newFilesMap[index] = file
        }

        // On a replace, replaceFile has already pushed state, and this pushes the same map again.
        val updatedState = hasRequiredFiles(newFilesMap)
        updateState(
            attachedFiles = newFilesMap,
            enableButton = updatedState,
        )
    }

    fun submit() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            // combine emits once both sources have emitted, and again whenever either one changes.
            // The header map is built only for a non-empty access token; otherwise headers are
            // null.
            combine(
                documentHistory(),
                tokenLiveData.asFlow(),
            ) { documents, tokenResponse ->
                documents to tokenResponse?.accessToken?.takeIf { it.isNotEmpty() }?.let { accessToken ->
                    mapOf("access_token" to accessToken)
                }
            }
                .onStart {
                    updateState(showLoading = true)
                }.catchNetworkError { error ->
                    updateState(error = error.errorMessage)
                }.catch {
                    // Failures that catchNetworkError does not handle show their own message.
                    updateState(error = it.message)
                }.collect { (documents, headers) ->
                    updateState(
                        documentHistory = documents,
                        headers = headers,
                        currentDocument = documents.find {
                            // The first history item with the same option and type becomes the
                            // current document, or null if none matches.
                            it.documentOption == documentType.documentOption &&
                                    it.documentType == documentType.documentType
                        }
                    )
                }
        }
    }

    /**
     * The user needs to go to metamapkyc only if the kyc configurations are provided by the brand
     */
    fun isMetamapVerificationRequired(): Boolean {
        // If brandSettings or kyc is missing, all three values are null and the result is false.
        val kyc = settingsRepository.settings.brandSettings?.kyc
        val clientId = kyc?.clientId
        val flowId = kyc?.flowId
        val type = kyc?.type

        val isMetamapConfigurationValid = clientId.isNullOrEmpty().not() &&
                flowId.isNullOrEmpty().not() &&
                type == Kyc.METAMAP.id

        return isMetamapConfigurationValid
    }

    @AssistedFactory
    interface Factory {
        /**
         * Gives each instance the document type that it uploads for.
         */
        fun create(
            documentType: KycDynamicsTypeMenuEntity
        ): UploadDynamicsDocumentViewModel
    }
}
