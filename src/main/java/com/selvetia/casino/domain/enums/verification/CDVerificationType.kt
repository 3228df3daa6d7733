/*
 * Names the verification kinds with bit-valued ids and translated labels, with a lazy id lookup in
 * the companion.
 */
package com.selvetia.casino.domain.enums.verification

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Ids are powers of two, but getById matches one exact id, so a combined value such as 3 returns
 * null.
 */
enum class CDVerificationType(val id: Int) {
    NONE(0),
    EMAIL(1),
    PHONE_NUMBER(2),
    ADDRESS(4),
    IDENTITY(8),
    PHYSICAL(16),
    CITIZENSHIP(32),
    CPF(64);

    val textMessage: String?
        get() = when (this) {
            NONE -> null
            EMAIL -> TranslationsPrefService.account.email
            PHONE_NUMBER -> TranslationsPrefService.account.mobileNumber
            ADDRESS -> TranslationsPrefService.account.address
            IDENTITY -> TranslationsPrefService.account.identity
            PHYSICAL -> TranslationsPrefService.account.physicalVerify
            CITIZENSHIP -> TranslationsPrefService.account.citizenship
            // The only label not taken from translations; NONE has no label at all.
            CPF -> "[CPF]"
        }

    companion object {
        private val map: Map<Int, CDVerificationType> by lazy {
            entries.associateBy { it.id }
        }

        fun getById(id: Int) = map[id]
    }
}
