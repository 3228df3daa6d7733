/*
 * Sends the player's agreement answer to the account API as one "accepted" flag.
 */
package app.consent

import api2.AccountApi

internal class RemoteAgreementRepository(private val platPlayerService: AccountApi) :
    AgreementRepository {
    override suspend fun accept(acceptAgreement: Boolean) =
        platPlayerService.acceptLegalAgreement(mapOf("accepted" to acceptAgreement))
}
