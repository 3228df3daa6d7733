/*
 * Reads a JSON value as an integer id and returns the matching BrandPeriodTypeResponse entry, or
 * None.
 */
package com.selvetia.data.deserializer

import com.selvetia.data.enums.BrandPeriodTypeResponse
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class EnumBrandPeriodTypeDeserializer : JsonDeserializer<BrandPeriodTypeResponse>() {
    override fun deserialize(
        jsonParser: JsonParser,
        deserializationContext: DeserializationContext?
    ): BrandPeriodTypeResponse {
        // The whole value is read as a tree first, so asInt can convert numeric text as well as
        // plain numbers.
        val node: JsonNode = jsonParser.codec.readTree(jsonParser)
        val id = node.asInt()
        // A linear search over entries is used, and the first entry with an equal id wins if ids
        // repeat.
        return BrandPeriodTypeResponse.entries.firstOrNull { it.id == id } ?: BrandPeriodTypeResponse.None
    }
}
