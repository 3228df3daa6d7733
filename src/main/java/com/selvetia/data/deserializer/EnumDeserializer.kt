/*
 * Maps a JSON value to a VerificationType by comparing its text form with each entry's type
 * string, defaulting to None.
 */
package com.selvetia.data.deserializer

import com.selvetia.data.enums.VerificationType
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

/**
 * The declared type argument is nullable, but deserialize itself never returns null because of the
 * None fallback.
 */
class EnumDeserializer : JsonDeserializer<VerificationType?>() {
    override fun deserialize(
        jsonParser: JsonParser,
        deserializationContext: DeserializationContext?
    ): VerificationType {
        val node: JsonNode = jsonParser.codec.readTree(jsonParser)
        val type = node.asText()
        // The comparison is exact and case-sensitive, so any spelling difference falls through to
        // None.
        return VerificationType.entries.firstOrNull { it.type == type } ?: VerificationType.None
    }
}
