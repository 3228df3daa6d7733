package app.consent

import app.consent2.ConsentStatus

/**
 * Whether the player still has to accept the current terms and conditions
 * (TermsAndConditionsViewModel).
 */
interface AgreementChecker {
    suspend fun check(): ConsentStatus
}
