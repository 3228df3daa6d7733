package com.selvetia.data.enums

import com.selvetia.data.configs.BuildConfigApp

enum class Kyc(val id: Int) {
    INTERNALDOCS(1),
    ZALNETRA(2),
    METAMAP(3),
    BETERA(100);

    companion object {
        // KYC provider chosen by partner id; null when the partner has none
        fun getKycToolType(): Kyc? {
            // Partners that share a provider are grouped here, so a new partner needs its id
            // added.
            return when (BuildConfigApp.PARTNER_ID) {
                603, 623 -> ZALNETRA
                1002486, 3000091 -> BETERA
                3000162 -> METAMAP
                else -> null
            }
        }
    }
}
