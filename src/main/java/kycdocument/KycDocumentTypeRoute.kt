package kycdocument

import kyc.entity.KycItem

/** The document type picked in the KYC list, opened on the upload route. */
data class KycDocumentTypeRoute(val item: KycItem)
