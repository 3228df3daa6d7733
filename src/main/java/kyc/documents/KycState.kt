/*
 * Immutable snapshot of the KYC screen, replaced through copy. Its loading and error fields
 * satisfy UiState.
 */
package kyc.documents

import kyc.entity.KycDocumentHistoryItemEntity
import kyc.entity.KycItem
import state.UiState

data class KycState(
    val kycDocumentTypes: List<KycItem> = emptyList(),
    val kycDocumentHistory: List<KycDocumentHistoryItemEntity> = emptyList(),
    val deletedDocument: KycDocumentHistoryItemEntity? = null,
    val isPhysicalVerified: Boolean = true,
    val isVerifiedInBetShop: Boolean = true,
    val isDocumentVerified: Boolean = true,
    val showOcrVerificationButton: Boolean = false,
    val showWarning: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
