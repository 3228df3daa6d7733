/*
 * Parses a JSON string into an instance of clazz with a new Jackson ObjectMapper per call. It
 * returns null for a null or empty string, and also returns null, after printing the stack trace,
 * for any parse or mapping failure.
 */
package com.selvetia.app.managers;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public abstract class JsonUtils {
    public static Object fromJson(final String json, Class clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        final ObjectMapper mapper = new ObjectMapper();
        try {
            return mapper.readValue(json, clazz);
        } catch (final IOException exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
