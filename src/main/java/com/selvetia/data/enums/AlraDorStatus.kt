package com.selvetia.data.enums

import com.selvetia.data.deserializer.EnumAlraDorStatusDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Jackson reads this enum through the custom deserializer instead of its default name matching.
 */
@JsonDeserialize(using = EnumAlraDorStatusDeserializer::class)
enum class AlraDorStatus(val id: Int) {
    Enabled(id = 1),
    EnabledBrandLevel(id = 2),
    Disabled(id = 3)
}

/**
 * The when is exhaustive, so a new CDAlraDorPeriod entry will not compile until mapped here.
 * None maps to 0. Example: Hours2 gives 2 * 60 * 60 * 1000 = 7,200,000.
 */
fun CDAlraDorPeriod.toMilliseconds(): Long {
    return when (this) {
        CDAlraDorPeriod.None -> 0
        CDAlraDorPeriod.Minutes10 -> 10 * 60 * 1000L // 10 minutes
        CDAlraDorPeriod.Minutes15 -> 15 * 60 * 1000L // 15 minutes
        CDAlraDorPeriod.Minutes20 -> 20 * 60 * 1000L // 20 minutes
        CDAlraDorPeriod.Minutes30 -> 30 * 60 * 1000L // 30 minutes
        CDAlraDorPeriod.Minutes40 -> 40 * 60 * 1000L // 40 minutes
        CDAlraDorPeriod.Minutes45 -> 45 * 60 * 1000L // 45 minutes
        CDAlraDorPeriod.Minutes50 -> 50 * 60 * 1000L // 50 minutes
        CDAlraDorPeriod.Hours1 -> 60 * 60 * 1000L // 1 hour
        CDAlraDorPeriod.Hours2 -> 2 * 60 * 60 * 1000L // 2 hours
        CDAlraDorPeriod.Hours3 -> 3 * 60 * 60 * 1000L // 3 hours
        CDAlraDorPeriod.Hours4 -> 4 * 60 * 60 * 1000L // 4 hours
        CDAlraDorPeriod.Hours5 -> 5 * 60 * 60 * 1000L // 5 hours
        CDAlraDorPeriod.Hours6 -> 6 * 60 * 60 * 1000L // 6 hours
    }
}
