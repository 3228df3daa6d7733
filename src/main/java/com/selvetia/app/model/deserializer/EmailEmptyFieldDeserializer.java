/*
 * Reads a JSON scalar's text for an email String field, turning empty text and placeholder-domain
 * addresses into null and passing every other value through unchanged.
 */
package com.selvetia.app.model.deserializer;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class EmailEmptyFieldDeserializer extends JsonDeserializer<String> {
    @Override
    public String deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String text = parser.getText();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Only the end of the address is matched, and the match is case-sensitive.
        if (text.endsWith("@placeholder.example")) {
            return null;
        }
        return text;
    }
}
