/*
 * Supplies sport user settings by refreshing the repository and wrapping its outcome with
 * asResult.
 */
package evnoza

import app.account.SuspendRefresher
import app.result.asResult

class SportUserSettingsProviderImpl(
    private val sportUserSettingsRepository: SuspendRefresher
) : SportUserSettingsProvider {

    override suspend fun getSportUserSettings() = sportUserSettingsRepository.refresh().asResult()
}
