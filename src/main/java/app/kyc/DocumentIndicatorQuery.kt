package app.kyc

import kyc.entity.KycDocumentTypeGroupEntity

/** The KYC document type groups to show, with their unverified indicators. */
interface DocumentIndicatorQuery {
    suspend operator fun invoke(): List<KycDocumentTypeGroupEntity>
}
