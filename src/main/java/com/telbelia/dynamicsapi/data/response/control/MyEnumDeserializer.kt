/*
 * Turns a numeric JSON value into a NestedControlType by matching its code.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.telbelia.dynamicsapi.data.enums.NestedControlType

class MyEnumDeserializer : JsonDeserializer<NestedControlType>() {
    override fun deserialize(jsonParser: JsonParser, deserializationContext: DeserializationContext?): NestedControlType {
        val node = jsonParser.codec.readTree<JsonNode>(jsonParser)
        // A node that is not numeric yields 0 here.
        val id = node.intValue()
        // The first entry whose code matches wins, and an unmatched code such as 999 gives NONE
        // rather than an error.
        return NestedControlType.entries.find { it.code == id } ?: NestedControlType.NONE
    }
}
