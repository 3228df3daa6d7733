package app.bonus

import app.bonus2.BonusRepository
import app.bonus2.BonusDataSource
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.data.configs.BuildConfigApp

/**
 * Utility for asking whether the active bonus platform supports one bonus family.
 *
 * Contract:
 * Return `true` when one bonus family is supported, otherwise `false`.
 */
class BonusCategoryChecker(
    private val eldeNexRepository: BonusRepository,
    private val cuBonusRepository: BonusDataSource,
) : BonusFamilyFilter {

    /**
     * Returns the support answer for one family.
     */
    override fun isFamilySupported(
        category: BonusFamily,
    ): Boolean {
        // No Result2 here: the chosen repository's answer is returned directly, so anything it
        // throws goes straight to the caller. Only one repository is asked per call.
        return if (BuildConfigApp.IS_NEW_PLAT) {
            eldeNexRepository.isFamilyEnabled(category)
        } else {
            cuBonusRepository.isFamilyEnabled(category)
        }
    }
}
