/*
 * Reads a JSON scalar's text for a String field and never returns null: empty text or text
 * containing # becomes the empty string, and anything else is kept.
 */
package com.selvetia.app.model.deserializer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class UserEmptyFieldDeserializer extends JsonDeserializer<String> {
    @NonNull
    @Override
    public String deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String text = parser.getText();
        if (TextUtils.isEmpty(text) || text.contains("#")) {
            return "";
        }
        return text;
    }
}
