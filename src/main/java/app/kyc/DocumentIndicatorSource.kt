/*
 * Builds the KYC document sections shown to the player. On the legacy platform it maps repository
 * documents directly. Otherwise it reads the brand's document feature settings and fetches the
 * player only when some section can show an unverified indicator. It then sets each section's
 * indicator from the player's verification state and adds an EDD section when both the feature and
 * the player allow it. Absent sections are dropped at the end.
 */
package app.kyc

import app.data.configuration.DocumentRepository
import app.data.configuration.PlayerRepository
import app.mapper.toAdditionalDocuments
import app.mapper.toAddressDocuments
import app.mapper.toCitizenshipDocuments
import app.mapper.toDocumentPageSection
import app.mapper.toEddDocuments
import app.mapper.toIdentityDocuments
import app.settings2.BrandSettingsRepository
import com.selvetia.data.configs.BuildConfigApp
import kyc.entity.KycDocumentTypeGroupEntity

internal class DocumentIndicatorSource(
    private val brandSettingsRepository: BrandSettingsRepository,
    private val platDocumentRepository: DocumentRepository,
    private val playerRepository: PlayerRepository
) : DocumentIndicatorQuery {
    override suspend fun invoke(): List<KycDocumentTypeGroupEntity> {
        // The non-new platform path ignores brand settings, so no indicator or EDD logic applies.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            return platDocumentRepository.getKycDocuments().map { it.toDocumentPageSection() }
        } else {
            val featureDocument = brandSettingsRepository
                .getSettings()
                .brandSettings
                ?.features
                ?.document

            // Missing document feature config yields no sections rather than an error.
            if (featureDocument == null) {
                return emptyList()
            }

            val hasIndicator = with(featureDocument) {
                identity?.showUnverifiedIndicator == true ||
                        address?.showUnverifiedIndicator == true ||
                        citizenship?.showUnverifiedIndicator == true ||
                        additional?.showUnverifiedIndicator == true
            }

            // The player is fetched only when at least one section can show an indicator, so
            // brands without indicators skip this call.
            val player = if (hasIndicator) {
                playerRepository.getPlayer(true)
            } else {
                null
            }

            // Without player data every indicator stays on
            val identityHasStatusIndicator = player == null
                    || (featureDocument.identity?.showUnverifiedIndicator == true
                    && !player.isIdentityVerified)
            // Example: if address.showUnverifiedIndicator is true and the player is
            // address-verified, this is false. If no section enables an indicator, the player is
            // never fetched and this is true.
            val addressHasStatusIndicator = player == null
                    || (featureDocument.address?.showUnverifiedIndicator == true
                    && !player.isAddressVerified)
            val citizenshipHasStatusIndicator = player == null
                    || (featureDocument.citizenship?.showUnverifiedIndicator == true
                    && !player.isCitizenshipVerified)
            val additionalHasStatusIndicator = player == null
                    || ((featureDocument.additional?.showUnverifiedIndicator == true
                    && !player.isDocumentVerified))

            // Sections are added in this order: additional, identity, address, citizenship, then
            // EDD. Each entry is null when its config is absent, and filterNotNull removes those.
            return buildList {
                add(
                    featureDocument.additional?.toAdditionalDocuments(
                        pageCount = featureDocument.documentPageCount
                    )?.copy(
                        showUnverifiedIndicator = additionalHasStatusIndicator
                    )
                )

                add(
                    featureDocument.identity?.toIdentityDocuments(
                        pageCount = featureDocument.documentPageCount
                    )?.copy(
                        showUnverifiedIndicator = identityHasStatusIndicator
                    )
                )

                add(
                    featureDocument.address?.toAddressDocuments(
                        pageCount = featureDocument.documentPageCount
                    )?.copy(
                        showUnverifiedIndicator = addressHasStatusIndicator
                    )
                )

                add(
                    featureDocument.citizenship?.toCitizenshipDocuments(
                        pageCount = featureDocument.documentPageCount
                    )?.copy(
                        showUnverifiedIndicator = citizenshipHasStatusIndicator
                    )
                )

                // The second player lookup, with false, runs only when edd is enabled. A null
                // player or edd counts as false.
                val shouldAddEdd = with(featureDocument) {
                    edd?.enabled == true
                            && playerRepository.getPlayer(false)?.edd?.showEddDocumentType() == true
                }

                if (shouldAddEdd) {
                    // Unlike the other sections, EDD keeps whatever indicator its mapper sets.
                    add(
                        featureDocument.edd?.toEddDocuments(
                            pageCount = featureDocument.documentPageCount
                        )
                    )
                }
            }.filterNotNull()
        }
    }
}
