/*
 * Builds chooser lists of identity documents from a single partner document-settings call on the
 * platform client API. Each public method triggers a fresh fetch through fetchDocumentSettings,
 * and no result is cached. The plain client list keeps every document type in the current
 * language. The registration and KYC lists also walk the per-type settings in orderId order and
 * keep only types whose visibility flag for that flow is set.
 */
package app.data.configuration

import app.mapper.toDocumentItem
import app.settings.model.ChooserItemEntity
import app.util4.isOne
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.universalapi.data.response.configuration.DocumentSettingsItem
import com.telbelia.universalapi.data.response.configuration.DocumentSettingsResponse

/**
 * Combines document types and document settings from the platform API, filtered by prefs.languageCode.
 */
class DocumentRepositoryImpl(
    private val platClientService: app.api2.ClientApi,
    private val prefs: SharedPrefs,
) : DocumentRepository {

    override suspend fun getRegistrationDocuments(): List<ChooserItemEntity> =
        getDocumentSettings(isRegistration = true)

    override suspend fun getKycDocuments(): List<ChooserItemEntity> =
        getDocumentSettings(isRegistration = false)

    override suspend fun getClientDocuments(): List<ChooserItemEntity> =
        getDocumentTypes()

    /**
     * Ignores documentSettings entirely, so visibility flags and ordering do not apply here; order
     * follows clientDocumentTypes as returned.
     */
    private suspend fun getDocumentTypes(): List<ChooserItemEntity> {
        val response = fetchDocumentSettings()
        return response?.clientDocumentTypes
            ?.filter { it.languageId == prefs.languageCode }
            ?.map { it.toDocumentItem() }
            ?: emptyList()
    }

    /**
     * A successful status with null data is treated the same as a failure, and callers then fall
     * back to an empty list.
     */
    private suspend fun fetchDocumentSettings(): DocumentSettingsResponse? =
        platClientService.getPartnerDocumentSettings().let { response ->
            val data = response.data
            if (response.isSuccess() && data != null) data else null
        }

    /**
     * Output order is driven by the sorted settings, not by clientDocumentTypes. For example,
     * settings with orderId 2 for type 5 and orderId 1 for type 3 put type 3's entries first. Two
     * settings pointing at the same type add that type twice.
     */
    private suspend fun getDocumentSettings(isRegistration: Boolean): List<ChooserItemEntity> {
        val result = mutableListOf<ChooserItemEntity>()
        val response = fetchDocumentSettings() ?: return result.toList()

        response.documentSettings
            ?.sortedWith(DocumentSettingsOrderComparator())
            ?.forEach { settings ->
                result += when (isRegistration) {
                    // Only the registration list carries isDefault, taken from the setting that
                    // matched the type.
                    true -> response.clientDocumentTypes
                        ?.filter {
                            // If the setting is not visible in registration, every type is
                            // filtered out, and that setting contributes nothing.
                            settings.isVisibleInRegistration.isOne() &&
                                it.languageId == prefs.languageCode &&
                                settings.documentTypeId == it.id
                        }
                        ?.map { docType ->
                            docType.toDocumentItem(
                                isDefault = settings.isDefaultInRegistration.isOne()
                            )
                        } ?: emptyList()
                    else -> response.clientDocumentTypes
                        ?.filter {
                            // KYC uses its own visibility flag and never marks an item as default.
                            settings.isVisibleInKYC.isOne() &&
                                it.languageId == prefs.languageCode &&
                                settings.documentTypeId == it.id
                        }
                        ?.map { it.toDocumentItem() } ?: emptyList()
                }
            }
        return result.toList()
    }

    /**
     * sortedWith is stable, so settings with equal orderId keep their response order;
     * compareValues puts a null orderId before any value.
     */
    class DocumentSettingsOrderComparator: Comparator<DocumentSettingsItem> {
        override fun compare(
            o1: DocumentSettingsItem,
            o2: DocumentSettingsItem
        ) = compareValues(o1.orderId, o2.orderId)
    }
}
