/*
 * Turns one document history entry's raw type, option and status ids into display text, flags and
 * a colour. A build flag picks the source: the new-platform enums, or the legacy chooser list plus
 * the universal status enum. Every value except the colour is computed once at construction.
 */
package kyc.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.selvetia.casino.domain.enums.kyc.KycDocumentOption
import com.selvetia.casino.domain.enums.kyc.KycStatus
import com.selvetia.casino.domain.enums.kyc.KycUniversalStatus
import com.selvetia.casino.domain.enums.kyc.UploaderTypeId
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.enums.KycDocumentType
import app.settings.model.ChooserItemEntity

data class KycDocumentHistoryItemEntity(
    val id: Long = -1,
    val type: Int = 0,
    val option: Int = 0,
    val status: Int = 0,
    val date: String? = null,
    val images: List<*>? = null,
    private val types: List<ChooserItemEntity>? = null,
    private val uploaderTypeId: UploaderTypeId? = null,
) {
    val documentOption: KycDocumentOption = KycDocumentOption.findById(option)
    val documentType: KycDocumentType = KycDocumentType.findById(type)
    /**
     * Both status lookups are lazy, so only the one read by the active platform branch is
     * resolved.
     */
    private val kycStatusLazy = lazy { KycStatus.findById(status) }
    private val kycStatus2Lazy = lazy { KycUniversalStatus.findById(status) }

    /**
     * Must stay above the properties that read it, because initializers run in declaration order
     * and this field would still be false if it were declared after them.
     */
    private val isNewPlatform = BuildConfigApp.IS_NEW_PLAT

    val titleText: String = if (isNewPlatform) {
        documentOption.titleText
    } else {
        // The legacy title is the name of the first chooser entry whose id equals type, or empty
        // when types is null or nothing matches.
        types?.firstOrNull { it.id == type }?.name ?: ""
    }

    val descriptionText: String = if (isNewPlatform) {
        documentOption.descriptionText
    } else {
        types?.firstOrNull { it.id == type }?.name ?: ""
    }

    private val kycStatus: KycStatus
        get() = kycStatusLazy.value

    private val kycStatus2: KycUniversalStatus
        get() = kycStatus2Lazy.value

    val isNegative = if (isNewPlatform) kycStatus.isNegative else kycStatus2.isNegative

    val isPending = if (isNewPlatform) kycStatus.isPending else kycStatus2.isPending

    val text: String = if (isNewPlatform) kycStatus.text else kycStatus2.text

    // Only on the legacy platform, for pending uploads that were not made through OCR
    val showUploadHint: Boolean = !isNewPlatform && isPending && uploaderTypeId != UploaderTypeId.OCR

    @Composable
    fun getColor(): Color {
        return if (isNewPlatform) {
            kycStatus.color
        } else {
            kycStatus2.color
        }
    }
}
