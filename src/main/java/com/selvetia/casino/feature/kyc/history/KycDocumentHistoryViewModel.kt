/*
 * Drives a KYC document history screen in the MVI style. It loads document type groups and the
 * uploaded document history, then merges them so each menu item carries its matching status and
 * selection. The result is published as one KycState. Every change goes through updateState, which
 * copies the current state and resets short-lived fields. loadAll follows the shared user flow for
 * verification flags and, when two-step login is built in, reloads documents on each client status
 * emission; deleteDocument reloads documents after a confirmed delete.
 */
package com.selvetia.casino.feature.kyc.history

import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.kyc.KycDynamicsTypeMenuEntity
import com.selvetia.casino.domain.enums.kyc.KycStatus
import com.selvetia.casino.domain.enums.kyc.KycUniversalStatus
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.quatelix.ZalvovikClientStatusUseCase
import app.consent2.AppDialogManager
import app.flags4.FlavorHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.entity.KycDocumentHistoryItemEntity
import kyc.entity.KycDocumentTypeGroupEntity
import kyc.entity.KycItem
import kyc.documents.KycState
import app.kyc.DocumentFlowSource
import app.kyc.DocumentIndicatorQuery
import app.kyc.DocumentListQuery
import app.util4.intOrZero

class KycDocumentHistoryViewModel(
    private val getKycDocumentTypes: DocumentIndicatorQuery,
    private val getKycDocumentHistory: DocumentListQuery,
    private val deleteDocument: DocumentFlowSource,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val getZalvovikStatus: ZalvovikClientStatusUseCase,
    private val flavorHelper: FlavorHelper,
) : BaseMviViewModel<KycState>() {

    /**
     * Built once, on first access, so the warning flag is read from flavorHelper only when the
     * base class first asks for the initial state.
     */
    override val initialState: KycState by lazy {
        KycState(
            showWarning = flavorHelper.shouldShowWarningOnKycScreen()
        )
    }

    /**
     * Returns true if any item counts as approved. With IS_NEW_PLAT set, an item's status id must
     * map to KycStatus.Verified; otherwise it must map to KycUniversalStatus.Approved.
     */
    private fun hasApprovedDocument(
        list: List<KycDynamicsTypeMenuEntity>
    ) = list.any { document ->
        if (BuildConfigApp.IS_NEW_PLAT) {
            KycStatus.Verified == KycStatus.findById(document.documentStatus.intOrZero())
        } else {
            KycUniversalStatus.Approved == KycUniversalStatus.findById(document.documentStatus.intOrZero())
        }
    }

    /**
     * Fields without a currentState default are reset on every call: deletedDocument and error
     * become null and showLoading becomes false. For example, updateState(error = "x") also hides
     * the loader, and any later call without error clears the message.
     */
    private fun updateState(
        kycDocumentTypes: List<KycItem> = currentState.kycDocumentTypes,
        kycDocumentHistory: List<KycDocumentHistoryItemEntity> = currentState.kycDocumentHistory,
        deletedDocument: KycDocumentHistoryItemEntity? = null,
        showLoading: Boolean = false,
        isPhysicalVerified: Boolean = currentState.isPhysicalVerified,
        isVerifiedInBetShop: Boolean = currentState.isVerifiedInBetShop,
        isDocumentVerified: Boolean = currentState.isDocumentVerified,
        showOcrVerificationButton: Boolean = currentState.showOcrVerificationButton,
        showWarning: Boolean = currentState.showWarning,
        error: String? = null
    ) {
        // Applies the copy through update, so the new state is built from the value current at
        // that moment.
        mutableState.update {
            it.copy(
                kycDocumentTypes = kycDocumentTypes,
                kycDocumentHistory = kycDocumentHistory,
                deletedDocument = deletedDocument,
                isPhysicalVerified = isPhysicalVerified,
                isVerifiedInBetShop = isVerifiedInBetShop,
                isDocumentVerified = isDocumentVerified,
                showOcrVerificationButton = showOcrVerificationButton,
                showWarning = showWarning,
                showLoading = showLoading,
                error = error
            )
        }
    }

    fun refreshVerificationState() {
        // Only raises the physical verification flag locally; the other fields keep their values,
        // and loading and error are cleared as in any updateState call.
        updateState(isPhysicalVerified = true)
    }

    fun isFlavorEnabled(): Boolean {
        // Inverts the helper: the flavor counts as enabled when the documents screen is not to be
        // opened.
        return !flavorHelper.shouldOpenDocumentsScreen()
    }

    fun deleteDocument(document: KycDocumentHistoryItemEntity) {
        // Exceptions that reach this handler are only printed, so the screen state does not change
        // for them.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
        ) {
            // Network errors reported through catchNetworkError put their errorMessage into state.
            deleteDocument.invoke(deleteId = document.id)
                .catchNetworkError {
                    updateState(
                        error = it.errorMessage
                    )
                }
                .onStart {
                    // Shows the loader before the delete flow starts emitting.
                    updateState(showLoading = true)
                }
                .collect {
                    // Only a true result shows the success snackbar and reloads; a false result
                    // changes nothing here.
                    if(it) {
                        AppDialogManager.showSnackBar(
                            TranslationsPrefService.account.documentDeleteSuccessMessage
                        )
                        loadDocuments()
                    }
                }
        }
    }

    fun loadDocuments() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
        ) {
            // Document types are fetched once, before the history flow starts, so every history
            // emission is merged against the same groups.
            getKycDocumentTypes().let { documentTypes ->
                getKycDocumentHistory()
                    .catchNetworkError {
                        updateState(
                            error = it.errorMessage
                        )
                    }
                    .onStart {
                        // Shows the raw groups right away, with the loader, while the history is
                        // still pending.
                        updateState(
                            kycDocumentTypes = documentTypes,
                            showLoading = true
                        )
                    }
                    .collect { documentHistory ->
                        val documents = documentTypes.let { list ->
                            list.map { documentTypeGroupEntity ->
                                val menuItems = documentTypeGroupEntity.menuItems?.map { menuItem ->
                                    menuItem.apply {
                                        // Marks a menu item as selected when a history entry whose
                                        // id equals the item's optionId is negative; with no
                                        // matching entry it is unselected. This mutates the
                                        // original item before it is copied.
                                        setSelected(documentHistory.firstOrNull {
                                            it.id.toInt() == menuItem.optionId
                                        }?.isNegative ?: false)
                                    }.copy(
                                        documentStatus = documentHistory.firstOrNull {
                                            // The item's status is taken from the first history
                                            // entry whose option and type both match; with no
                                            // match the status is null.
                                            it.option == menuItem.optionId && it.type == menuItem.typeId
                                        }?.status
                                    )
                                }
                                // A group with null menu items is never approved.
                                val hasApproved = menuItems != null && hasApprovedDocument(list = menuItems)
                                // A group keeps its unverified indicator only while nothing in it
                                // is approved. For example, indicator true plus one Verified item
                                // gives indicator false and isVerified true.
                                documentTypeGroupEntity.copy(
                                    menuItems = menuItems,
                                    showUnverifiedIndicator = documentTypeGroupEntity
                                        .showUnverifiedIndicator && !hasApproved,
                                    isVerified = hasApproved
                                )
                            }
                        }
                        // The verification flags are read from the shared user value at this
                        // moment; a null user gives false for each. The loader is hidden because
                        // showLoading defaults to false.
                        updateState(
                            kycDocumentTypes = documents,
                            kycDocumentHistory = documentHistory,
                            isPhysicalVerified = userSharedObservable.value?.isPhysicalVerified == true,
                            isVerifiedInBetShop = userSharedObservable.value?.isVerifiedInBetShop == true,
                            isDocumentVerified = userSharedObservable.value?.isDocumentVerified == true
                        )
                    }
            }
        }
    }

    fun loadAll() {
        // Shows the loader at once, before either coroutine starts.
        updateState(showLoading = true)
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
        ) {
            // Collects the shared user flow for as long as the view model scope lives, so every
            // user update refreshes the flags.
            userSharedObservable
                .catchNetworkError {
                    updateState(
                        showLoading = false,
                        error = it.errorMessage
                    )
                }
                .catch { throwable ->
                    updateState(
                        showLoading = false,
                        error = throwable.message
                    )
                }
                .onStart {
                    updateState(
                        showLoading = true
                    )
                }
                .collect {
                    // Each emission sets both flags and hides the loader; a null user makes both
                    // false.
                    updateState(
                        isPhysicalVerified = it?.isPhysicalVerified == true,
                        showOcrVerificationButton = it?.showOcrVerificationButton == true
                    )
                }
        }

        // Only built with two-step login enabled: every client status emission starts another full
        // document load.
        if (BuildConfigApp.TWO_STEP_LOGIN) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, exception ->
                    exception.printStackTrace()
                }
            ) {
                getZalvovikStatus().collect {
                    loadDocuments()
                }
            }
        }
    }
}
