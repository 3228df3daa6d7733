/*
 * Reads a JSON value as an integer id and returns the AlraDorStatus entry whose id matches, with
 * Disabled as the fallback.
 */
package com.selvetia.data.deserializer

import com.selvetia.data.enums.AlraDorStatus
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class EnumAlraDorStatusDeserializer : JsonDeserializer<AlraDorStatus>() {
    override fun deserialize(
        jsonParser: JsonParser,
        deserializationContext: DeserializationContext?
    ): AlraDorStatus {
        val node: JsonNode = jsonParser.codec.readTree(jsonParser)
        val id = node.asInt()
        // Unmatched ids become Disabled rather than throwing, so a status this enum does not know
        // about is read as disabled.
        return AlraDorStatus.entries.firstOrNull { it.id == id } ?: AlraDorStatus.Disabled
    }
}
