package app.consent

import com.telbelia.dynamicsapi.data.response.termsandconditions.AcceptTermsAndConditionsResponse
import retrofit2.Response

/**
 * Sends the player's answer to the terms and conditions (TermsAndConditionsViewModel).
 */
interface AgreementRepository {
    suspend fun accept(acceptAgreement: Boolean): Response<AcceptTermsAndConditionsResponse>
}
