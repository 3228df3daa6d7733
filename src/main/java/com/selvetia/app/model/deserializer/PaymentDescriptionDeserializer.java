/*
 * Reads a JSON object of per-language texts and returns the entry for the current session
 * language, falling back to the "en" entry.
 */
package com.selvetia.app.model.deserializer;

import com.selvetia.app.managers.AppSessionState;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class PaymentDescriptionDeserializer extends JsonDeserializer<String> {
    @Override
    public String deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        JsonNode node = p.getCodec().readTree(p);

        if (node == null) {
            return null;
        }

        JsonNode text = node.get(AppSessionState.getLanguage());

        if (text == null) {
            // If neither the session language nor "en" is present, node.get returns null and
            // asText throws a NullPointerException.
            return node.get("en").asText();
        } else {
            return text.asText();
        }
    }
}
