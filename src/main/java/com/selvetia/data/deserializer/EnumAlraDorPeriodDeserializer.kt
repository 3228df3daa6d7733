/*
 * Reads a JSON value as an integer id and returns the CDAlraDorPeriod entry whose id matches,
 * falling back to None.
 */
package com.selvetia.data.deserializer

import com.selvetia.data.enums.CDAlraDorPeriod
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class EnumAlraDorPeriodDeserializer : JsonDeserializer<CDAlraDorPeriod>() {
    override fun deserialize(
        jsonParser: JsonParser,
        deserializationContext: DeserializationContext?
    ): CDAlraDorPeriod {
        val node: JsonNode = jsonParser.codec.readTree(jsonParser)
        val id = node.asInt()
        // No match, including the 0 that Jackson's asInt gives for non-numeric input when no entry
        // has id 0, yields None rather than an exception.
        return CDAlraDorPeriod.entries.firstOrNull { it.id == id } ?: CDAlraDorPeriod.None
    }
}
