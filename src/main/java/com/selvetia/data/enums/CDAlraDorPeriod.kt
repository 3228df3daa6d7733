/*
 * Periods, each paired with a wire id and a number, decoded from JSON by a custom deserializer.
 * fromId finds a period by id, and text gives its translated label.
 */
package com.selvetia.data.enums

import com.selvetia.data.deserializer.EnumAlraDorPeriodDeserializer
import com.selvetia.data.prefs.TranslationsPrefService.account
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(using = EnumAlraDorPeriodDeserializer::class)
enum class CDAlraDorPeriod(val id: Int, val timeValue: Int) {
    None(0, 0),
    Minutes10(1, 10),
    Minutes20(2, 20),
    Minutes30(3, 30),
    Minutes40(4, 40),
    Minutes50(5, 50),
    Hours1(6, 1),
    Hours2(7, 2),
    Hours3(8, 3),
    Hours4(9, 4),
    Hours5(10, 5),
    Hours6(11, 6),
    /**
     * Ids are out of declaration order and skip 12, so periods are looked up by id, never by
     * ordinal.
     */
    Minutes15(13, 15),
    Minutes45(14, 45);

    companion object {
        /**
         * Linear scan over entries; an unmatched id such as 12 returns null.
         */
        fun fromId(id: Int): CDAlraDorPeriod? = entries.firstOrNull { it.id == id }

        /**
         * An extension declared inside the companion, so it can be called only where the
         * companion's members are in scope or imported.
         */
        fun CDAlraDorPeriod.text(): String =
            when (this) {
                None -> account.alraDorNone
                Minutes10 -> account.alraDor10M
                Minutes15 -> account.alraDor15M
                Minutes20 -> account.galriDor0M
                Minutes30 -> account.dalriRel0M
                Minutes40 -> account.welveBex0M
                Minutes45 -> account.welveBex5M
                Minutes50 -> account.alvaDor0M
                Hours1 -> account.alraDor1H
                Hours2 -> account.alraDor2H
                Hours3 -> account.alraDor3H
                Hours4 -> account.alraDor4H
                Hours5 -> account.alraDor5H
                Hours6 -> account.alraDor6H
            }
    }
}
