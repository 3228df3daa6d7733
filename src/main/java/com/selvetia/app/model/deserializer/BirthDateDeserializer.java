/*
 * Reads a JSON scalar's text for a birth-date String field, giving null for empty or filtered text
 * and otherwise either the raw text or a reformatted one, chosen by a global flag.
 */
package com.selvetia.app.model.deserializer;

import android.text.TextUtils;

import com.selvetia.app.utils.DateTimeUtils;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import app.wiring.ConstantFlags;

public class BirthDateDeserializer extends JsonDeserializer<String> {
    @Override
    public String deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String text = parser.getText();
        // Any text containing the substring 1000 anywhere, not only as the whole value, also maps
        // to null.
        if (TextUtils.isEmpty(text) || text.contains(String.valueOf(1_000))) {
            return null;
        }
        return ConstantFlags.scrollableFlag ? text : DateTimeUtils.formatIsoDateTime(text, false);
    }
}
