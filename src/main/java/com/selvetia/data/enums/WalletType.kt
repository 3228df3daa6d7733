/*
 * Lists wallet and balance kinds by numeric id, some negative, with labels read from
 * TranslationsPrefService on each access, Booking being a fixed string. Lookups go by id through a
 * lazily built map, or from a PlatBalanceType id, whose five entries map to same-named wallet
 * types although the numeric ids differ.
 */
package com.selvetia.data.enums

import com.selvetia.data.prefs.TranslationsPrefService

enum class WalletType(val id: Int) {
    TotalWithBonus(id = -42),
    Total(id = -1),
    Withdrawal(id = -2),
    TotalNetBalance(id = 0),
    Rollover(id = 1),
    Unused(id = 2),
    Used(id = 3),
    Bonus(id = 4),
    Booking(id = 5),
    SportBonus(id = 90),
    FreeBet(id = 101),
    WagerStandard(id = 102),
    WagerReal(id = 103),
    FreeSpinCount(id = 200),
    FreeBetCount(id = 201),
    SportTournament(id = 1000),
    TaxAmount(id = 3000),;


    val text: String
        get() = when (this) {
            TotalWithBonus -> TranslationsPrefService.account.realBalance
            Total -> TranslationsPrefService.offers.total
            Withdrawal -> TranslationsPrefService.account.withdrawable
            TotalNetBalance -> TranslationsPrefService.account.totalNetBalance
            Rollover -> TranslationsPrefService.general.rollover
            Unused -> TranslationsPrefService.general.unused
            Used -> TranslationsPrefService.general.used
            Bonus -> TranslationsPrefService.account.bonus
            Booking -> "[Booking]"
            SportBonus -> TranslationsPrefService.account.bonusSportBalance
            FreeBet -> TranslationsPrefService.offers.casinoFreeBet
            WagerStandard -> TranslationsPrefService.offers.wagering
            WagerReal -> TranslationsPrefService.offers.casinoRealWagering
            SportTournament -> TranslationsPrefService.account.sportTournamentBalance
            FreeSpinCount -> TranslationsPrefService.account.freeSpins
            FreeBetCount -> TranslationsPrefService.account.freeBets
            TaxAmount -> TranslationsPrefService.account.casinoTax
        }

    /**
     * False only for the two count types and SportTournament; every other entry returns true.
     */
    fun shouldHasCurrency(): Boolean =
        this !in arrayOf(FreeSpinCount, FreeBetCount, SportTournament)

    companion object {
        // Built on first use and keyed by id; the ids are distinct, so each key maps to exactly
        // one entry.
        private val map by lazy { entries.associateBy { it.id } }

        // A null id, or one with no entry, gives null.
        fun findById(id: Int?): WalletType? {
            return id?.let { map[it] }
        }

        // Translates ids between the two schemes: platform id 1 (Unused) gives wallet Unused with
        // id 2, and an unknown platform id gives null.
        fun findByPlatId(platBalanceId: Int): WalletType? {
            return when (PlatBalanceType.findById(platBalanceId)) {
                PlatBalanceType.Unused -> Unused
                PlatBalanceType.Used -> Used
                PlatBalanceType.Booking -> Booking
                PlatBalanceType.Bonus -> Bonus
                PlatBalanceType.Rollover -> Rollover
                null -> null
            }
        }
    }
}
