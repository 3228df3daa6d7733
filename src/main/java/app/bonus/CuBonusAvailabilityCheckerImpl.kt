/*
 * Unwraps the old-platform data source's bonus list result: Success gives its Boolean and Error is
 * thrown.
 */
package app.bonus

import app.bonus2.BonusDataSource
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import app.network.result.Result2

class CuBonusAvailabilityCheckerImpl(
    private val cuBonusRepository: BonusDataSource,
) : BonusListLoader {
    override suspend fun loadBonusList(): Boolean =
        if (!BuildConfigApp.IS_NEW_PLAT) {
            when (val result = cuBonusRepository.getBonusList()) {
                is Result2.Error -> throw result.error
                is Result2.Success -> result.data
            }
        } else {
            // On the new platform callers get NotSupportByCDException instead of a Boolean.
            throw NotSupportByCDException()
        }
}
