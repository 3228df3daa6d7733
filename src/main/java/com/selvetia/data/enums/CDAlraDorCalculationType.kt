/*
 * Maps codes 1 and 2 to calculation types; safeValueOf gives null for a null or unknown code.
 */
package com.selvetia.data.enums

enum class CDAlraDorCalculationType(val type: Int) {

    SessionTime(1),
    GameplayTime(2);

    companion object {

        private val typeMap = entries.associateBy(CDAlraDorCalculationType::type)

        fun safeValueOf(type: Int?) = type?.let { typeMap[it] }
    }
}
