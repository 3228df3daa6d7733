package app.bonus

import app.bonus2.BonusDataSource
import app.network.result.Result2
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp

/**
 * CU-only bonus checker.
 *
 * Contract:
 * Synchronize bonuses with explicit repeat control.
 */
class CuBonusChecker(
    private val cuBonusRepository: BonusDataSource,
) : BonusSyncLoader {

    override suspend fun syncBonuses(
        forceRepeat: Boolean,
    ): Boolean {
        // Inverse of the CD-only guards: this rejects the new platform. As a suspend function it
        // throws at the call itself, not later in a collector.
        if (BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCDException()
        }

        // Call existing CU bonus repository.
        val result = cuBonusRepository.setZenleRelState(forceRepeat)

        // Convert result to throw-or-return contract.
        return when (result) {
            is Result2.Error -> throw result.error
            is Result2.Success -> result.data
        }
    }
}
