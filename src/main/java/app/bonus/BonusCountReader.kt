package app.bonus

import app.bonus2.BonusRepository
import app.bonus2.BonusDataSource
import app.network.result.Result2
import com.selvetia.data.configs.BuildConfigApp
import app.util4.intOrZero

/**
 * Utility returning the bonus count from the repository of the active
 * backend platform.
 */
class BonusCountReader(
    private val repository: BonusRepository,
    private val cuBonusRepository: BonusDataSource,
) : BonusStateRefresher {

    /**
     * Returns the bonus count on the supported platform.
     */
    override suspend fun refreshBonusState(): Int {
        // `repository` holds the CD repository; the flag picks it on the new platform.
        val result = if (BuildConfigApp.IS_NEW_PLAT) {
            repository.fetchActiveBonusCount()
        } else {
            cuBonusRepository.getActiveBonusCount()
        }
        // Failures are rethrown first, so intOrZero only ever sees success data.
        return when (result) {
            is Result2.Error -> throw result.error
            is Result2.Success -> result.data
        }.intOrZero()
    }
}
