/*
 * Decides whether the current player still has to accept the legal agreement by comparing when
 * they accepted it with the brand's agreement start date. check drives the flow: it needs a user
 * value, loads both dates through getters that hit the repositories only while their cached field
 * is empty, then compares them as milliseconds.
 */
package app.consent

import app.consent2.ConsentStatus
import app.data.configuration.PlayerRepository
import app.format.parseDateToMillis
import app.settings2.BrandSettingsRepository
import app.user.UserSharedObservable
import app.util4.longOrZero

internal class AgreementStatusChecker(
    private val settingsRepository: BrandSettingsRepository,
    private val playerRepository: PlayerRepository,
    private val userSharedObservable: UserSharedObservable
) : AgreementChecker {

    // Cached once loaded; an empty value means it still has to be fetched.
    private var playerAgreementDate = ""
    private var agreementStartDate = ""

    private suspend fun getPlayerAgreementDate(): String {
        if (playerAgreementDate.isNotEmpty()) return playerAgreementDate

        // An empty result is stored as empty, so it is fetched again on the next call.
        playerAgreementDate =
            playerRepository.getPlayer(false)?.acceptedAgreementDate.orEmpty()
        return playerAgreementDate
    }

    private suspend fun getAgreementStartDate(): String {
        if (agreementStartDate.isNotEmpty()) return agreementStartDate

        agreementStartDate = settingsRepository.getSettings(false)
            .brandSettings?.agreementStartDate
            .orEmpty()
        return agreementStartDate
    }

    override suspend fun check(): ConsentStatus {
        // No user returns ERROR before any repository is queried.
        if (userSharedObservable.value == null) return ConsentStatus.ERROR

        val playerAgreementDate = getPlayerAgreementDate()
        val agreementStartDate = getAgreementStartDate()

        // Without a configured start date every player counts as accepted.
        if (agreementStartDate.isEmpty()) return ConsentStatus.ACCEPTED

        // The player date pattern includes milliseconds; the start date pattern does not.
        val playerAgreementDateByMillis =
            this.playerAgreementDate.parseDateToMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").longOrZero()
        val agreementStartDateByMillis =
            agreementStartDate.parseDateToMillis("yyyy-MM-dd'T'HH:mm:ss'Z'").longOrZero()

        // For example, player 1000 ms against start 900 ms gives ACCEPTED, while an empty player
        // date always gives NEED_TO_ACCEPT.
        return if (playerAgreementDate.isNotEmpty() &&
            playerAgreementDateByMillis >= agreementStartDateByMillis
        ) {
            ConsentStatus.ACCEPTED
        } else {
            ConsentStatus.NEED_TO_ACCEPT
        }
    }
}
