/*
 * Maps language enum entries to numeric ids and resolves a language id from an ISO-style code,
 * with a build-config default.
 */
package com.selvetia.data.langs

import com.selvetia.data.configs.BuildConfigApp

enum class AppLanguages(val value: Int, val iso: String? = null) {
    RU(1, "ru"),
    EN(2, "en"),
    AM(3, "hy"),
    TR(4),
    BS(5),
    FA(6),
    AR(7),
    SR(8),
    HR(9),
    UK(10),
    KU(11),
    HE(12),
    ES(13),
    PT(14),
    IT(15),
    FR(16),
    DE(17),
    KO(18),
    DA(19),
    FI(20),
    CS(21),
    SV(22),
    KA(23),
    NO(24),
    ZH(25),
    ZhCHT(26),
    TH(27),
    KK(28),
    AZ(29),
    BR(30),
    JA(31),
    HI(32),
    UR(33),
    LT(34),
    TN(35),
    VIE(36),
    UZ(37),
    CRP(38),
    PL(39),
    SQAL(40),
    RO(42),
    EL(46),
    NL(62);

    /**
     * Uses the explicit iso when set, else the enum name, lowercased: AM gives "hy", ZhCHT gives
     * "zhcht".
     */
    val isoCode: String
        get() = (if (iso.isNullOrEmpty()) this.name else iso).lowercase()

    companion object {
        private fun getByIsoCode(isoCode: String?): AppLanguages? {

            // The match ignores case and takes the first hit in declaration order; a null code
            // matches nothing.
            return AppLanguages.entries.firstOrNull {
                it.isoCode.equals(
                    isoCode,
                    ignoreCase = true
                )
            }

        }

        fun getLanguageIdByIsoCode(isoCode: String?): Int {
            // Unknown or null codes fall back to DEFAULT_LANGUAGE_ID instead of failing.
            return getByIsoCode(isoCode)?.value
                ?: BuildConfigApp.DEFAULT_LANGUAGE_ID
        }
    }
}
