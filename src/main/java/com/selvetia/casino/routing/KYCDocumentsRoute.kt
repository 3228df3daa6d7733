/*
 * Models the two KYC document screens as route objects that share one translated title, and
 * resolves a route string to one of them.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class KYCDocumentsRoute(
    override val route: String,
    override val title: String
) : MenuRoute(route = route, title = title) {
    data object KYCDocumentsHomeRoute : KYCDocumentsRoute(
        route = "KYCDocumentsHomeRoute",
        title = TranslationsPrefService.account.documentsSection
    )

    data object UploadKYCDocumentsRoute : KYCDocumentsRoute(
        route = "UploadKYCDocumentsRoute",
        title = TranslationsPrefService.account.documentsSection
    )

    companion object {
        /**
         * Unmatched strings return KYCDocumentsHomeRoute, so only the exact upload route string
         * yields UploadKYCDocumentsRoute.
         */
        fun findByRoute(route: String): KYCDocumentsRoute =
            when (route) {
                KYCDocumentsHomeRoute.route -> KYCDocumentsHomeRoute
                UploadKYCDocumentsRoute.route -> UploadKYCDocumentsRoute
                else -> KYCDocumentsHomeRoute
            }
    }
}
