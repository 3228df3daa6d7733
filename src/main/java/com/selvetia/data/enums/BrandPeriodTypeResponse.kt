/*
 * Period kinds with numeric ids; JSON is decoded through EnumBrandPeriodTypeDeserializer, not
 * through Jackson's default name matching.
 */
package com.selvetia.data.enums

import com.selvetia.data.deserializer.EnumBrandPeriodTypeDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(using = EnumBrandPeriodTypeDeserializer::class)
enum class BrandPeriodTypeResponse(val id: Int) {
    None(0),
    CalendarBase(1),
    Periodic(2),
    LastTriggered(3)
}
