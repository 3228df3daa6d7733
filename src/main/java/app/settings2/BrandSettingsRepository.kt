package app.settings2

import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.casino.domain.enums.verification.CDVerificationType
import com.selvetia.data.response.app.Settings
import com.telbelia.dynamicsapi.data.response.control.ControlTreeResponse

/**
 * The brand settings of the back end the build talks to, loaded once and kept in [settings].
 */
interface BrandSettingsRepository {
    val settings: Settings

    /**
     * The loaded settings, fetched first when none are loaded yet or when forceRefresh is set.
     */
    suspend fun getSettings(forceRefresh: Boolean = false): Settings

    suspend fun getControlTree(): ControlTreeResponse?

    suspend fun getCdnUrl(): String

    suspend fun loadVerificationTypes(forceRefresh: Boolean): List<CDVerificationType>?

    suspend fun loadTransactionTypes(): List<TransactionType>
}
