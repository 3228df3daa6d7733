/*
 * Reads a JSON scalar's text and parses it as a decimal Integer, returning null when the text is
 * empty.
 */
package com.selvetia.app.model.deserializer;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class ErrorKeyDeserializer extends JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String text = parser.getText();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Non-numeric text such as "12a", or a number past int range, makes valueOf throw
        // NumberFormatException.
        return Integer.valueOf(text);
    }
}
