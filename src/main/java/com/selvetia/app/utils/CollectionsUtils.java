/*
 * Static helpers for a null-or-empty list check and for parsing a JSON object string into a
 * String-to-String map.
 */
package com.selvetia.app.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CollectionsUtils {

    public static boolean isNullOrEmpty(List collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Builds a new ObjectMapper on every call. It returns null both for null input and for text
     * that fails to parse or map (after printing the stack trace), so callers cannot tell these
     * cases apart.
     */
    public static Map parseJsonToMap(String jsonText) {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(JsonParser.Feature.AUTO_CLOSE_SOURCE, true);
        TypeReference<HashMap<String, String>> typeRef = new TypeReference<HashMap<String, String>>() {
        };
        try {
            if (jsonText != null) {
                return objectMapper.readValue(jsonText, typeRef);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
