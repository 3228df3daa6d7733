/*
 * Turns the ErrorObject JSON into a list of ErrorEntry, and yields null instead when that slot
 * holds a bare boolean or number.
 */
package com.telbelia.universalapi.data.response.base

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

class ErrorListDeserializer : JsonDeserializer<List<ErrorEntry>>() {
    override fun deserialize(
        jsonParser: JsonParser,
        deserializationContext: DeserializationContext?
    ): List<ErrorEntry>? {
        // The value is read as a tree first so its kind can be checked before it is parsed as a
        // list.
        val node: JsonNode = jsonParser.codec.readTree(jsonParser)
        return when {
            // A boolean or numeric error object carries no entries
            node.isBoolean || node.isNumber -> null
            else ->
                ObjectMapper()
                    .readValue(
                        node.toString(),
                        object : TypeReference<List<ErrorEntry>>() {})
        }
    }
}
