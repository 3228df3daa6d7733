/*
 * Decodes the data field of a socket message, which may be an object or some other JSON value,
 * into PlatSocketData or null. The value is first read as a whole tree, and then only object nodes
 * are converted, using a separate ObjectMapper.
 */
package com.selvetia.websocket.universal.plat

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

class PlatSocketDataOrStringDeserializer : JsonDeserializer<Any?>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Any? {
        val node = p.codec.readTree<TreeNode>(p) as JsonNode
        val mapper = ObjectMapper()

        // Only objects are mapped; anything else, or any failure, yields null
        try {
            if (node.isObject) {
                try {
                    return mapper.treeToValue(node, PlatSocketData::class.java)
                } catch (e: Exception) {
                    // A mapping failure is rewrapped here, but the outer catch absorbs it, so
                    // callers get null rather than an exception.
                    throw JsonMappingException(
                        p,
                        "Error deserializing as PlatSocketData",
                        e
                    )
                }
            }
            node.isTextual
        } catch (e: Exception) {
        }
        return null
    }
}
