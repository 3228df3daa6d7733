/*
 * Holds compile-time integer constants that name partner identifiers, so code can compare a
 * partner id against a named value rather than a bare number; each use is inlined at compile time.
 */
package com.selvetia.data.configs

object PartnerId {
    const val MELBET_GH = 3000061
    const val MELBET_NG = 3000060
    const val MELBET = 3000057
    const val MELBET_BETA = 1001430
    const val DEMO_BET = 271
    const val KING = 623
    const val ICE_DEMO = 472
    const val BETERA_2 = 1002486
    const val BETERA_1 = 3000091
    const val TOTO = 555
    const val TOTO_RO = 603
    const val BET_M = 3000093
    const val BET_VIP = 3000162
    const val SPRINT_BET_CHINA = 3000150
    const val SPRINT_BET_INDIA = 3000149
    const val WM_CYPRUS = 3000196
    const val IN2BET = 3000128
    const val WM_COM = 3000240
    const val WM_GREECE = 3000236
    const val WM_ROMANIA = 3000235
    const val PARIURI_PLUS = 3000237
    const val CENTRIVO = 472
}
