/*
 * Reads the whole value as a tree, then takes each array element's text or splits a single text
 * value on commas. Each piece is trimmed and kept only when it is not blank. A null value gives an
 * empty list, never null.
 */
package com.selvetia.app.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the TV channel names of a calendar item, sent either as an array or as one comma-separated
 * string; blank names are skipped.
 */
public class TvNameDeserializer extends JsonDeserializer<List<String>> {
    @Override
    public List<String> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        JsonNode node = p.getCodec().readTree(p);
        List<String> names = new ArrayList<>();

        if (node == null || node.isNull()) {
            return names;
        }

        if (node.isArray()) {
            for (JsonNode item : node) {
                addName(names, item.asText());
            }
        } else {
            // Example: "BBC, ,SKY " splits into three parts and gives [BBC, SKY].
            for (String name : node.asText().split(",")) {
                addName(names, name);
            }
        }
        return names;
    }

    private static void addName(List<String> names, String name) {
        if (name != null && !name.trim().isEmpty()) {
            names.add(name.trim());
        }
    }
}
