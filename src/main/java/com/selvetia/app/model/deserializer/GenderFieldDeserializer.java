/*
 * Maps a JSON gender value to a Boolean: integer 2 gives true, 1 gives false, JSON booleans pass
 * through, and anything else gives null.
 */
package com.selvetia.app.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class GenderFieldDeserializer extends JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        // Untyped reading yields Double for 2.0 and String for "2", so both fall to the final null
        // branch.
        Object object = parser.readValueAs(Object.class);
        if (object instanceof Integer) {
            Integer res = (Integer) object;

            if (res == 2) {
                return true;
            } else if (res == 1) {
                return false;
            } else {
                return null;
            }
        } else if (object instanceof Boolean) {
            return (Boolean) object;
        } else {
            return null;
        }
    }
}
